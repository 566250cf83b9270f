/*
 * Wraps a 3DS SDK core for a host app. Constructing the service turns on remote event logging,
 * builds the core from the application context, and starts the core on a background coroutine,
 * logging a network call and session warnings. getWarnings collects warnings with a two-second
 * timeout and logs them. authenticate logs the transaction, stores the core and session id in a
 * shared config holder, starts the core and launches the authentication activity in a new task; an
 * exception there is logged and reported to the callback as an error result. handleAppUrl reads
 * that shared holder to decide whether to bring the activity back to the front.
 */
package com.garvatro.threeds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.domain.model.AuthenticationParameters
import com.garvatro.threeds.domain.model.UICustomization
import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.ui.Checkout3DSActivity
import com.garvatro.threedsobfuscation.AuthParams
import com.garvatro.threedsobfuscation.AuthenticationResultReceiver
import com.garvatro.threedsobfuscation.AuthenticationResultReporter
import com.garvatro.threedsobfuscation.LogEventKind
import com.garvatro.threedsobfuscation.ThreeDSConfigHolder
import com.garvatro.threedsobfuscation.ThreeDsEventLogger
import com.garvatro.threedsobfuscation.ThreeDsSdk
import com.garvatro.threedsobfuscation.toAuthenticationErrorFallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * This service should be used for the integration of the 3DS Flow.
 * It includes the client-side functionality required for fetching warnings and starting the authentication flow.
 */
class Checkout3DSService @JvmOverloads constructor(
    context: Context,
    environment: Environment = Environment.PRODUCTION,
    locale: Locale = Locale.getDefault(),
    uiCustomization: UICustomization? = null,
    appUrl: Uri? = null,
) {

    /**
     * The one core instance used by warnings, authentication and the background start; it is built
     * from context.applicationContext rather than the passed context.
     */
    private val core: ThreeDsSdk

    /**
     * Remote logging is enabled before the core is built, so the logging in initialize, which
     * starts right after, already runs with it turned on.
     */
    init {
        ThreeDsEventLogger.instance.enableRemoteLogging(
            context,
            environment,
            Application.dJzF("")
        )
        core = ThreeDsSdk(context.applicationContext, environment, locale, uiCustomization, appUrl)
        // initialize returns at once and the core start runs on an IO coroutine, so callers can
        // reach getWarnings or authenticate before that start finishes.
        initialize(core)
    }

    /**
     * Get a list of warnings.
     */
    fun getWarnings(): List<Warning> = with(CheckoutEventLoggerExtensions) {
        // Collection gets WARNINGS_READ_TIMEOUT, 2000 ms; the log step's result is then read for
        // its warnings list.
        core.networkChain
            .collectWarnings(WARNINGS_READ_TIMEOUT)
            .log {
                ThreeDsEventLogger.instance.logWarnings(LogEventKind.WARNINGS, it)
            }
            .warnings
    }

    /**
     * Launches the SDK with the provided authentication parameters.
     *
     * @param authenticationParameters - Provides the parameters for use with authentication.
     * @param callback the [AuthenticationCallback] callback that will receive information about the result
     */
    fun authenticate(authenticationParameters: AuthenticationParameters, callback: AuthenticationCallback) {

        // The correlation id comes from the core's own SDK parameters, so transactions from this
        // service carry that core's id.
        val authParams = AuthParams(
            authenticationParameters.sessionSecret,
            authenticationParameters.sessionId,
            authenticationParameters.scheme,
            core.sdkParams.correlationId.toString()
        )

        with(CheckoutEventLoggerExtensions) {
            this@Checkout3DSService.log {
                ThreeDsEventLogger.instance.logTransaction(authParams)
            }
        }

        // Created before the try so that both the result receiver and the catch block report to
        // the same callback.
        val reporter = AuthenticationResultReporter(authenticationParameters.sessionId, callback)

        try {
            // Must precede the activity start: handleAppUrl treats a non-null key in this holder
            // as an initialized authentication.
            ThreeDSConfigHolder.initialize(core, authenticationParameters.sessionId)

            // Started here even though initialize also starts it in the background; a failure here
            // skips the activity launch and goes to the catch.
            core.startSdk()

            val context = core.secureApplicationContext
            context.startActivity(
                Checkout3DSActivity.createIntent(
                    context,
                    authParams,
                    AuthenticationResultReceiver(context, reporter),
                    null
                ).apply {
                    // Needed because the application context is not an Activity; this assignment
                    // replaces any flags already on the intent.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                },
                ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, 0).toBundle()
            )
        } catch (exception: Exception) {
            // Config, start and launch failures are logged and turned into an error result, so the
            // callback still gets a result and the exception does not reach the caller.
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), exception)
            reporter.handleResult(exception.toAuthenticationErrorFallback())
        }
    }

    private fun initialize(sdk: ThreeDsSdk) {
        // GlobalScope ties this work to no lifetime of the service, so it is not cancelled with
        // it.
        GlobalScope.launch(Dispatchers.IO) {
            with(CheckoutEventLoggerExtensions) {
                this@launch.log {
                    ThreeDsEventLogger.instance.logNetworkCall(sdk)
                }
                // A failed start is only logged; session warnings are still collected afterwards.
                try {
                    sdk.startSdk()
                } catch (exception: Exception) {
                    ThreeDsEventLogger.instance.logException(Application.dJzF(""), exception)
                }
                this@launch.log {
                    ThreeDsEventLogger.instance.logWarnings(
                        LogEventKind.SESSION_WARNINGS,
                        sdk.networkChain.collectWarnings(SESSION_WARNINGS_READ_TIMEOUT)
                    )
                }
            }
        }
    }

    companion object {

        private const val WARNINGS_READ_TIMEOUT = 2_000L
        /**
         * Differs from the 2000 ms used by getWarnings; how a negative value is treated is up to
         * collectWarnings.
         */
        private const val SESSION_WARNINGS_READ_TIMEOUT = -1L

        /**
         * Attempts to handle the given App URL. Returns true if an authentication has been initialized
         * and the SDK brings its activity back to the front.
         */
        @JvmStatic
        fun handleAppUrl(activity: Activity, appUrl: Uri): Boolean {
            // Reads the key while locked on the holder, so the check does not interleave with
            // other code synchronized on it.
            val hasInitialized = synchronized(ThreeDSConfigHolder) { ThreeDSConfigHolder.key != null }
            if (hasInitialized) {
                // REORDER_TO_FRONT brings an existing Checkout3DSActivity in the task forward
                // instead of stacking a new instance.
                val intent = Intent(activity, Checkout3DSActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                activity.startActivity(intent)
            }
            // Returns false without starting anything when no authentication has set the key,
            // leaving the caller to handle the URL.
            return hasInitialized
        }
    }
}
