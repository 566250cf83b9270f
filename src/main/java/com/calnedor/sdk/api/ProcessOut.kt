/*
 * Holds one process-wide client. configure() builds it from a configuration with a new Moshi
 * instance, gateway connector and 3-D Secure helper, and the card, invoice and customer-token
 * services share them. Calling configure() again replaces the instance, and services fetched
 * earlier keep the old connector and configuration.
 */
package com.calnedor.sdk.api

import com.calnedor.sdk.api.network.GatewayConnector
import com.calnedor.sdk.api.service.POCardsService
import com.calnedor.sdk.api.service.POCustomerTokensService
import com.calnedor.sdk.api.service.POInvoicesService
import com.calnedor.sdk.api.service.ThreeDSServiceImpl
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The payment client. [configure] it once, then use [instance]'s services; callbacks are called
 * on the main thread.
 */
class ProcessOut private constructor(val configuration: ProcessOutConfiguration) {

    private val moshi = Moshi.Builder().build()
    private val connector = GatewayConnector(configuration, moshi)
    private val threeDS = ThreeDSServiceImpl(moshi)
    /**
     * The main dispatcher makes service callbacks run on the main thread, and the supervisor job
     * keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val cards = POCardsService(connector, configuration.application)
    val invoices = POInvoicesService(connector, threeDS, scope)
    val customerTokens = POCustomerTokensService(connector, threeDS, scope)

    companion object {
        @Volatile
        private var shared: ProcessOut? = null

        val instance: ProcessOut
            get() = shared ?: throw IllegalStateException("ProcessOut.configure() has not been called")

        fun configure(configuration: ProcessOutConfiguration) {
            shared = ProcessOut(configuration)
        }
    }
}
