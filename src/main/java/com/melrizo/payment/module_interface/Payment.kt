/*
 * Wraps the payment backend and the ProcessOut SDK for one app session: balance, auto top-up
 * settings, one-time free credit, saved cards and card top-ups. Account state comes from
 * fire-and-forget coroutines on the IO dispatcher. They call the Retrofit service and push results
 * into four replaying shared flows, so screens that start collecting late still see the last
 * value. The constructor starts a service-status fetch, and its success triggers the first balance
 * fetch; each balance fetch may apply the free promo at most once per CLI. Adding a card chains an
 * empty backend token, SDK card tokenization and a 3DS-backed token assignment, while paying
 * chains invoice creation, 3DS authorization and backend capture.
 */
package com.melrizo.payment.module_interface

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import com.garvatro.threeds.Environment
import com.calnedor.sdk.api.ProcessOut
import com.calnedor.sdk.api.ProcessOutConfiguration
import com.calnedor.sdk.api.model.request.POAssignCustomerTokenRequest
import com.calnedor.sdk.api.model.request.POCardTokenizationRequest
import com.calnedor.sdk.api.model.request.POInvoiceAuthorizationRequest
import com.calnedor.sdk.checkout.threeds.POCheckout3DSService
import com.calnedor.sdk.core.ProcessOutResult
import com.calnedor.sdk.core.rawValue
import com.calnedor.sdk.ui.threeds.PO3DSRedirectCustomTabLauncher
import com.melrizo.analytics_interface.AnalyticsInterface
import com.melrizo.core.general_utils.ValueUpdate
import com.melrizo.core.module_interface.Core
import com.melrizo.payment.api.PaymentApiService
import com.melrizo.payment.api.models.CapturePaymentModel
import com.melrizo.payment.api.models.CreateInvoiceModel
import com.melrizo.payment.api.models.EmptyToken
import com.melrizo.payment.api.models.EmptyTokenBody
import com.melrizo.payment.api.models.FreePromo
import com.melrizo.payment.api.models.FreePromoResponse
import com.melrizo.payment.api.models.MakeTokenDefaultPostModel
import com.melrizo.payment.api.models.PaymentMethod
import com.melrizo.payment.api.models.PaymentMethodsResponse
import com.melrizo.payment.api.models.PromoCodeCheckResponse
import com.melrizo.payment.api.models.TopUpResponse
import com.melrizo.payment.api.models.UserBalance
import com.melrizo.payment.api.models.VoucherTopUpModel
import com.melrizo.payment.api.models.VoucherTopUpResponse
import com.melrizo.payment.models.AutoTopUpData
import com.melrizo.payment.models.Checkout3DSServiceDelegate
import com.melrizo.payment.models.ErrorMapper
import com.melrizo.payment.models.TopUpData
import com.melrizo.session.module_interface.Session
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Construction has side effects: it launches network requests and may configure the ProcessOut
 * SDK, so the Retrofit instance and project id must be usable at that point.
 */
class Payment(
    retrofit: Retrofit,
    application: Application,
    private val processOutProjectId: String,
    private val analytics: AnalyticsInterface?,
    private val coreInstance: Core,
    private val sessionInstance: Session,
) {
    /**
     * Retrofit builds the implementation from the interface at runtime; every backend call in this
     * class goes through it.
     */
    private val paymentApiService: PaymentApiService = retrofit.create(PaymentApiService::class.java)

    /**
     * Cached from the last successful service status; hasUserToppedUp treats null or empty as
     * never topped up.
     */
    private var firstTopUpDate: String? = null
    /**
     * Both promo fields stay null until a service status succeeds; the balance path only tries
     * free credit once both are set.
     */
    private var freePromoAmount: String? = null
    private var freePromoCode: String? = null

    /**
     * Mirror of the latest balance for synchronous reads through getUserBalanceValue.
     */
    private var currentUserBalance: UserBalance? = null

    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never suspends or fails: each value replaces the
     * cached one, and new collectors get the latest at once.
     */
    private val _userBalanceFlow = MutableSharedFlow<UserBalance>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _autoTopUpFlow = MutableSharedFlow<AutoTopUpData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _topUpFlow = MutableSharedFlow<TopUpData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Nullable so that a null promo result can be published when nothing has been cached yet.
     */
    private val _freePromoFlow = MutableSharedFlow<FreePromoResponse?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val userBalanceFlow: SharedFlow<UserBalance> = _userBalanceFlow

    companion object {
        /**
         * Shared by every Payment in the process: ProcessOut.configure runs only for the first
         * instance, even if a later one passes a different project id.
         */
        var isInit = false
    }

    init {
        // Passing true makes the status callback fetch the balance afterwards, so the promo fields
        // are already set when the balance step checks them.
        getServiceStatus(true)
        // Maps SDK error codes to text in the user's language; tokenizeCard and the 3DS calls rely
        // on it to format failures.
        ErrorMapper.initialiseErrorMapper(
            application.applicationContext,
            coreInstance.userLang
        )

        // Initialise ProcessOut
        if (!isInit) {
            isInit = true
            val config = ProcessOutConfiguration(application, processOutProjectId)
            ProcessOut.configure(config)
        }
    }

    /**
     * Refreshes the cached settings; failures are dropped silently, leaving the flows and promo
     * fields at their previous values. Calls from the settings and payment methods use the default
     * false, so they never chain a balance fetch.
     */
    private fun getServiceStatus(isFirstCall: Boolean = false) {
        // A new scope per call ties the request to no lifecycle; the caller returns before any
        // result arrives.
        CoroutineScope(Dispatchers.IO).launch {
            val result = paymentApiService.getServiceStatus()
            result.onSuccess { serviceStatusData ->
                firstTopUpDate = serviceStatusData.firstTopupDate
                // An empty or non-numeric amount or threshold becomes 0f rather than failing.
                val autoTopUpAmount = serviceStatusData.voiceAutoTopupAmount.toFloatOrNull() ?: 0f
                val autoTopUpThreshold = serviceStatusData.voiceAutoTopupThreshold.toFloatOrNull() ?: 0f
                // Only the exact string "1" counts as enabled; any other value reads as disabled.
                val autoTopUpEnabled = serviceStatusData.voiceAutoTopup == "1"
                // A comma list such as "5,10,x,20" yields [5.0, 10.0, 20.0]; entries that do not
                // parse are skipped.
                val autoTopUpLevels =
                    serviceStatusData.voiceAutoTopupAmounts.split(",").mapNotNull { it.toFloatOrNull() }
                val autoTopUpData =
                    AutoTopUpData(autoTopUpAmount, autoTopUpThreshold, autoTopUpEnabled, autoTopUpLevels)
                _autoTopUpFlow.tryEmit(autoTopUpData)

                val newTopUpData =
                    TopUpData(serviceStatusData.voiceTopupAmounts.split(",").mapNotNull { it.toFloatOrNull() })
                _topUpFlow.tryEmit(newTopUpData)

                freePromoAmount = serviceStatusData.digitalkFreeTopupAmount
                freePromoCode = serviceStatusData.digitalkFreePromoCode

                if (isFirstCall) {
                    getUserBalance()
                }
            }
        }
    }

    /**
     * Fire-and-forget balance refresh; getUserBalanceSuspend does the same work but lets the
     * caller wait and learn whether the request succeeded.
     */
    fun getUserBalance() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = paymentApiService.getUserBalance()
            result.onSuccess { userBalance ->
                _userBalanceFlow.tryEmit(userBalance)
                currentUserBalance = userBalance
                analytics?.balance(userBalance.balance)

                // When either promo field is null, no promo check runs and the free promo flow
                // keeps whatever it last held.
                if (freePromoCode != null && freePromoAmount != null) {
                    // A check that asked nothing (null) keeps an earlier answer for a late collector.
                    checkFreeCredit(freePromoCode ?: "", freePromoAmount ?: "")
                        .let { if (it != null || _freePromoFlow.replayCache.isEmpty()) _freePromoFlow.tryEmit(it) }
                }
            }
        }
    }

    /**
     * Returns true only when the balance request succeeded; the outcome of the promo attempt
     * inside does not change it.
     */
    suspend fun getUserBalanceSuspend(): Boolean = withContext(Dispatchers.IO) {
        val result = paymentApiService.getUserBalance()
        result.onSuccess { userBalance ->
            _userBalanceFlow.tryEmit(userBalance)
            currentUserBalance = userBalance
            analytics?.balance(userBalance.balance)
            if (freePromoCode != null && freePromoAmount != null) {
                checkFreeCredit(freePromoCode ?: "", freePromoAmount ?: "")
                    .let { if (it != null || _freePromoFlow.replayCache.isEmpty()) _freePromoFlow.tryEmit(it) }
            }
        }
        return@withContext result.isSuccess
    }

    /**
     * The flag key is the session CLI plus "FREECREDIT", giving each line one attempt. The flag is
     * written before the request, so a failed or rejected promo is not retried on later balance
     * fetches; returns null once the flag is set.
     */
    private suspend fun checkFreeCredit(promoCode: String, promoAmount: String): FreePromoResponse? {
        val previouslyUsedPromo =
            coreInstance.sharedPreferences.getBoolean(sessionInstance.cli + "FREECREDIT", false)
        if (!previouslyUsedPromo) {
            val sharedEditor = coreInstance.sharedPreferencesEditor
            sharedEditor.putBoolean(sessionInstance.cli + "FREECREDIT", true)
            // apply writes to disk asynchronously, but the in-memory preferences see true at once,
            // so a balance fetch moments later already reads the flag as used.
            sharedEditor.apply()
            return tryFreeCredit(promoCode, promoAmount)
        }
        return null
    }

    private suspend fun tryFreeCredit(promoCode: String?, topUpAmount: String?): FreePromoResponse? {
        // A null or non-numeric amount is sent as 0f and a null code as an empty string.
        val freePromo = FreePromo(promoCode ?: "", topUpAmount?.toFloatOrNull() ?: 0f)
        val response = paymentApiService.applyFreePromo(freePromo = freePromo)
        if (response.isSuccess) {
            response.getOrNull()?.let { freePromoResponse ->
                getUserBalance()
                // Analytics records success only when the backend reports success as true; a
                // response with false or null success is still returned for the flow.
                if (freePromoResponse.success == true) {
                    analytics?.freeCredit(true)
                }
                return freePromoResponse
            }
        } else {
            // Only a failed request, not a rejected promo, reports a failed free credit to
            // analytics.
            response.exceptionOrNull()?.let {
                analytics?.freeCredit(false)
            }
        }
        return null
    }

    val autoTopUpData: SharedFlow<AutoTopUpData> = _autoTopUpFlow

    val topUpData: SharedFlow<TopUpData> = _topUpFlow

    val freePromoData: SharedFlow<FreePromoResponse?> = _freePromoFlow

    fun getUserBalanceData(): SharedFlow<UserBalance> {
        return _userBalanceFlow
    }

    fun getUserBalanceValue(): UserBalance? {
        return currentUserBalance
    }

    /**
     * Locale.UK keeps a dot as the decimal separator whatever the device locale, e.g. 7.5f is sent
     * as "7.50".
     */
    suspend fun setAutoTopUpValue(newValue: Float): Result<JSONObject> {
        val newAutoTopUpValue = String.format(Locale.UK, "%.2f", newValue)
        val valueUpdate = ValueUpdate(newAutoTopUpValue, "voice")
        val response = paymentApiService.updateAutoTopUpAmountValue(valueUpdate = valueUpdate)
        // The status refresh is launched whether or not the update succeeded and is not awaited,
        // so the auto top-up flow re-syncs with the server afterwards.
        getServiceStatus()
        return response
    }

    suspend fun enableAutoTopUp(enabled: Boolean): Result<JSONObject> {
        // The backend takes "1" or "0", the same encoding getServiceStatus parses back.
        val valueUpdate = ValueUpdate(if (enabled) "1" else "0",   "voice")
        val response = paymentApiService.updateAutoTopUpEnabledValue("application/json", valueUpdate)
        // Analytics records the requested state even when the request failed.
        analytics?.autoTopUp(enabled)
        getServiceStatus()
        return response
    }

    /**
     * Failures collapse to null, so callers cannot tell an error from a missing body.
     */
    suspend fun getPaymentMethods(): PaymentMethodsResponse? {
        val response = paymentApiService.getPayments()
        if (response.isSuccess) {
            response.getOrNull()?.let {
                return it
            }
        }
        return null
    }

    /**
     * Steps run in this order: the backend issues an empty token for the customer, the SDK
     * tokenizes the card, then the SDK assigns the card to that token through 3DS. A failure in
     * tokenization or assignment deletes the empty token before returning the error; otherwise it
     * returns success(true).
     */
    suspend fun addNewPaymentMethod(
        holderName: String?,
        cardNumber: String?,
        expMonth: Int,
        expYear: Int,
        cvc: String?,
        activity: ComponentActivity,
        customTabLauncher: PO3DSRedirectCustomTabLauncher
    ): Result<Boolean> {
        val emptyTokenResponse =
            paymentApiService.getEmptyToken(emptyTokenBody = EmptyTokenBody(coreInstance.appId + "://processout/return"))
        var emptyToken: EmptyToken? = null
        // A failed request returns here; a success with a null body leaves emptyToken null, and
        // the final check then falls through to the generic error.
        if (emptyTokenResponse.isSuccess) {
            emptyTokenResponse.getOrNull()?.let {
                emptyToken = it
            }
        } else {
            emptyTokenResponse.exceptionOrNull()?.let {
                return Result.failure(it)
            }
        }

        var cardTokenId: String? = null
        // The try also catches exceptions thrown by the SDK call itself, so the empty token is
        // removed on both failure paths.
        try {
            val tokenizeCardResponse =
                tokenizeCard(
                    holderName,
                    cardNumber,
                    expMonth,
                    expYear,
                    cvc
                )
            if (tokenizeCardResponse.isSuccess) {
                tokenizeCardResponse.getOrNull()?.let {
                    cardTokenId = it
                }
            } else {
                tokenizeCardResponse.exceptionOrNull()?.let { tokenizeException ->
                    emptyToken?.token?.let { t ->
                        deletePaymentMethod(t)
                    }
                    return Result.failure(tokenizeException)
                }
            }
        } catch (e: Throwable) {
            emptyToken?.token?.let { t ->
                deletePaymentMethod(t)
            }
            return Result.failure(e)
        }
        // If any piece is missing, attachment is skipped and the generic error below is returned
        // without deleting the empty token.
        if (emptyToken?.token != null && emptyToken?.customerId != null && cardTokenId != null) {
            val attachCardToToken =
                attachTokenizedCardToPaymentMethod(
                    emptyToken!!.token,
                    emptyToken!!.customerId,
                    cardTokenId!!, activity, customTabLauncher
                )
            if (attachCardToToken.isSuccess) {
                return Result.success(true)
            } else {
                val attachCardException = attachCardToToken.exceptionOrNull()
                if (attachCardException != null) {
                    emptyToken?.token?.let {
                        deletePaymentMethod(it)
                    }
                    return Result.failure(attachCardException)
                }
            }
        }
        return Result.failure(Error("An error occurred"))
    }

    /**
     * Creates an invoice for the amount and optional promo code, authorizes it against the chosen
     * saved method through 3DS, then asks the backend to capture it. Only a capture whose body
     * reports success refreshes balance and status and returns success(true).
     */
    suspend fun makePayment(
        amount: Float,
        selectedPaymentMethodTokenId: String?,
        activity: ComponentActivity,
        promoCode: String?,
        promoChargeAmount: Float?,
        promoTopUpAmount: Float?,
        customTabLauncher: PO3DSRedirectCustomTabLauncher
    ): Result<Boolean> {
        val invoiceResponse = paymentApiService.createInvoice(
            createInvoiceModel = CreateInvoiceModel(amount, promoCode, coreInstance.appId + "://processout/return")
        )
        // An invoice failure returns before any analytics call, so it is not logged as a failed
        // top-up.
        invoiceResponse.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        invoiceResponse.getOrNull()?.let { invoiceId ->
            val authoriseResult =
                authorizePayment(invoiceId, selectedPaymentMethodTokenId, activity, customTabLauncher)
            if (authoriseResult.isSuccess) {
                val captureResult = capturePayment(invoiceId)
                if (captureResult.isSuccess) {
                    captureResult.getOrNull()?.let {
                        // A completed capture request can still be rejected; its message becomes
                        // the error text, and this path records no analytics.
                        if (it.success) {
                            getUserBalance()
                            getServiceStatus()
                            analytics?.topup(true, amount, promoChargeAmount, promoTopUpAmount)
                            return Result.success(true)
                        } else {
                            return Result.failure(Throwable(it.message))
                        }
                    }
                } else {
                    captureResult.exceptionOrNull()?.let { exception ->
                        analytics?.topup(false, amount, null, null)
                        return Result.failure(exception)
                    }
                }
            } else {
                authoriseResult.exceptionOrNull()?.let { exception ->
                    analytics?.topup(false, amount, null, null)
                    return Result.failure(exception)
                }
            }
        }

        // Reached when the invoice body is null, or when a step failed without carrying an
        // exception.
        analytics?.topup(false, amount, null, null)

        return Result.failure(Error("An error occurred"))
    }

    private suspend fun capturePayment(invoiceId: String): Result<TopUpResponse> {
        val capturePaymentModel = CapturePaymentModel(invoiceId)
        return paymentApiService.capturePayment(capturePaymentModel = capturePaymentModel)
    }

    private suspend fun authorizePayment(
        invoiceId: String,
        paymentMethodTokenId: String?,
        activity: Activity,
        customTabLauncher: PO3DSRedirectCustomTabLauncher
    ): Result<Boolean> {
        // Bridges the SDK callback to a suspend call; the coroutine stays suspended while any 3DS
        // challenge or redirect is shown.
        return suspendCoroutine { continuation ->
            val threeDSService = POCheckout3DSService.Builder(activity,
                Checkout3DSServiceDelegate(activity, coreInstance.appId, customTabLauncher),
            )
                .with(if (processOutProjectId.startsWith("test")) Environment.SANDBOX else Environment.PRODUCTION)
                .build()
            val request = POInvoiceAuthorizationRequest(invoiceId, paymentMethodTokenId)
            ProcessOut.instance.invoices.authorizeInvoice(request, threeDSService) { result ->
                if (result is ProcessOutResult.Success) {
                    continuation.resume(Result.success(true))
                } else if (result is ProcessOutResult.Failure) {
                    continuation.resume(
                        Result.failure(Throwable(ErrorMapper.mapErrorCode(result.code.rawValue, result.message)))
                    )
                }
            }
        }
    }

    /**
     * Card number and CVC go to the SDK, not to the app's backend service; on success the SDK's
     * card id is returned for later assignment.
     */
    suspend fun tokenizeCard(
        holderName: String?,
        cardNumber: String?,
        expMonth: Int,
        expYear: Int,
        cvc: String?
    ): Result<String> {
        val tokenizationRequest = POCardTokenizationRequest(
            number = cardNumber,
            expMonth = expMonth,
            expYear = expYear,
            cvc = cvc,
            name = holderName
        )

        // Failure codes are turned into user-facing text by ErrorMapper, so the Throwable message
        // is ready for display.
        val cardTokenizationResult = ProcessOut.instance.cards.tokenize(tokenizationRequest)
        return if (cardTokenizationResult is ProcessOutResult.Success) {
            Result.success(cardTokenizationResult.value.id)
        } else if (cardTokenizationResult is ProcessOutResult.Failure) {
            Result.failure(
                Throwable(
                    ErrorMapper.mapErrorCode(
                        cardTokenizationResult.code.rawValue,
                        cardTokenizationResult.message
                    )
                )
            )
        } else
            Result.failure(Throwable("An error occurred"))
    }

    suspend fun makePaymentMethodDefault(paymentMethodTokenId: String): Result<JSONObject> {
        val request = MakeTokenDefaultPostModel(paymentMethodTokenId)
        // Returns the backend's raw JSON reply; the cached payment list is not refreshed here.
        return paymentApiService.makePaymentMethodDefault(token = request)
    }

    suspend fun deletePaymentMethod(pm: PaymentMethod): Result<JSONObject> {
        return paymentApiService.deletePaymentMethod(pm.tokenId)
    }

    /**
     * Used by addNewPaymentMethod to drop an empty token that never received a card.
     */
    suspend fun deletePaymentMethod(paymentMethodTokenId: String): Result<JSONObject> {
        return paymentApiService.deletePaymentMethod(paymentMethodTokenId)
    }

    suspend fun checkPromoCode(promoCode: String, amount: String): Result<PromoCodeCheckResponse> {
        return paymentApiService.checkPromoCodeStatus(promoCode, amount)
    }

    /**
     * Depends on the last service status, so it is false until the first status fetch succeeds.
     */
    fun hasUserToppedUp(): Boolean {
        return !firstTopUpDate.isNullOrEmpty()
    }

    /**
     * Assigns the tokenized card to the empty customer token, with the same 3DS service setup and
     * environment choice as authorizePayment.
     */
    private suspend fun attachTokenizedCardToPaymentMethod(
        emptyPaymentMethodId: String?,
        customerId: String?,
        tokenizedCard: String?,
        activity: Activity,
        customTabLauncher: PO3DSRedirectCustomTabLauncher
    ): Result<Boolean> {
        return suspendCoroutine { continuation ->
            val threeDSService = POCheckout3DSService.Builder(activity,
                Checkout3DSServiceDelegate(activity, coreInstance.appId, customTabLauncher)
            )
                .with(if (processOutProjectId.startsWith("test")) Environment.SANDBOX else Environment.PRODUCTION)
                .build()
            val request = POAssignCustomerTokenRequest(
                customerId,
                emptyPaymentMethodId,
                tokenizedCard
            )
            ProcessOut.instance.customerTokens.assignCustomerToken(request, threeDSService) { result ->
                if (result is ProcessOutResult.Success) {
                    continuation.resume(Result.success(true))
                } else if (result is ProcessOutResult.Failure) {
                    continuation.resume(
                        Result.failure(Throwable(ErrorMapper.mapErrorCode(result.code.rawValue, result.message)))
                    )
                }
            }
        }
    }

    /**
     * The balance refresh is launched whatever the voucher result and is not awaited, so this
     * response may return before the new balance is emitted.
     */
    suspend fun voucherTopUp(voucher: String): Result<VoucherTopUpResponse> {
        val model = VoucherTopUpModel(voucher)
        val response = paymentApiService.voucherTopup(voucherTopUpModel = model)
        getUserBalance()
        return response
    }
}
