/*
 * Creates a 3DS service from a configuration and allows only one session at a time through a
 * companion-level flag. initialize may enable remote logging, then returns a failure if a session
 * is already active. Otherwise it logs a session start in the background, marks the session active
 * when a context is supplied, and returns an initialized DefaultThreeDS2Service that wraps a
 * DefaultTransaction. The flag stays set until deactivateCurrentSession clears it, so that call
 * must happen before another session can start.
 */
package com.garvatro.threeds.standalone

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.standalone.api.DefaultThreeDS2Service
import com.garvatro.threeds.standalone.api.DefaultTransaction
import com.garvatro.threeds.standalone.api.ThreeDS2Service
import com.garvatro.threeds.standalone.models.StandaloneResult
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import com.garvatro.threedsobfuscation.ChallengeParametersMapper
import com.garvatro.threedsobfuscation.ThreeDsEventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Entry point for SDK 3DS user flow.
 */
class Standalone3DSService(
    @JvmField val environment: Environment = Environment.PRODUCTION
) {

    fun initialize(
        configuration: ThreeDS2ServiceConfiguration
    ): StandaloneResult<ThreeDS2Service, AuthenticationError> {
        with(ThreeDsEventLogger.instance) {
            // Remote logging is enabled only when a context is present; without one the flow
            // continues unlogged.
            configuration.context?.let {
                enableRemoteLogging(
                    context = it,
                    environment = environment,
                    apiKey = Application.dJzF("")
                )
            }

            // Only one session may be active at a time
            if (sessionActive) {
                // Because with is inline, this return exits initialize itself. The error is logged
                // on an IO coroutine without delaying the failure result.
                return AuthenticationError(
                    errorType = AuthenticationErrorType.AuthenticationProcessError,
                    errorCode = Application.dJzF(""),
                    errorDescription = Application.dJzF("")
                ).also { error ->
                    GlobalScope.launch(context = Dispatchers.IO) {
                        CheckoutEventLoggerExtensions.log(this) {
                            logConfigurationError(configuration, error)
                        }
                    }
                }.asFailure()
            }

            // The start event is logged on GlobalScope, so it may complete after initialize has
            // already returned.
            GlobalScope.launch(context = Dispatchers.IO) {
                CheckoutEventLoggerExtensions.log(this) {
                    logSessionStart(configuration, UUID.randomUUID())
                }
            }

            // A null context leaves the flag false, so a context-less configuration never blocks
            // later initialize calls.
            configuration.context?.let {
                sessionActive = true
            }
            val transaction = DefaultTransaction(
                configuration = configuration,
                environment = environment,
                standaloneParametersMapper = ChallengeParametersMapper()
            )
            return DefaultThreeDS2Service(transaction).apply {
                initialize(configuration)
            }.asSuccess()
        }
    }

    companion object {

        @JvmField
        var sessionActive: Boolean = false

        fun deactivateCurrentSession() {
            sessionActive = false
        }
    }
}
