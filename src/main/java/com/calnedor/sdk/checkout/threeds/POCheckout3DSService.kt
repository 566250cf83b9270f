/*
 * Carries out the 3-D Secure steps with the SDK's standalone service, keeping one service and one
 * transaction between calls. authenticationRequest() must come first. It closes any earlier state,
 * initializes the service for the directory server, lets the delegate accept or refuse the device
 * warnings, opens a transaction and returns its request parameters. The challenge then runs on
 * that transaction in the activity and clears the state when it ends. Redirects go straight to the
 * delegate.
 */
package com.calnedor.sdk.checkout.threeds

import android.app.Activity
import com.garvatro.threeds.AuthenticationCallback
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.ResultType
import com.garvatro.threeds.standalone.Standalone3DSService
import com.garvatro.threeds.standalone.api.ThreeDS2Service
import com.garvatro.threeds.standalone.api.Transaction
import com.garvatro.threeds.standalone.dochallenge.models.ChallengeParameters
import com.garvatro.threeds.standalone.models.ConfigParameters
import com.garvatro.threeds.standalone.models.DirectoryServerData
import com.garvatro.threeds.standalone.models.StandaloneResult
import com.calnedor.sdk.api.model.threeds.PO3DS2AuthenticationRequest
import com.calnedor.sdk.api.model.threeds.PO3DS2Challenge
import com.calnedor.sdk.api.model.threeds.PO3DS2Configuration
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.api.service.PO3DSService
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult

/**
 * Carries out the gateway's 3-D Secure steps with the 3-D Secure SDK's standalone service: the
 * fingerprint (authentication request parameters of a new transaction), the challenge on
 * [activity], and redirects through the [delegate].
 */
class POCheckout3DSService private constructor(
    private val activity: Activity,
    private val delegate: POCheckout3DSServiceDelegate,
    private val environment: Environment
) : PO3DSService {

    /**
     * Set by authenticationRequest() and released by cleanup(); a later challenge needs the
     * transaction.
     */
    private var service: ThreeDS2Service? = null
    private var transaction: Transaction? = null

    class Builder(
        private val activity: Activity,
        private val delegate: POCheckout3DSServiceDelegate
    ) {
        /**
         * PRODUCTION unless with() picks another environment before build().
         */
        private var environment: Environment = Environment.PRODUCTION

        fun with(environment: Environment): Builder = apply { this.environment = environment }

        fun build(): POCheckout3DSService = POCheckout3DSService(activity, delegate, environment)
    }

    override fun authenticationRequest(
        configuration: PO3DS2Configuration,
        callback: (ProcessOutResult<PO3DS2AuthenticationRequest>) -> Unit
    ) {
        // Closes anything left from an earlier fingerprint, so each fingerprint starts with a
        // fresh service and transaction.
        cleanup()
        val parameters = ConfigParameters(
            directoryServerData = DirectoryServerData(
                directoryServerID = configuration.directoryServerId,
                directoryServerPublicKey = configuration.directoryServerPublicKey,
                directoryServerRootCertificates = configuration.directoryServerRootCertificates
            ),
            messageVersion = configuration.messageVersion,
            scheme = configuration.scheme
        )
        val initialized = try {
            // An exception thrown while initializing is reported as an Internal failure; a
            // returned failure keeps the SDK's error code.
            Standalone3DSService(environment).initialize(delegate.configuration(parameters))
        } catch (e: Exception) {
            callback(ProcessOutResult.Failure(POFailure.Code.Internal(), e.message, e))
            return
        }
        val threeDS2Service = when (initialized) {
            is StandaloneResult.Success -> initialized.value
            is StandaloneResult.Failure -> {
                callback(failure(initialized.error))
                return
            }
        }
        // Stored before the delegate is asked, so a refusal can release it through cleanup().
        service = threeDS2Service
        // The warnings are passed as a set, and a null list counts as none. The delegate's answer
        // arrives through proceed.
        delegate.shouldContinue(threeDS2Service.getWarnings().orEmpty().toSet()) { proceed ->
            if (!proceed) {
                cleanup()
                callback(ProcessOutResult.Failure(POFailure.Code.Cancelled, "Cancelled on the device's warnings"))
                return@shouldContinue
            }
            val newTransaction = threeDS2Service.createTransaction()
            // Kept open on success for the challenge that follows; any failure in this flow
            // releases it.
            transaction = newTransaction
            when (val requestParameters = newTransaction.getAuthenticationRequestParameters()) {
                is StandaloneResult.Success -> {
                    val value = requestParameters.value
                    callback(
                        ProcessOutResult.Success(
                            PO3DS2AuthenticationRequest(
                                deviceData = value.deviceData,
                                sdkAppId = value.sdkAppId,
                                sdkEphemeralPublicKey = value.sdkEphemeralPublicKey,
                                sdkReferenceNumber = value.sdkReferenceNumber,
                                sdkTransactionId = value.sdkTransactionId
                            )
                        )
                    )
                }
                is StandaloneResult.Failure -> {
                    cleanup()
                    callback(failure(requestParameters.error))
                }
            }
        }
    }

    /**
     * Requires the transaction from the last successful authenticationRequest(). Once a challenge
     * has ended the transaction is gone, so each challenge needs its own fingerprint.
     */
    override fun handle(challenge: PO3DS2Challenge, callback: (ProcessOutResult<Boolean>) -> Unit) {
        val currentTransaction = transaction
        if (currentTransaction == null) {
            callback(ProcessOutResult.Failure(POFailure.Code.Internal(), "No 3-D Secure transaction to challenge"))
            return
        }
        val parameters = ChallengeParameters(
            threeDSServerTransactionID = challenge.threeDSServerTransactionId,
            acsTransactionID = challenge.acsTransactionId,
            acsRefNumber = challenge.acsReferenceNumber,
            acsSignedContent = challenge.acsSignedContent
        )
        currentTransaction.doChallenge(activity, parameters, object : AuthenticationCallback {
            override fun onAuthenticationResult(result: AuthenticationResult) {
                // State is cleared before the callback, so anything the callback starts finds no
                // open transaction.
                cleanup()
                when {
                    result is AuthenticationError -> callback(failure(result))
                    // Only a Successful result counts as passed. Any other result type is reported
                    // as a declined challenge, not as an error.
                    result.resultType == ResultType.Successful -> callback(ProcessOutResult.Success(true))
                    else -> callback(ProcessOutResult.Success(false))
                }
            }
        })
    }

    override fun handle(redirect: PO3DSRedirect, callback: (ProcessOutResult<String>) -> Unit) {
        delegate.handle(redirect, callback)
    }

    /**
     * Example: error code X becomes Generic(three-d-secure.X), with X also as the message.
     */
    private fun failure(error: AuthenticationError): ProcessOutResult.Failure =
        ProcessOutResult.Failure(POFailure.Code.Generic("three-d-secure.${error.errorCode}"), error.errorCode)

    /**
     * Both fields may already be null, so calling it twice, or before any fingerprint, does no
     * extra work.
     */
    private fun cleanup() {
        transaction?.close()
        transaction = null
        service?.cleanup()
        service = null
    }
}
