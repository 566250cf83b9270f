/*
 * Stores whether the opt-in step has been handled and passes the user's choices to analytics.
 * setEmail and marketingOptIn both write the shared-preferences flag before starting their
 * analytics call. After either one has run, needToShowMarketingOptIn returns false.
 */
package com.melrizo.whitelabelng.ui.marketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.core.module_interface.Core
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketingViewModel @Inject constructor(
    private val core: Core,
    private val analytics: Analytics,
) : ViewModel() {

    fun needToShowMarketingOptIn(): Boolean {
        // Returns true when the key is absent or stored as false, and false only when it is stored
        // as true.
        return !(core.sharedPreferences.contains(MarketingOptInActivity.MARKETING_FLAG) && core.sharedPreferences.getBoolean(
            MarketingOptInActivity.MARKETING_FLAG,
            false
        ))
    }

    private fun flagMarketingOptInScreenShown() {
        val editor = core.sharedPreferencesEditor
        editor.putBoolean(MarketingOptInActivity.MARKETING_FLAG, true)
        // apply queues the write without blocking the caller.
        editor.apply()
    }

    fun setEmail(email: String) {
        flagMarketingOptInScreenShown()
        // The email update runs on the IO dispatcher, while the other analytics calls use
        // viewModelScope's default main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.updateEmail(email)
        }
    }

    fun marketingOptIn(optIn: Boolean) {
        flagMarketingOptInScreenShown()
        viewModelScope.launch {
            analytics.updateMarketingOptIn(optIn)
        }
    }

    fun onboardingComplete() {
        viewModelScope.launch {
            analytics.onBaordingComplete()
        }
    }
}
