/*
 * Provides helpers for the SDK: it derives a SHA-256 hex API access token from an app id and key,
 * routes feed item clicks to PulsateCallToActionActivity, and schedules daily WorkManager jobs.
 * The token is cached in mApiAccessToken. It is set directly from PulsateAuthData, or lazily on a
 * background coroutine from manifest metadata and then from Room settings. Feed clicks go from
 * handleFeedClick through handleCardClick to handleCallToAction, which builds an intent and
 * dispatches it with the application context. Companion helpers also build a device GUID, a Base64
 * database secret, initials, UTC date strings and delays for jobs.
 */
package com.obvora.internal.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.obvora.external.pulsate.common.PulsateAuthData
import com.obvora.internal.Pulsate
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.room.PulsateRoomManager

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * Provided as a single injected instance, so the cached token in mApiAccessToken is shared by
 * every caller.
 */
@Singleton
class PulsateUtils @Inject constructor(
  private val mApplication: Application,
  private val mPulsateRoomManager: PulsateRoomManager
) {

  //region Instance vars
  private var mApiAccessToken = ""
  //endregion

  //region Initialisation methods
  init {
    createGUID()
  }

  /**
   * Computes and caches the token only when both id and key are non-blank; otherwise the
   * previously cached value stays as it was.
   */
  fun getApiAccessToken(authData: PulsateAuthData) {
    val mAppId = authData.mAppId
    val mAppKey = authData.mAppKey

    if (mAppId.isNotBlank() && mAppKey.isNotBlank()) {
      mApiAccessToken = createApiAccessTokenWith(mAppId, mAppKey)
    }
  }

  /**
   * Returns the cached value at once. When it is blank, generation starts on Dispatchers.IO and
   * this call still returns the blank value, so the token is only visible on a later call, after
   * the coroutine has stored it.
   */
  fun getApiAccessToken(): String {
    if (mApiAccessToken.isBlank()) {
      GlobalScope.launch(Dispatchers.IO) {
        generateApiAccessToken()
      }
    }

    return mApiAccessToken
  }

  /**
   * Metadata is tried first and the database second, so a non-blank database token overwrites the
   * metadata one. A blank result from either step leaves the earlier value in place.
   */
  private suspend fun generateApiAccessToken() {
    // Metadata
    val apiAccessTokenMetaData = generateTokenWithMetaData()
    if (apiAccessTokenMetaData.isNotBlank()) {
      mApiAccessToken = apiAccessTokenMetaData
    }

    // Database credentials
    val apiAccessTokenDatabase = generateTokenWithDatabase()
    if (apiAccessTokenDatabase.isNotBlank()) {
      mApiAccessToken = apiAccessTokenDatabase
    }
  }

  /**
   * Reads PulsateAppId and PulsateAppKey from the manifest metadata, using the
   * ApplicationInfoFlags overload on API 33 (TIRAMISU) and the int overload below it. Any
   * exception, including an absent metadata bundle, is reported and yields an empty string.
   */
  private fun generateTokenWithMetaData(): String {
    try {
      var apiToken = ""

      val packageManager = mApplication.packageManager

      val metaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val applicationInfo = packageManager.getApplicationInfo(
          mApplication.packageName,
          PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        )

        applicationInfo.metaData
      } else {
        val applicationInfo = packageManager.getApplicationInfo(
          mApplication.packageName,
          PackageManager.GET_META_DATA
        )

        applicationInfo.metaData
      }

      val appId = metaData.getString("PulsateAppId")
      val appKey = metaData.getString("PulsateAppKey")

      if (!appId.isNullOrBlank() && !appKey.isNullOrBlank()) {
        apiToken = createApiAccessTokenWith(appId, appKey)
      }

      return apiToken
    } catch (ex: Exception) {
      PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
      return ""
    }
  }

  /**
   * Awaits the Rx settings source from PulsateRoomManager; a failure there is reported and returns
   * an empty string early, before the id and key are checked.
   */
  private suspend fun generateTokenWithDatabase(): String {
    val pulsateSettings = try {
      mPulsateRoomManager.getPulsateSettings().await()
    } catch (ex: Exception) {
      PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
      return ""
    }

    return try {
      val appId = pulsateSettings.appId
      val apiKey = pulsateSettings.apiKey

      if (appId.isNotBlank() && apiKey.isNotBlank()) {
        createApiAccessTokenWith(appId, apiKey)
      } else {
        ""
      }
    } catch (ex: Exception) {
      PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
      ""
    }
  }
  //endregion

  fun handleCallToAction(
    ctaOrigin: PulsateConstants.CTAOrigin,
    guid: String,
    expiry: String,
    destination: String?,
    destinationType: String?,
    inAppEvents: List<String>
  ) {
    // The intent is dispatched immediately with no activity (the null first argument) and the
    // application as context.
    val intent = PulsateCallToActionActivity.getIntent(
      ctaOrigin,
      guid,
      expiry,
      destination,
      destinationType,
      inAppEvents
    )

    PulsateCallToActionActivity.handleCTAClick(
      null,
      mApplication,
      intent
    )
  }

  /**
   * Cards are routed by destination; talk items ignore destination and always open their thread.
   */
  fun handleFeedClick(pulsateFeedItem: PulsateFeedItem, destination: Int) {
    when (pulsateFeedItem) {
      is PulsateFeedItemCard -> {
        handleCardClick(pulsateFeedItem, destination)
      }

      is PulsateFeedItemTalk -> {
        // Destructuring takes component1 of the talk item as the guid.
        val (guid) = pulsateFeedItem

        handleCallToAction(
          ctaOrigin = PulsateConstants.CTAOrigin.CUSTOM_CARD,
          guid = guid,
          expiry = "0",
          destination = "thread",
          destinationType = "thread",
          inAppEvents = arrayListOf()
        )
      }
    }
  }

  private fun handleCardClick(feedItem: PulsateFeedItemCard, cardDestination: Int) {
    // The call-to-action attrs are looked up before branching, so a null result stops only the two
    // button cases, and a CARD click opens the card regardless. A destination other than 0, 1 or 2
    // does nothing.
    val cta = feedItem.getFrontCallToActionAttrs(cardDestination)

    when (cardDestination) {
      PulsateCardDestination.BTN_ONE -> {
        if (cta == null) {
          return
        }

        handleCallToAction(
          ctaOrigin = PulsateConstants.CTAOrigin.CUSTOM_CARD,
          guid = feedItem.campaignGuid,
          expiry = "0",
          destination = cta.destination,
          destinationType = cta.destinationType,
          inAppEvents = getInAppEvents(cta)
        )
      }

      PulsateCardDestination.BTN_TWO -> {
        if (cta == null) {
          return
        }

        handleCallToAction(
          ctaOrigin = PulsateConstants.CTAOrigin.CUSTOM_CARD,
          guid = feedItem.campaignGuid,
          expiry = "0",
          destination = cta.destination,
          destinationType = cta.destinationType,
          inAppEvents = getInAppEvents(cta)
        )
      }

      PulsateCardDestination.CARD -> {
        handleCallToAction(
          ctaOrigin = PulsateConstants.CTAOrigin.CUSTOM_CARD,
          guid = feedItem.campaignGuid,
          expiry = "0",
          destination = "card",
          destinationType = "card",
          inAppEvents = arrayListOf()
        )
      }
    }
  }

  /**
   * Keeps the first component of each in-app event in order; an empty event list gives an empty
   * result.
   */
  private fun getInAppEvents(cta: PulsateCardCallToActionAttrs): List<String> {
    val inAppEventsList: MutableList<String> = ArrayList()
    for (inAppEvent in cta.inAppEvents) {
      inAppEventsList.add(inAppEvent.component1())
    }
    return inAppEventsList
  }

  companion object {
    //region Constants
    const val TAG = "PulsateUtils"
    //endregion

    //region ApiAccessToken methods
    fun createApiAccessTokenWith(appId: String, appKey: String): String {
      // Id and key are joined with no separator, hashed, and the 32 digest bytes are rendered as
      // 64 lowercase hex characters.
      val digest = MessageDigest.getInstance("SHA-256")
      val text = String.format("%s%s", appId, appKey)
      // Kotlin's toByteArray encodes as UTF-8.
      digest.update(text.toByteArray())

      val hash = digest.digest()

      val builder = StringBuilder()

      for (element in hash) {
        // Masking maps the signed byte to 0..255, and adding 0x100 forces three hex digits so that
        // substring(1) leaves exactly two. For example, byte -1 gives 255+256=511, which is "1ff"
        // and becomes "ff"; byte 10 gives 266, which is "10a" and becomes "0a".
        val hex = 0xFF.and(element.toInt()) + 0x100
        val result = Integer.toString(hex, 16).substring(1)
        builder.append(result)
      }

      return builder.toString()
    }
    //endregion

    //region Security/UUID methods
    /**
     * Returns a constructed [UUID].
     *
     * @return the UUID.
     */
    private fun createOldGUID(): UUID {
      // The high half is the sum of the hash codes of the app name, serial and Android ID, and the
      // low half combines the serial and Android ID hash codes, so equal device values give an
      // equal UUID.
      val deviceHash = (PulsateDeviceUtils.getAppName().hashCode()
        + PulsateDeviceUtils.serial.hashCode()
        + PulsateDeviceUtils.androidID.hashCode()).toLong()
      return UUID(
        deviceHash,
        PulsateDeviceUtils.serial.hashCode()
          .toLong() shl 32 or PulsateDeviceUtils.androidID.hashCode()
          .toLong()
      )
    }

    /**
     * Generates and returns a UUID string.
     *
     * @return the generated string
     */
    fun createGUID(): String {
      // From API 28 (P) a random UUID is used; older versions derive one from device identifiers.
      val uuid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        UUID.randomUUID()
      } else {
        createOldGUID()
      }

      return uuid.toString()
    }

    /**
     * Returns the hashed database secret.
     *
     * @return the String
     */
    fun getDatabaseSecret(): String {
      val builder = StringBuilder()
      var secret: String

      try {
        val digest = MessageDigest.getInstance("SHA-256")
        // Hashed and hex-encoded exactly as in createApiAccessTokenWith.
        val text = String.format("%s%s", "<DATABASE_SECRET_ID>", "<DATABASE_SECRET_KEY>")
        digest.update(text.toByteArray())

        val hash = digest.digest()
        for (element in hash) {
          val hex = 0xFF.and(element.toInt()) + 0x100
          val result = Integer.toString(hex, 16).substring(1)
          builder.append(result)
        }
      } catch (ex: NoSuchAlgorithmException) {
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        // Both failures are reported and rethrown as unchecked exceptions, so callers never
        // receive a partial secret.
        throw IllegalArgumentException("NoSuchAlgorithmExceptions", ex.cause)
      } catch (ex: NullPointerException) {
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        throw IllegalStateException("getDatabaseSecretBuilder failed")
      }

      secret = builder.toString()
      // Flag 0 is Base64.DEFAULT, applied to the 64-character hex string rather than to the raw
      // digest.
      secret = Base64.encodeToString(secret.toByteArray(StandardCharsets.UTF_8), 0)

      return secret
    }
    //endregion

    //region Helper methods
    val gson: Gson get() {
      // Resolved from the DI graph on every access rather than stored.
      return PulsateProvider.getDI().gson()
    }

    /**
     * First tries the existing instance. If that throws, it initialises WorkManager through
     * Pulsate and retries, returning null only when both attempts fail. A null context throws at
     * the !! and is caught the same way.
     */
    fun getWorkManager(context: Context?): WorkManager? {
      try {
        return WorkManager.getInstance(context!!)
      } catch (ex: Exception) {
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
      }

      try {
        Pulsate.initializeWorkManager(context!!)
        return WorkManager.getInstance(context)
      } catch (ex: Exception) {
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
      }

      return null
    }

    fun getInitials(fullname: String): String {
      if (fullname.isEmpty()) {
        return ""
      }

      // Splitting on single spaces yields empty words for repeated spaces; those are skipped, so
      // "foo  bar" gives "fb" with the case kept.
      val words = fullname.split(" ")
      val initials = StringBuilder()

      words.forEach { word ->
        if (word.isNotEmpty()) {
          initials.append(word[0])
        }
      }

      return initials.toString()
    }

    fun getDate(milliSeconds: Long): String {
      // Create a DateFormatter object for displaying date in specified format.
      val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS", Locale.getDefault())
      // Output does not depend on the device time zone; for example, 0 formats as 01/01/1970
      // 12:00:00.000 because hh is a 12-hour field.
      formatter.timeZone = TimeZone.getTimeZone("UTC")

      // Create a calendar object that will convert the date and time value in milliseconds to date.
      val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
      calendar.timeInMillis = milliSeconds
      return formatter.format(calendar.time)
    }

    /**
     * Returns whole minutes, rounded down, until the next 12:00 in the device zone. At 13:30 the
     * target moves to 12:00 tomorrow, giving 1350; at 11:59:30 it gives 0.
     */
    fun getJobInitialDelay(): Long {
      // Current Time
      val currentDate = Calendar.getInstance()

      // Today at 12:00 PM
      val onTime12AM = Calendar.getInstance()
      onTime12AM[Calendar.HOUR_OF_DAY] = 12
      onTime12AM[Calendar.MINUTE] = 0
      onTime12AM[Calendar.SECOND] = 0

      // Update 24 Hours after if current time is past 12 PM
      if (onTime12AM.before(currentDate)) {
        onTime12AM.add(Calendar.HOUR_OF_DAY, 24)
      }

      // Get Difference Between current time and the next 12:00 PM
      val timeDiff = onTime12AM.timeInMillis - currentDate.timeInMillis
      return TimeUnit.MILLISECONDS.toMinutes(timeDiff)
    }

    fun enqueueUniquePeriodicWork(
      workerClass: Class<out ListenableWorker>,
      context: Context,
      uniqueWorkName: String,
      initialDelay: Long
    ) {
      // Each run requires a connected network.
      val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

      // Runs repeat every 24 hours, after an initial delay in minutes such as the one from
      // getJobInitialDelay.
      val workRequest = PeriodicWorkRequest.Builder(
        workerClass, 24,
        TimeUnit.HOURS
      )
        .setInitialDelay(initialDelay, TimeUnit.MINUTES)
        .setConstraints(constraints)
        .addTag(uniqueWorkName)
        .build()

      // With UPDATE, work already enqueued under this name gets the new definition instead of a
      // second copy. If no WorkManager is obtained, nothing is scheduled.
      getWorkManager(context)?.enqueueUniquePeriodicWork(
        uniqueWorkName,
        ExistingPeriodicWorkPolicy.UPDATE,
        workRequest
      )
    }
    //endregion
  }

  /**
   * Destination codes passed to handleFeedClick and matched in handleCardClick.
   */
  object PulsateCardDestination {
    const val BTN_ONE = 0
    const val BTN_TWO = 1
    const val CARD = 2
  }
}
