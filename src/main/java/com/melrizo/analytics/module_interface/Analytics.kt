/*
 * Forwards app analytics events and user attributes to several tracking providers and keeps a
 * cached analytics config from the backend in sync with them. The companion holds the provider
 * instances: appStartInit creates the AppsFlyer one, and constructing Analytics creates the
 * Pulsate and Firebase ones. The constructor starts an asynchronous config fetch whose result is
 * cached, published through a replaying flow and used to push session attributes to the providers.
 * Event methods route each event to a chosen subset of providers, and every provider call is
 * skipped when that provider instance is null.
 */
package com.melrizo.analytics.module_interface

import android.content.Context
import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.melrizo.analytics.api.AnalyticsApiService
import com.melrizo.analytics.api.models.AnalyticsConfig
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.models.EventAttributeMask
import com.melrizo.analytics.providers.AppsFlyerUtil
import com.melrizo.analytics.providers.FacebookUtil
import com.melrizo.analytics.providers.FirebaseUtil
import com.melrizo.analytics.providers.PulsateUtil
import com.melrizo.analytics_interface.AnalyticsInterface
import com.melrizo.core.general_utils.ValueUpdate
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.Retrofit

class Analytics(
    retrofit: Retrofit,
    private val context: Context,
    private val coreInstance: Core,
    private val sessionInstance: Session,
    private val eventAttributeConfig: EventAttributeConfig = EventAttributeConfig()
) :
    AnalyticsInterface {


    private var apiService: AnalyticsApiService

    /**
     * Last config loaded from the backend; stays null until the first successful fetch, so readers
     * must handle the empty case.
     */
    private var currentAnalyticsConfig: AnalyticsConfig? = null
    /**
     * Replay of one means each new collector gets the latest config at once, and DROP_OLDEST means
     * tryEmit never has to suspend or fail.
     */
    private val analyticsConfigFlow = MutableSharedFlow<AnalyticsConfig>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Null when the Facebook classes cannot be loaded, which turns every Facebook call into a
     * no-op.
     */
    private val facebookUtil: FacebookUtil?

    companion object {

        // Companion-level, so these instances are shared by every Analytics object and outlive any
        // single instance.
        private var pulsateInstance: PulsateUtil? = null
        private var appsFlyerInstance: AppsFlyerUtil? = null
        private var firebaseInstance: FirebaseUtil? = null

        // Meant to run before Analytics is constructed, because the constructor only configures
        // appsFlyerInstance and sends its conversion data if this has already created it.
        fun appStartInit(context: Context, appsFlyerKey: String, coreInstance: Core) {

            appsFlyerInstance = AppsFlyerUtil(context, EventAttributeConfig())

            appsFlyerInstance?.initialize(appsFlyerKey)


            val sharedPref = coreInstance.sharedPreferences
            // A missing key counts as a first start, so a fresh install reads true.
            val isFirst = sharedPref.getBoolean("isFirstAppStart", true)
            if (isFirst) {
                // The flag is cleared before the referrer lookup starts, so the lookup is tried on
                // the first start only, whatever its outcome.
                sharedPref.edit { putBoolean("isFirstAppStart", false) }
                // check the first open related data
                setupPlayInstallReferrer(context)
            }
        }

        private fun setupPlayInstallReferrer(context: Context) {

            val referrerClient = InstallReferrerClient.newBuilder(context).build()

            referrerClient?.startConnection(object : InstallReferrerStateListener {

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        // Only the OK response code is handled; any other code takes no branch of
                        // the when.
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Отримуємо дані про реферера
                            val response = referrerClient.installReferrer

                            val referrerUrl = response?.installReferrer
                            val clickTimestamp = response?.referrerClickTimestampSeconds
                            val installBeginTimestamp = response?.installBeginTimestampSeconds
                            val googlePlayInstantParam = response?.googlePlayInstantParam

                            // Завершуємо з'єднання після отримання даних
                            referrerClient.endConnection()
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // Сервіс був відключений
                }
            })
        }
    }


    init {

        apiService = retrofit.create(AnalyticsApiService::class.java)


        // A missing Facebook SDK surfaces as NoClassDefFoundError when the class is first used, so
        // catching it lets analytics run without that provider.
        facebookUtil = try {
            FacebookUtil(context, eventAttributeConfig)
        } catch (e: NoClassDefFoundError) {
            null
        }

        // Launched asynchronously, so the code below runs before the config has arrived.
        refreshConfig()

        pulsateInstance = PulsateUtil(eventAttributeConfig)

        firebaseInstance = FirebaseUtil(context, eventAttributeConfig, sessionInstance.cli)

        // Replaces the default attribute config that appStartInit gave the AppsFlyer instance with
        // this instance's config.
        appsFlyerInstance?.eac = eventAttributeConfig

        CoroutineScope(Dispatchers.Main).launch {

            // The email is read from whatever config is cached when this coroutine runs, and an
            // empty string is passed if none is loaded yet.
            pulsateInstance?.startPulsateSessionForAlias(
                sessionInstance.cli ?: "",
                currentAnalyticsConfig?.email ?: ""
            )

            appsFlyerInstance?.trySendConversionData(this@Analytics)
        }


    }

    fun analyticsConfigFlow(): SharedFlow<AnalyticsConfig> {
        return analyticsConfigFlow
    }

    /**
     * On a failed fetch nothing is cached, emitted or pushed, and the previous config stays in
     * place.
     */
    private fun refreshConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            val config = apiService.getAnalyticsConfig()
            if (config.isSuccess) {
                currentAnalyticsConfig = config.getOrThrow()
                analyticsConfigFlow.tryEmit(currentAnalyticsConfig!!)
                phoneNumber(sessionInstance.cli ?: "")
                currency(sessionInstance.currencyCode)
                // Falls back to the core hard default when the session has no country.
                countryCode(sessionInstance.country?.code ?: coreInstance.hardDefCountry)
                // For example, app name "Dial" and version "3.1" give "Dial_3.1_a".
                productVariant("${coreInstance.appName}_${coreInstance.appVersion}_a")
                updateCurrentVersion(coreInstance.appVersion)

                // Registration events are sent only when the session marks a fresh sign-up, and
                // only after a successful config fetch.
                if (sessionInstance.didJustRegisterFlag) {
                    //just registered
                    register()
                }
            }
        }

    }

    /**
     * The two updates run one after the other and their results are ignored, so a failure is
     * silent.
     */
    fun updateConversionParams(sourceId: String, campaign: String) {
        CoroutineScope(Dispatchers.IO).launch {
            apiService.updateNonOrganicSourceId(ValueUpdate(sourceId, "analytics"))
            apiService.updateNonOrganicCampaign(ValueUpdate(campaign, "analytics"))
        }
    }


    /**
     * Returns whether the backend accepted the change, but the opt-in is forwarded to Pulsate in
     * both cases.
     */
    suspend fun updateMarketingOptIn(value: Boolean): Boolean {
        val res = withContext(Dispatchers.IO) {
            apiService.updateMarketingPreferences(ValueUpdate(if (value) "true" else "false", "analytics"))
                .also{
                    if(it.isSuccess){
                        val response = it.getOrThrow()
                        // Patches only the preferences field of the cached config and re-emits
                        // that same object, so collectors see the update without a new fetch.
                        currentAnalyticsConfig?.marketingPreferences = response.marketingPreferences
                        currentAnalyticsConfig?.let {
                            analyticsConfigFlow.tryEmit(it)
                        }
                    }
                }.isSuccess
        }
        marketingOptIn(value)
        return res
    }


    /**
     * Returns false without any network call when email attributes are disabled in the attribute
     * config.
     */
    suspend fun updateEmail(email: String):Boolean {

        if (!eventAttributeConfig.isEnabled(EventAttributeMask.ATTR_EMAIL_MASK)) {
            return false
        }


        val res = withContext(Dispatchers.IO) {
            apiService.updateUserEmail(ValueUpdate(email, "analytics")).also {
                if (it.isSuccess) {
                    val response = it.getOrThrow()
                    // Updates the cache with a full asynchronous refetch rather than a local
                    // patch, so the config flow changes after this method has returned.
                    refreshConfig()
                }
            }.isSuccess
        }

        // Forwarded to Pulsate even when the backend update failed.
        email(email)

        return res
    }


    fun enablePushNotifications() {
        pulsateInstance?.pulsatePushNotifications(true)
    }

    fun addPulsateBadgeUpdateListener(callback: ((Int) -> Unit)) {
        pulsateInstance?.badgeUpdateListener(callback)
    }

    fun showPulsateFeed() {
        pulsateInstance?.startFeed()
    }

    suspend fun getPulsateFeed(): ArrayList<PulsateFeedItem>? {
        return pulsateInstance?.getFeed()
    }

    fun startFeedAt(card: PulsateFeedItem) {
        pulsateInstance?.startFeedAt(card)
    }

    /**
     * A successful call goes to AppsFlyer and Firebase, while a failed call goes to AppsFlyer
     * only; Pulsate receives both outcomes.
     */
    override fun callEnded(success: Boolean, destinationCountryCode: String) {

        pulsateInstance?.callEnded(success, destinationCountryCode)

        if (success) {
            appsFlyerInstance?.callSuccess(destinationCountryCode)
            firebaseInstance?.callSuccess()
        } else {
            appsFlyerInstance?.callFailed(destinationCountryCode)
        }
    }

    override fun freeCredit(success: Boolean) {
        pulsateInstance?.freeCredit(success)

        if (success) {
            appsFlyerInstance?.freeCreditSuccess()
        } else {
            appsFlyerInstance?.freeCreditFail()
        }
    }

    /**
     * Only successful top-ups are reported; a failure sends nothing.
     */
    override fun airtimeTopUp(success: Boolean, destinationCountryCode: String) {

        if (success) {
            pulsateInstance?.airtimeTopUpSuccess(destinationCountryCode)
            appsFlyerInstance?.airtimeTopupSuccess()
        }
    }

    override fun topup(
        success: Boolean,
        amount: Float,
        chargeAmount: Float?,
        topupAmount: Float?
    ) {
        pulsateInstance?.topup(success, amount)

        facebookUtil?.topUp(success, amount, chargeAmount, topupAmount)

        appsFlyerInstance?.topup(success, amount, chargeAmount, topupAmount)

        if(success) {
            // Firebase receives the top-up amount when one is given, otherwise the base amount.
            firebaseInstance?.topUpSuccess(topupAmount ?: amount)
        }

    }

    override fun referralRegister() {
        pulsateInstance?.referralRegister()
    }

    override fun referralBonus() {
        pulsateInstance?.referralBonus()
    }

    override fun referralShared() {

        firebaseInstance?.referralShare()
    }

    override fun referralCopied() {
        firebaseInstance?.referralCopy()
    }

    /**
     * Pulsate is told at once, but the AppsFlyer event is sent at most once per account, guarded
     * by a flag stored on the backend.
     */
    override fun migrated(did: Boolean) {
        pulsateInstance?.migrated(did)

        CoroutineScope(Dispatchers.IO).launch {
            val config = apiService.getAnalyticsConfig()
            if (!config.isSuccess) {
                return@launch
            }
            currentAnalyticsConfig = config.getOrThrow()
            // Only an explicit false continues; a true or missing flag stops here, so the event is
            // never sent when the state is unknown.
            if (currentAnalyticsConfig?.migratedEventSent != false) {
                return@launch
            }

            appsFlyerInstance?.migrated(did)

            // The backend is marked first and then the local cache, so a later call within this
            // session also skips even if the next fetch is slow.
            apiService.updateMigratedEventSent(ValueUpdate("true", "analytics"))

            currentAnalyticsConfig?.migratedEventSent = true
        }
    }

    override fun onBaordingComplete() {
        pulsateInstance?.onBoardingComplete()
    }

    /**
     * Called only from refreshConfig, after a successful fetch for a freshly registered session.
     */
    private fun register() {
        pulsateInstance?.register()
        appsFlyerInstance?.register()
    }

    /**
     * Sent to both Pulsate and AppsFlyer, unlike most attribute setters, which reach Pulsate only.
     */
    fun phoneNumber(numberInMelrizoFormat: String) {

        pulsateInstance?.phoneNumber(numberInMelrizoFormat)

        appsFlyerInstance?.setPhoneNumber(numberInMelrizoFormat)

    }

    override fun balance(balance: Float) {
        pulsateInstance?.balance(balance)
    }

    override fun callType(callType: String) {
        pulsateInstance?.callType(callType)

        appsFlyerInstance?.callType(callType)

    }

    fun currency(currency: String) {
        pulsateInstance?.currency(currency)
    }

    override fun productVariant(variant: String) {
        pulsateInstance?.productVariant(variant)
    }

    fun updateCurrentVersion(appVersion: String) {
        pulsateInstance?.updateCurrentVersion(appVersion)
    }

    override fun email(email: String) {
        pulsateInstance?.email(email)
    }


    override fun marketingOptIn(optIn: Boolean) {
        pulsateInstance?.marketingOptIn(optIn)
    }

    override fun autoTopUp(enabled: Boolean) {
        pulsateInstance?.autoTopUp(enabled)
    }

    fun countryCode(cc: String) {
        pulsateInstance?.countryCode(cc)
    }

}
