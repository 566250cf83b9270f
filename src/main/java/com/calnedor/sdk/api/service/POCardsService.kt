/*
 * Tokenizes cards. tokenize() copies the caller's card fields into the wire body and adds the
 * current device's language, screen size, time-zone offset and channel. It posts the body to the
 * cards path on the IO dispatcher, because the connector blocks. On success it returns the card
 * from the response, whose id then serves as a payment source; failures are passed through
 * unchanged.
 */
package com.calnedor.sdk.api.service

import android.app.Application
import com.calnedor.sdk.api.model.request.POCardTokenizationRequest
import com.calnedor.sdk.api.model.request.POCardTokenizationRequestWithDeviceData
import com.calnedor.sdk.api.model.request.PODeviceData
import com.calnedor.sdk.api.model.response.POCard
import com.calnedor.sdk.api.model.response.POCardResponse
import com.calnedor.sdk.api.network.GatewayConnector
import com.calnedor.sdk.core.ProcessOutResult
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class POCardsService internal constructor(
    private val connector: GatewayConnector,
    private val application: Application
) {

    /**
     * Tokenizes the card with the device's data; the card's id is then a payment source.
     */
    suspend fun tokenize(request: POCardTokenizationRequest): ProcessOutResult<POCard> =
        withContext(Dispatchers.IO) {
            val body = POCardTokenizationRequestWithDeviceData(
                metadata = request.metadata,
                number = request.number,
                expMonth = request.expMonth,
                expYear = request.expYear,
                cvc = request.cvc,
                name = request.name.orEmpty(),
                contact = request.contact,
                tokenType = request.tokenType,
                paymentToken = request.paymentToken,
                deviceData = deviceData()
            )
            when (val result = connector.post(
                listOf("cards"), body, POCardTokenizationRequestWithDeviceData::class.java, POCardResponse::class.java
            )) {
                is ProcessOutResult.Success -> ProcessOutResult.Success(result.value.card)
                is ProcessOutResult.Failure -> result
            }
        }

    private fun deviceData(): PODeviceData {
        // Screen size is in pixels, taken from the application's current display metrics.
        val metrics = application.resources.displayMetrics
        return PODeviceData(
            appLanguage = Locale.getDefault().language,
            appScreenWidth = metrics.widthPixels,
            appScreenHeight = metrics.heightPixels,
            appTimeZoneOffset = TimeUnit.MILLISECONDS.toMinutes(
                TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
            ).toInt(),
            channel = "android"
        )
    }
}
