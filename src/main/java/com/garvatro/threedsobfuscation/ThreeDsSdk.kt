/*
 * Builds and holds what a 3DS authentication needs, mostly created lazily so nothing is
 * constructed until first use. startSdk loads the stored UUID and runs the security check.
 * createSession then turns the request identifiers into an AuthenticationSession, and
 * createChallengeHandler pairs that session with a Retrofit HTTP service, Gson, the security
 * checker and the security provider. Gson, the BouncyCastle provider and the security checker are
 * single instances shared by every handler this object creates.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.net.Uri
import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AppUrl
import com.garvatro.threeds.domain.model.ChannelDataBuilder
import com.garvatro.threeds.domain.model.UICustomization
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.Provider
import java.util.Locale
import okhttp3.OkHttpClient
import org.spongycastle.jce.provider.BouncyCastleProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class ThreeDsSdk(
    context: Context,
    environment: Environment,
    val locale: Locale,
    val uiCustomization: UICustomization?,
    application: Uri?,
) {

    /**
     * Stores the application context rather than the context passed in; the checker chain is built
     * from it.
     */
    val secureApplicationContext = context.applicationContext

    val config = environment.toServerConfig()

    val timeoutSeconds = 15

    val appUrl = AppUrl(application)

    val networkChain by lazy {
        WarningChecker(
            JobLauncher(CompositeSecurityChecker(secureApplicationContext, true)),
            EnabledPolicy(),
            UrlHolder(appUrl)
        )
    }

    /**
     * HTML escaping is off, so characters such as < > & = are written literally in the JSON
     * instead of as unicode escapes.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    /**
     * Accessing this builds browser, then deviceData, then dataCollectors, sdkParams and
     * networkChain, so appName must be set before the first access.
     */
    val channelDataBuilder: ChannelDataBuilder by lazy {
        ChannelDataBuilder(browser, gson)
    }

    val sdkParams: SessionIdentifiers by lazy {
        UuidIdentityProvider(encryptedPrefsStore)
    }

    /**
     * Read only when dataCollectors is first evaluated. An empty value falls back to
     * sdkParams.authorization, and later changes have no effect.
     */
    var appName: String = ""

    val dataCollectors: List<ConfigProvider> by lazy {
        listOf(
            DeviceInfoCollector2(locale),
            FieldMapper(sdkParams.correlationId.toString(), Application.dJzF(""), (appName.ifEmpty { sdkParams.authorization })),
            LocationPermissionCollector(),
            TelephonyInfoProvider(),
            WifiInfoCollector(),
            BluetoothStateCollector(),
            DeviceInfoCollector(),
            SettingsCollector(),
            DeviceInfoCollector3()
        )
    }

    val deviceData by lazy {
        ChallengeData(Application.dJzF(""), dataCollectors, networkChain)
    }

    val browser: ConfigLoader by lazy {
        ConfigLoader(deviceData, context)
    }

    val encryptedPrefsStore: EncryptedPrefsStore by lazy {
        EncryptedPrefsStore.factory.create(context, Application.dJzF(""))
    }

    val challengeMapper: ChallengeMapper by lazy {
        ChallengeMapper()
    }

    val challengeResultService: ChallengeResultService by lazy {
        ChallengeResultService(gson)
    }

    /**
     * One BouncyCastle instance, shared by securityChecker and every challenge handler.
     */
    val securityProvider: Provider by lazy(::BouncyCastleProvider)

    val securityChecker: AuthSecurityChecker by lazy {
        AuthSecurityChecker(securityProvider)
    }

    val httpClientFactory: HttpClientFactory by lazy {
        HttpClientFactory(gson, false, false)
    }

    /**
     * Loads the UUID before the security check. A failure in either step is wrapped in
     * NetworkException, and a failed load stops the check from running.
     */
    fun startSdk() {
        try {
            encryptedPrefsStore.loadUuid()
        } catch (exception: Exception) {
            throw NetworkException(Application.dJzF(""), exception)
        }

        try {
            securityChecker.checkSecurity()
        } catch (exception: Exception) {
            throw NetworkException(Application.dJzF(""), exception)
        }
    }

    fun createSession(
        apiKey: String,
        requestId: String,
        dsTransId: String,
        sdkParams: SessionIdentifiers = this.sdkParams
    ): AuthenticationSession {
        val requestData = SdkConfig(
            apiKey,
            dsTransId,
            requestId
        )
        // The session ID is read once, so the session and its app URL carry the same value.
        val sessionId = sdkParams.sessionId
        val authenticationSession = AuthenticationSession(
            requestData,
            sessionId,
            sdkParams.correlationId,
            sdkParams.authorization,
            timeoutSeconds,
            appUrl.buildThreeDSAppUrl(sessionId)
        )
        CheckoutEventLoggerExtensions.log(this, SessionIdMetadataSetter(sessionId))
        return authenticationSession
    }

    fun createChallengeHandler(authenticationSession: AuthenticationSession): AuthenticationSecurityProvider {
        val responseModifier = ResponseModifier()
        val factory = httpClientFactory
        // Each call builds a new OkHttp client and Retrofit service.
        val httpPostService = Retrofit.Builder()
            .client(HttpClientFactory.createHttpClient(factory, OkHttpClient.Builder()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(factory.gson))
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .baseUrl(Application.dJzF(""))
            .build()
            .create(HttpPostService::class.java)
        return AuthenticationSecurityProvider(
            authenticationSession,
            responseModifier,
            AuthRequestProvider(authenticationSession),
            securityChecker,
            httpPostService,
            gson,
            securityProvider
        )
    }
}
