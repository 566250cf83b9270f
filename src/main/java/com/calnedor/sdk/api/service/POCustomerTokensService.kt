/*
 * Assigns a payment source to a customer token, repeating the request until the gateway stops
 * asking for customer actions. Each round launches on the shared main-thread scope and posts on
 * the IO dispatcher. It then either finishes through the callback or hands the action to
 * ThreeDSServiceImpl with the caller's PO3DSService, whose token starts the next round.
 */
package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.model.request.POAssignCustomerTokenRequest
import com.calnedor.sdk.api.model.response.POCustomerToken
import com.calnedor.sdk.api.model.response.POCustomerTokenResponse
import com.calnedor.sdk.api.network.GatewayConnector
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class POCustomerTokensService internal constructor(
    private val connector: GatewayConnector,
    private val threeDS: ThreeDSServiceImpl,
    private val scope: CoroutineScope
) {

    /**
     * Assigns the request's source to the customer's token. Each customer action the gateway
     * asks for is carried out through [threeDSService] and its answer sent with the repeated
     * request.
     */
    fun assignCustomerToken(
        request: POAssignCustomerTokenRequest,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<POCustomerToken>) -> Unit
    ) {
        assign(request, null, threeDSService, callback)
    }

    private fun assign(
        request: POAssignCustomerTokenRequest,
        actionToken: String?,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<POCustomerToken>) -> Unit
    ) {
        // The round runs on the main scope, so results handled here reach the callback on the main
        // thread; only the blocking post moves to IO.
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                connector.post(
                    listOf("customers", request.customerId.orEmpty(), "tokens", request.tokenId.orEmpty()),
                    mapOf("source" to request.source, "action_token" to actionToken),
                    GatewayConnector.MAP_TYPE,
                    POCustomerTokenResponse::class.java
                )
            }
            when (result) {
                is ProcessOutResult.Failure -> callback(result)
                is ProcessOutResult.Success -> {
                    val action = result.value.customerAction
                    val token = result.value.customerToken
                    // An action takes precedence over a token in the same answer. Example: a
                    // fingerprint action, then a challenge action, then a token gives three
                    // requests and one success callback.
                    if (action != null) {
                        threeDS.handle(action, threeDSService) { answer ->
                            when (answer) {
                                is ProcessOutResult.Success -> assign(request, answer.value, threeDSService, callback)
                                is ProcessOutResult.Failure -> callback(answer)
                            }
                        }
                    } else if (token != null) {
                        callback(ProcessOutResult.Success(token))
                    } else {
                        // An answer with neither an action nor a token becomes an Internal
                        // failure, so every answer ends in a callback or another round.
                        callback(ProcessOutResult.Failure(POFailure.Code.Internal(), "Gateway sent no customer token"))
                    }
                }
            }
        }
    }
}
