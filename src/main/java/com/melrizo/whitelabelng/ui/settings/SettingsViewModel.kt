/*
 * Holds the settings screen's state and passes its work to the analytics, voice, core and session
 * modules. It exposes their config flows and call-type data, and turns user actions such as call
 * type changes, marketing opt-in, email, account deletion and onboarding into module calls. Email
 * and onboarding updates run in viewModelScope, so clearing the view model cancels them. The
 * suspend functions run in whatever scope the caller uses.
 */
package com.melrizo.whitelabelng.ui.settings

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrizo.analytics.api.models.AnalyticsConfig
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import com.melrizo.voice.api.models.VoiceConfig
import com.melrizo.voice.models.CallType
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.ui.utils.makeNativeDialerCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(private val analytics: Analytics, private val voice: Voice, private val core: Core, private val session: Session): ViewModel() {

    fun analyticsConfigFlow(): SharedFlow<AnalyticsConfig> {
        return analytics.analyticsConfigFlow()
    }

    fun voiceConfig(): SharedFlow<VoiceConfig> {
        return voice.voiceConfigData
    }

    val availableCallTypeData = voice.availableCallTypes

    suspend fun changeCallType(nct: CallType): Boolean = voice.changeCallType(nct)

    fun setShowCallTypeSelectScreen() {
        voice.setShowCallTypeSelectScreen()
    }


    fun getUserNumber(): String {
        // A null cli yields just "+".
        return "+" + (session.cli ?: "")
    }

    suspend fun updateMarketing(newVal: Boolean) = analytics.updateMarketingOptIn(newVal)

    suspend fun deleteAccount() {
        session.deleteUser()
    }

    val appVersionString: String
        get() {
            return "3.0.175b (504)"
        }


    fun setEmail(email: String) {
        // Runs on the IO dispatcher, and the caller does not wait for the update to finish.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.updateEmail(email)
        }
    }

    fun callSupport(context: Context) {
        // Nothing happens when the core config or its customer services number is null.
        core.coreConfigValue?.customerServicesNumber?.let { phoneNumber ->
            makeNativeDialerCall(
                Intent(),
                phoneNumber,
                context
            )
        }
    }

    fun onboardingComplete() {
        viewModelScope.launch {
            analytics.onBaordingComplete()
        }
    }
}
