/*
 * Builds the challenge view model for one authentication from AuthParams and the configuration in
 * ThreeDSConfigHolder. buildViewModel creates the session first, because the challenge handler,
 * the client and the timeout all derive from it. It then wires the 3DS2 collaborators, and a
 * Retrofit service for the 3DS1 path, into a ThreeDsChallengeViewModel.
 */
package com.garvatro.threedsobfuscation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garvatro.threeds.Application

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class SessionChallengeViewModelFactory(val config: AuthParams) : ViewModelProvider.Factory {

    private fun buildViewModel(): ThreeDsChallengeViewModel {

        // The SDK configuration must be set up beforehand; otherwise InvalidStateException is
        // thrown and no view model is made.
        val threeDsConfig = ThreeDSConfigHolder.config ?: throw InvalidStateException(
            Application.dJzF(""),
            Application.dJzF("")
        )

        val authSession = threeDsConfig
            .createSession(
                config.firstValue,
                config.secondValue,
                config.fourthValue
            )

        // Names are matched case-insensitively, so "abc" matches a constant named ABC; a value
        // that matches no constant leaves scheme null.
        val scheme = CardScheme.values().find { it.name.equals(config.thirdValue, ignoreCase = true) }
        // The value is converted with TimeUnit.MINUTES, so a timeoutSeconds of 5 gives 300000 ms.
        val timeoutMs = TimeUnit.MINUTES.toMillis(authSession.timeoutSeconds.toLong())

        val challengeHandler = threeDsConfig.createChallengeHandler(authSession)

        val challengeInteractor = ChallengeInteractor(challengeHandler)

        val challengeSession =
            ChallengeSession(
                threeDsConfig.config,
                ReasonCodes.knownCodes,
                Application.dJzF(""),
                ThreeDsEventLogger.logger
            )

        val authenticationInteractor =
            AuthenticationInteractor(
                challengeSession,
                threeDsConfig.channelDataBuilder
            )
        // The one AuthenticationInteractor fills three constructor roles.
        val authenticator = ThreeDsAuthenticator(
            challengeHandler,
            authSession.channelParameters,
            authenticationInteractor,
            authenticationInteractor,
            authenticationInteractor
        )

        val challengeClient =
            ChallengeClient(
                authSession,
                challengeInteractor
            )

        val httpClientFactory = threeDsConfig.httpClientFactory
        val retrofit = Retrofit.Builder()
            .client(HttpClientFactory.createHttpClient(httpClientFactory, OkHttpClient.Builder()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(httpClientFactory.gson)
            )
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .baseUrl(Application.dJzF(""))
            .build()

        val paReqPostService = retrofit.create(PaReqPostService::class.java)
        val threeDs1ChallengeInteractor =
            ThreeDs1ChallengeInteractor(UtilityHolder(), paReqPostService)

        val challengeResultMapper =
            ChallengeResultMapper(threeDs1ChallengeInteractor)

        // By position, 2000 goes to minDurationMillis, 1000 to timeoutMillis, and timeoutMs to
        // retryDelayMillis, which the view model uses as its timeout delay. authenticator becomes
        // statusPoller, so the polling flow starts.
        return ThreeDsChallengeViewModel(
            threeDsConfig.uiCustomization,
            threeDsConfig.locale,
            scheme,
            authSession,
            challengeClient,
            threeDsConfig.challengeMapper,
            challengeResultMapper,
            threeDsConfig.challengeResultService,
            2000L,
            1000L,
            timeoutMs,
            authenticator
        )
    }

    override fun <VM : ViewModel> create(clazz: Class<VM>): VM {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (clazz.isAssignableFrom(ThreeDsChallengeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return buildViewModel() as VM
        } else {
            throw IllegalArgumentException(Application.dJzF("") + clazz)
        }
    }
}
