/*
 * Authorizes an invoice with a payment source, repeating the authorize request while the gateway
 * answers with a customer action. Each round runs on the shared main-thread scope, with the post
 * on the IO dispatcher. ThreeDSServiceImpl resolves an action through the caller's PO3DSService,
 * and the resulting token is sent in the next round.
 */
package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.model.request.POInvoiceAuthorizationRequest
import com.calnedor.sdk.api.model.response.POInvoiceAuthorizationResponse
import com.calnedor.sdk.api.network.GatewayConnector
import com.calnedor.sdk.core.ProcessOutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class POInvoicesService internal constructor(
    private val connector: GatewayConnector,
    private val threeDS: ThreeDSServiceImpl,
    private val scope: CoroutineScope
) {

    /**
     * Authorizes the invoice with the request's source. Each customer action the gateway asks
     * for is carried out through [threeDSService] and its answer sent with the repeated request.
     */
    fun authorizeInvoice(
        request: POInvoiceAuthorizationRequest,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<Unit>) -> Unit
    ) {
        authorize(request, null, threeDSService, callback)
    }

    private fun authorize(
        request: POInvoiceAuthorizationRequest,
        actionToken: String?,
        threeDSService: PO3DSService,
        callback: (ProcessOutResult<Unit>) -> Unit
    ) {
        // Each round launches its own coroutine and returns at once, so a long series of actions
        // does not nest calls.
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                connector.post(
                    listOf("invoices", request.invoiceId, "authorize"),
                    mapOf("source" to request.source, "action_token" to actionToken),
                    GatewayConnector.MAP_TYPE,
                    POInvoiceAuthorizationResponse::class.java
                )
            }
            when (result) {
                is ProcessOutResult.Failure -> callback(result)
                is ProcessOutResult.Success -> {
                    val action = result.value.customerAction
                    // An answer without a customer action means the invoice is authorized. The
                    // body carries nothing else, so the result is Unit.
                    if (action == null) {
                        callback(ProcessOutResult.Success(Unit))
                    } else {
                        threeDS.handle(action, threeDSService) { token ->
                            when (token) {
                                is ProcessOutResult.Success -> authorize(request, token.value, threeDSService, callback)
                                is ProcessOutResult.Failure -> callback(token)
                            }
                        }
                    }
                }
            }
        }
    }
}
