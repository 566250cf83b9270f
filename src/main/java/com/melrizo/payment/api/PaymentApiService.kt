/*
 * Declares the Retrofit endpoints for the payment backend: balance and service-status reads,
 * saved-card token management, invoice creation and top-up capture, promo and voucher redemption,
 * and auto-top-up settings. Each method is a suspend function whose outcome is declared as
 * kotlin.Result, so callers branch on success or failure instead of reading a bare model. Many of
 * the query parameters and bodies default the service id to "voice". Each POST sends a
 * Content-Type header that defaults to application/json and can be overridden per call.
 */
package com.melrizo.payment.api

import com.melrizo.core.general_utils.ValueUpdate
import com.melrizo.payment.api.models.CapturePaymentModel
import com.melrizo.payment.api.models.CreateInvoiceModel
import com.melrizo.payment.api.models.EmptyToken
import com.melrizo.payment.api.models.EmptyTokenBody
import com.melrizo.payment.api.models.FreePromo
import com.melrizo.payment.api.models.FreePromoResponse
import com.melrizo.payment.api.models.MakeTokenDefaultPostModel
import com.melrizo.payment.api.models.PaymentMethodsResponse
import com.melrizo.payment.api.models.PromoCodeCheckResponse
import com.melrizo.payment.api.models.ServiceStatusData
import com.melrizo.payment.api.models.TopUpResponse
import com.melrizo.payment.api.models.UserBalance
import com.melrizo.payment.api.models.VoucherTopUpModel
import com.melrizo.payment.api.models.VoucherTopUpResponse

import kotlin.Result

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApiService {

    /**
     * With no argument, service-id is "voice", so this reads the voice calling-card balance.
     */
    @GET("app-services/calling-card-details")
    suspend fun getUserBalance(
        @Query("service-id") serviceId: String = "voice",
    ): Result<UserBalance>

    @GET("app-services/service-status")
    suspend fun getServiceStatus(
        @Query("service-id") serviceId: String = "voice",
    ): Result<ServiceStatusData>

    @POST("app-services/payments/topup")
    suspend fun capturePayment(
        @Header("Content-Type") contentType: String = "application/json",
        @Body capturePaymentModel: CapturePaymentModel,
    ): Result<TopUpResponse>

    /**
     * The reply is declared as a plain String rather than a model type, so no field mapping is
     * applied to it.
     */
    @POST("app-services/payments/invoice")
    suspend fun createInvoice(
        @Header("Content-Type") contentType: String = "application/json",
        @Body createInvoiceModel: CreateInvoiceModel,
    ): Result<String>

    /**
     * The code fills the URL path segment. The amount goes as a string query parameter, so the
     * caller formats it before the call.
     */
    @GET("app-services/promo-codes/{promoCode}")
    suspend fun checkPromoCodeStatus(
        @Path("promoCode") promoCode: String,
        @Query("top-up-amount") topUpAmount: String,
        @Query("service-id") serviceId: String = "voice",
    ): Result<PromoCodeCheckResponse>

    /**
     * This shares the customer-token path with deletePaymentMethod, which removes a token by its
     * id.
     */
    @POST("app-services/payments/customer-token")
    suspend fun getEmptyToken(
        @Header("Content-Type") contentType: String = "application/json",
        @Body emptyTokenBody: EmptyTokenBody,
    ): Result<EmptyToken>

    @GET("app-services/payments/customer-cards")
    suspend fun getPayments(): Result<PaymentMethodsResponse>

    @POST("app-services/voucher-topup")
    suspend fun voucherTopup(
        @Header("Content-Type") contentType: String = "application/json",
        @Body voucherTopUpModel: VoucherTopUpModel,
    ): Result<VoucherTopUpResponse>

    /**
     * Unlike the other endpoints, this path starts with a slash, so Retrofit resolves it from the
     * host root rather than appending it to the base URL's path.
     */
    @POST("/app-services/promo-codes/free")
    suspend fun applyFreePromo(
        @Header("Content-Type") contentType: String = "application/json",
        @Body freePromo: FreePromo,
    ): Result<FreePromoResponse>

    /**
     * The reply is exposed only as an untyped JSONObject, like the other update calls below.
     */
    @DELETE("app-services/payments/customer-token/{token}")
    suspend fun deletePaymentMethod(
        @Path("token") tokenId: String,
    ): Result<JSONObject>

    @POST("app-services/payments/default-token")
    suspend fun makePaymentMethodDefault(
        @Header("Content-Type") contentType: String = "application/json",
        @Body token: MakeTokenDefaultPostModel,
    ): Result<JSONObject>

    /**
     * Both auto-top-up setters post a ValueUpdate<String>, so the enabled flag and the amount
     * travel as strings, and the caller converts them.
     */
    @POST("app-services/user-params/voice-auto-topup")
    suspend fun updateAutoTopUpEnabledValue(
        @Header("Content-Type") contentType: String = "application/json",
        @Body valueUpdate: ValueUpdate<String>,
    ): Result<JSONObject>

    @POST("app-services/user-params/voice-auto-topup-amount")
    suspend fun updateAutoTopUpAmountValue(
        @Header("Content-Type") contentType: String = "application/json",
        @Body valueUpdate: ValueUpdate<String>,
    ): Result<JSONObject>
}
