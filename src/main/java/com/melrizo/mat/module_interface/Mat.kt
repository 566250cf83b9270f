/*
 * Wraps the MatApiService built from the supplied Retrofit. It lists providers for a destination
 * phone number, lists one provider's products for that number, and buys a product. Every call
 * first turns the raw number into a formatted number and a country code through numberUtils. A
 * purchase is then followed by an optional analytics report, a refresh of the recents list when it
 * succeeded, and a balance request, and the API Result is returned as received.
 */
package com.melrizo.mat.module_interface

import com.melrizo.analytics_interface.AnalyticsInterface
import com.melrizo.contacts.NumberUtils
import com.melrizo.mat.api.MatApiService
import com.melrizo.mat.api.models.MatProductsResponse
import com.melrizo.mat.api.models.MatProvidersResponse
import com.melrizo.mat.api.models.PurchaseMatModel
import com.melrizo.mat.api.models.PurchaseProductResponse
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.module_interface.Recents
import retrofit2.Retrofit

class Mat(
    retrofit: Retrofit,
    private val recentsInstance: Recents,
    private val paymentInstance: Payment,
    private val numberUtils: NumberUtils,
    private val analytics: AnalyticsInterface? = null
) {
    /**
     * Created once per Mat instance, so every call here goes through the same service proxy.
     */
    private val matApiService = retrofit.create(MatApiService::class.java)

    suspend fun getMatProvidersForNumber(number: String): Result<MatProvidersResponse> {
        val formattedNumber = numberUtils.numberToMelrizoFormat(number)
        val country = numberUtils.countryCodeForNumber(number)
        // If the number can't be formatted (null), an empty string is sent rather than null, while
        // the country code still comes from the raw number.
        return matApiService.getMatProviders(destinationPhoneNumber = formattedNumber ?: "", destinationCountryCode = country)
    }

    suspend fun getMatProductsForProvider(matProviderCode: String, number: String): Result<MatProductsResponse> {
        val formattedNumber = numberUtils.numberToMelrizoFormat(number)
        val country = numberUtils.countryCodeForNumber(number)
        return matApiService.getMatProducts(destinationPhoneNumber = formattedNumber ?: "", destinationCountryCode = country, matProvider = matProviderCode)
    }

    suspend fun purchaseMatProduct(matProductId: String, matProductPayAmount: Float, number: String): Result<PurchaseProductResponse> {
        val purchaseMatModel = PurchaseMatModel(
            countryCode = numberUtils.countryCodeForNumber(number),
            phoneNumber = numberUtils.numberToMelrizoFormat(number) ?: "",
            price = matProductPayAmount,
            productId = matProductId
        )

        val purchaseMatResponse = matApiService.purchaseIMTUProduct(
            contentType = "application/json",
            pmm = purchaseMatModel
        )

        // Analytics is optional; with no instance the outcome goes unreported. The country code is
        // derived again from the raw number.
        analytics?.airtimeTopUp(purchaseMatResponse.isSuccess, numberUtils.countryCodeForNumber(number))

        // Only a successful purchase refreshes the recents list.
        if (purchaseMatResponse.isSuccess) {
            recentsInstance.mats.refresh()
        }
        // Runs after every attempt, failed ones included, before the Result is handed back.
        paymentInstance.getUserBalance()

        return purchaseMatResponse
    }
}
