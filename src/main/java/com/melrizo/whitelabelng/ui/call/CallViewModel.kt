/*
 * Keeps the active call for a call screen and routes mute, speaker, DTMF and hang-up actions to it
 * through the injected Voice module. startCall fills call from the Voice callback, and the other
 * methods do nothing or report false while call is null.
 */
package com.melrizo.whitelabelng.ui.call

import android.content.Context
import androidx.lifecycle.ViewModel
import com.melrizo.voice.models.Call
import com.melrizo.voice.module_interface.Voice
import javax.inject.Inject

class CallViewModel @Inject constructor(private val voice: Voice) : ViewModel() {

    var call: Call? = null
        private set

    fun startCall(context: Context, destinationNumber: String?, callMade: () -> Unit) {
        // A null number returns at once, so callMade is never invoked and call keeps its previous
        // value.
        destinationNumber ?: return
        voice.startCall(
            context,
            destinationNumber
        ) { call: Call?, complete: Boolean, e ->
            if (call == null || !complete) {
                this.call = null
            } else {
                this.call = call
            }
            callMade.invoke()
        }
    }

    fun toggleMute() {
        call?.let {
            it.mute(!it.isMute)
        }
    }

    fun sendDTMF(dtmf: String) {
        call?.sendDTMF(dtmf)
    }

    fun toggleSpeaker() {
        call?.let {
            it.speaker(!it.isSpeaker)
        }
    }

    fun isMute(): Boolean {
        return call?.isMute ?: false
    }

    fun isSpeaker(): Boolean {
        return call?.isSpeaker ?: false
    }

    fun endCall() {
        call?.endCall()
        call?.speaker(false)
        // Clearing the reference after hang-up makes later toggles and DTMF sends no-ops.
        call = null
    }

    fun destroySip() = voice.tryDestroy()
}
