/*
 * Sits between the payment screens and the Payment module. It keeps the customer's saved payment
 * methods in LiveData, loads them when the ViewModel is created, and reloads them after a card is
 * successfully made default or deleted. The top-up and auto top-up flows are passed straight
 * through from Payment. Card details are checked locally before they are sent to be saved. A
 * transaction charges the card marked default in the cached list, so that list must have loaded
 * first.
 */
package com.melrizo.whitelabelng.ui.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnedor.sdk.ui.threeds.PO3DSRedirectCustomTabLauncher
import com.melrizo.payment.api.models.PaymentMethod
import com.melrizo.payment.api.models.PaymentMethodsResponse
import com.melrizo.payment.api.models.PromoCode
import com.melrizo.payment.api.models.PromoCodeCheckResponse
import com.melrizo.payment.models.AutoTopUpData
import com.melrizo.payment.models.TopUpData
import com.melrizo.payment.module_interface.Payment
import com.melrizo.whitelabelng.ui.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel @Inject constructor(
    private val payment: Payment,
) : ViewModel() {

    /**
     * Written only with postValue from IO coroutines, so observers get the new list on the main
     * thread once it has been posted.
     */
    private val mutablePaymentMethodsData: MutableLiveData<PaymentMethodsResponse> =
        MutableLiveData<PaymentMethodsResponse>()
    val topUpData: SharedFlow<TopUpData> = payment.topUpData
    val autoTopUpData: SharedFlow<AutoTopUpData> = payment.autoTopUpData
    val paymentMethodsData: LiveData<PaymentMethodsResponse>
        get() = mutablePaymentMethodsData

    init {
        refreshPaymentMethods()
    }

    suspend fun makeTransaction(
        value: Float?,
        activity: ComponentActivity,
        promoCode: PromoCode?,
        customTabLauncher: PO3DSRedirectCustomTabLauncher
    ): Result<Boolean>? {

        // Returns null, rather than a failed Result, when the list hasn't loaded yet or no card is
        // marked default.
        val defaultPaymentMethod = getDefaultPaymentMethod() ?: return null

        return payment.makePayment(
            value ?: 0f,
            defaultPaymentMethod.tokenId,
            activity,
            promoCode?.promoCode,
            promoCode?.chargeAmount,
            promoCode?.topUpAmount,
            customTabLauncher
        )
    }


    fun enableAutoTopUp(isEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            payment.enableAutoTopUp(isEnabled)
        }
    }

    fun updateAutoTopUpValue(newValue: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            payment.setAutoTopUpValue(newValue)
        }
    }

    fun refreshPaymentMethods() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null response keeps the previously posted list.
            payment.getPaymentMethods()?.let {
                mutablePaymentMethodsData.postValue(it)
            }
        }
    }

    /**
     * Suspends until the fetch ends. Because postValue applies the list later on the main thread,
     * value may still be the old list right after this returns.
     */
    suspend fun refreshPaymentMethodsSuspend() {
        withContext(Dispatchers.IO) {
            payment.getPaymentMethods()?.let {
                mutablePaymentMethodsData.postValue(it)
            }
        }
    }

    private fun getDefaultPaymentMethod(): PaymentMethod? {
        // If several cards are marked default, the first in list order is used.
        return paymentMethodsData.value?.customerCards?.firstOrNull { it.isDefault }
    }

    fun makePaymentMethodDefault(pm: PaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = payment.makePaymentMethodDefault(pm.tokenId)
            // Reloads only on success, so a failed call leaves the cached list unchanged.
            if (res.isSuccess) refreshPaymentMethods()
        }
    }

    fun deletePaymentMethod(pm: PaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = payment.deletePaymentMethod(pm)

            if (res.isSuccess) refreshPaymentMethods()
        }
    }

    suspend fun trySaveCard(
        name: String,
        number: String,
        exp: String,
        cvv: String,
        activity: ComponentActivity,
        customTabLauncher: PO3DSRedirectCustomTabLauncher
    ): Result<Boolean> {
        if (name.isEmpty()) return Result.failure(Error(NAME_FORMAT_WRONG))

        // Only spaces are stripped, so "1234 5678 9012 3456" becomes 16 digits and passes.
        val numberClean = number.replace(" ", "")
        if (numberClean.length != 16) return Result.failure(Error(NUMBER_FORMAT_WRONG))

        if (exp.length != 5) return Result.failure(Error(EXP_FORMAT_WRONG))

        // The expiry is read as MM?YY: "07/27" gives month 7 and year 27. The character at index 2
        // isn't checked.
        val expMnt = exp.substring(0, 2).toIntOrNull()
        val expYr = exp.substring(3, 5).toIntOrNull()

        if (expMnt == null || expMnt > 12 || expYr == null || Utils.isMntYearBeforeNow(
                expMnt,
                expYr
            )
        ) return Result.failure(
            Error(EXP_FORMAT_WRONG)
        )


        // Only a minimum length is enforced, so four digits also pass.
        if (cvv.length < 3) return Result.failure(Error(CVV_FORMAT_WRONG))

        // Two-digit expiry year is expanded to a full year
        return payment.addNewPaymentMethod(
            name,
            numberClean,
            expMnt,
            expYr + 2000,
            cvv,
            activity,
            customTabLauncher
        )

    }

    suspend fun checkPromoCode(promoCode: String, selected: Float): Result<PromoCodeCheckResponse> {
        // The selected amount is sent as a string built by the Utils helper.
        val vale = with(Utils) { selected.toStringMinDecimal() }
        return payment.checkPromoCode(promoCode, vale)
    }


    /**
     * These are the messages of the Error failures that trySaveCard returns, so callers can tell
     * which field was rejected.
     */
    companion object {
        const val NAME_FORMAT_WRONG = "name format wrong"
        const val NUMBER_FORMAT_WRONG = "number format wrong"
        const val EXP_FORMAT_WRONG = "expiry format wrong"
        const val CVV_FORMAT_WRONG = "cvv format wrong"
    }
}
