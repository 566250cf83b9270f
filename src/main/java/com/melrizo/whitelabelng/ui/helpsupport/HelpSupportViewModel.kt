/*
 * Exposes the call type selected in the injected Voice module and hands phone numbers to the
 * shared dialer helper.
 */
package com.melrizo.whitelabelng.ui.helpsupport

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.melrizo.voice.models.CallType
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.ui.utils.makeNativeDialerCall
import javax.inject.Inject

class HelpSupportViewModel @Inject constructor(
    private val voice: Voice
) : ViewModel() {

    /**
     * The call type the user has chosen for calls.
     */
    fun getVoiceCallType(): CallType = voice.getSelectedCallType()

    // Dials the number directly through the device dialer, not through the app's call types.
    fun makeNativeDialerCall(phoneNumber: String, context: Context) {
        // Three arguments select the imported top-level helper, not this method, so it does not
        // recurse; a fresh Intent is passed each time.
        makeNativeDialerCall(Intent(), phoneNumber, context)
    }
}
