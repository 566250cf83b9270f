/*
 * Holds the settings the gateway connector reads on every request: the project id used for
 * authentication and the base URL.
 */
package com.calnedor.sdk.api

import android.app.Application

/**
 * @param application the app, for the device data sent with a tokenized card.
 * @param projectId the merchant's project, sent as the user name of every gateway request.
 * @param baseUrl the payment gateway's address; by default the system property
 * [BASE_URL_PROPERTY].
 */
data class ProcessOutConfiguration(
    val application: Application,
    val projectId: String,
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY).orEmpty()
) {
    companion object {
        /**
         * This property is read each time a configuration is built without a baseUrl, so it must
         * be set before then.
         */
        const val BASE_URL_PROPERTY = "payment.gateway.url"
    }
}
