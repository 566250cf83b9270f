/*
 * Gives the profile screen the session's cli as LiveData, and passes through the payment module's
 * balance flow and its refresh call.
 */
package com.melrizo.whitelabelng.ui.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrizo.payment.api.models.UserBalance
import com.melrizo.payment.module_interface.Payment
import com.melrizo.session.module_interface.Session

import javax.inject.Inject

import kotlinx.coroutines.flow.SharedFlow

class ProfileViewModel @Inject constructor(
    private val payment: Payment,
    private val session: Session
) : ViewModel() {

    private val numberData = MutableLiveData<String>()

    init {
        // Read once, when the ViewModel is created; if cli is null, the LiveData never gets a
        // value.
        session.cli?.let { numberData.value = it }
    }

    /**
     * Each read returns the payment module's own flow.
     */
    val balanceFlow: SharedFlow<UserBalance> get() = payment.userBalanceFlow

    /**
     * Suspends until the payment call returns, then hands back its Boolean result as is.
     */
    suspend fun refreshBalance(): Boolean = payment.getUserBalanceSuspend()

    fun getNumberData(): LiveData<String> = numberData
}
