/*
 * Serves the home screen with the payment module's balance flow and a LiveData list of feed items
 * loaded from analytics. Feed loads run on the IO dispatcher in viewModelScope and are posted to
 * the LiveData. They start when the fragment asks, or whenever analytics reports a badge update
 * through the listener registered at construction. A balance refresh is handed to the payment
 * module.
 */
package com.melrizo.whitelabelng.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.payment.api.models.UserBalance
import com.melrizo.payment.module_interface.Payment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(private val payment:Payment,private val analytics: Analytics): ViewModel() {
    /**
     * Reads through to the payment module on each access, and no balance is held here.
     */
    val balanceFlow : SharedFlow<UserBalance>
        get() = payment.userBalanceFlow

    private val _pulsateFeedData = MutableLiveData<List<PulsateFeedItem>>()
    val pulsateFeedData: LiveData<List<PulsateFeedItem>>
        get() = _pulsateFeedData

    init{
        // Registered once, in init, for the life of this instance. Each badge update starts a new
        // feed load.
        analytics.addPulsateBadgeUpdateListener {
            getPulsateFeed()
            }
    }

    fun getPulsateFeed() {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed load now reaches the listener's onError; it counts as no feed.
            val feed = runCatching { analytics.getPulsateFeed() }.getOrNull()
            // A null result leaves the last posted list in place, so observers get no new
            // emission.
            if(feed != null)
                // postValue is used because this runs on an IO thread, and setValue may only be
                // called on the main thread.
                _pulsateFeedData.postValue(feed)
        }
    }
    /**
     * Passes on the payment module's Boolean, which the fragment treats as false meaning failure.
     */
    suspend fun refreshBalance():Boolean{
        return payment.getUserBalanceSuspend()
    }

}
