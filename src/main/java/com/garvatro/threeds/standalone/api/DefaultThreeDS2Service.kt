/*
 * Implements ThreeDS2Service around a Transaction supplied at construction, which
 * createTransaction returns unchanged on every call. initialize stores the configuration and must
 * come before cleanup, which reads it. getWarnings pulls warnings from the shared challenge
 * component's network chain, logs them and returns them. cleanup checks the configuration's
 * context, deactivates the current standalone session, logs a cleanup event on an IO coroutine,
 * then sets the context to null.
 */
package com.garvatro.threeds.standalone.api

import androidx.annotation.VisibleForTesting
import com.garvatro.eventlogger.CheckoutEventLoggerExtensions.log
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.standalone.Standalone3DSService
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import com.garvatro.threedsobfuscation.BuildConfig
import com.garvatro.threedsobfuscation.ChallengeViewModelFactory
import com.garvatro.threedsobfuscation.LogEventKind
import com.garvatro.threedsobfuscation.EventType
import com.garvatro.threedsobfuscation.MonitoringEvent
import com.garvatro.threedsobfuscation.ProcessErrorException
import com.garvatro.threedsobfuscation.ThreeDsEventLogger
import com.garvatro.eventlogger.domain.model.MonitoringLevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DefaultThreeDS2Service(private val transaction: Transaction) : ThreeDS2Service {

    /**
     * Unset until initialize runs, so calling cleanup first fails with an uninitialized-property
     * error.
     */
    @VisibleForTesting
    internal lateinit var threeDS2ServiceConfiguration: ThreeDS2ServiceConfiguration

    override fun createTransaction(): Transaction {
        return transaction
    }

    /**
     * A null at any link of the chain, or a null result, yields an empty list, so this override
     * never returns null even though the interface allows it.
     */
    override fun getWarnings(): List<Warning> =
        ChallengeViewModelFactory.instance.sdkComponent?.networkChain?.collectWarnings(2000L)
            ?.log { ThreeDsEventLogger.logWarnings(LogEventKind.WARNINGS, it) }?.warnings
            ?: emptyList()

    override fun initialize(threeDS2ServiceConfiguration: ThreeDS2ServiceConfiguration): ThreeDS2Service {
        this.threeDS2ServiceConfiguration = threeDS2ServiceConfiguration
        return this
    }

    override fun cleanup() {
        // The context is set to null at the end of cleanup, so a second cleanup call throws here
        // before the session is touched.
        if (threeDS2ServiceConfiguration.context == null) {
            throw ProcessErrorException(Application.dJzF(""), Application.dJzF(""))
        }

        Standalone3DSService.deactivateCurrentSession()
        // Records the cleanup event and clears the logger metadata off the calling thread
        GlobalScope.launch(Dispatchers.IO) {
            log {
                if (BuildConfig.DEBUG) ThreeDsEventLogger.logger.enableLocalProcessor(MonitoringLevel.INFO)
                ThreeDsEventLogger.logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.CLEANUP))
                ThreeDsEventLogger.logger.clearMetadata()
                ThreeDsEventLogger.logger.clearMetadata()
            }
        }
        threeDS2ServiceConfiguration.context = null
    }
}
