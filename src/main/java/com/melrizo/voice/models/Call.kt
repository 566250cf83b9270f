/*
 * Wraps a WsipCall to track when it connects and ends, and controls its audio: speakerphone,
 * Bluetooth SCO, mute, hold and DTMF. The init block installs a state handler on the wrapped call.
 * CONFIRMED stamps startTime and notifies the listener. DISCONNECTED stamps endTime, turns the
 * speaker off and reports the duration through callEnded. endCall does the same reporting after
 * hanging up and deleting the call.
 */
package com.melrizo.voice.models

import android.content.Context
import android.media.AudioManager
import android.util.Log

import com.melrizo.voice.api.models.CallRequestID
import com.melrizo.voice.wsip.models.WsipApp
import com.melrizo.voice.wsip.models.WsipCall

import org.pjsip.pjsua2.AudioMedia
import org.pjsip.pjsua2.CallOpParam
import org.pjsip.pjsua2.CallSendDtmfParam
import org.pjsip.pjsua2.pjmedia_type
import org.pjsip.pjsua2.pjsip_inv_state
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsua_call_flag
import org.pjsip.pjsua2.pjsua_call_media_status
import org.pjsip.pjsua2.pjsua_dtmf_method

class Call(
    private val call: WsipCall,
    val dest: String,
    val callRequestID: CallRequestID,
    private val context: Context,
    val callEnded: (
        callRequestId: String,
        dest: String,
        callDuration: Long,
        callStateListener: CallStateListener?
    ) -> Unit
) {

    /**
     * Epoch milliseconds set on CONFIRMED; -1 means the call never connected, and every duration
     * below then comes out as -1.
     */
    private var startTime = -1L
    private var endTime = -1L

    var callStateListener: CallStateListener? = null

    var isMute: Boolean = false
        private set

    var isSpeaker: Boolean = false
        private set
    /**
     * Changed only by onHold, after the hold or re-INVITE call returns without throwing.
     */
    var localHold = false

    init {
        call.onCallEnded = object : WsipCall.OnCallStateChanged {
            override fun onCallStateChanged(
                pjsipInvState: pjsip_inv_state,
                lastStatusCode: pjsip_status_code
            ) {
                // Duration example: CONFIRMED at 10,000 ms and DISCONNECTED at 73,500 ms reports
                // (73,500 - 10,000) / 1000 = 63 seconds, since integer division drops the 500 ms.
                if (pjsipInvState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                    startTime = System.currentTimeMillis()
                    callStateListener?.connected()
                }
                if (pjsipInvState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    endTime = System.currentTimeMillis()
                    speaker(false)
                    callEnded(
                        callRequestID.callRequestId,
                        dest,
                        if (startTime != -1L) (System.currentTimeMillis() - startTime) / 1000 else -1L,
                        callStateListener
                    )
                }
            }
        }
    }

    /**
     * Uses a fixed duration of 1000 and the RFC 2833 method; any exception is logged and returned
     * as false.
     */
    fun sendDTMF(me: String): Boolean {
        return try {
            val param = CallSendDtmfParam().apply {
                digits = me
                duration = 1000
                method = pjsua_dtmf_method.PJSUA_DTMF_METHOD_RFC2833
            }
            call.sendDtmf(param)
            true
        } catch (e: Exception) {
            Log.e("DTMF", e.toString())
            false
        }
    }

    fun sendDTMF(me: String, duration: Long, method: pjsua_dtmf_method): Boolean {
        return try {
            val param = CallSendDtmfParam().apply {
                digits = me
                this.duration = duration
                this.method = method
            }
            call.sendDtmf(param)
            true
        } catch (e: Exception) {
            Log.e("DTMF", e.toString())
            false
        }
    }

    /**
     * If any step throws, every step after it is skipped, including callEnded.
     */
    fun endCall() {
        try {
            val prm = CallOpParam()
            call.hangup(prm)
            call.delete()

            endTime = System.currentTimeMillis()
            speaker(false)

            callEnded(
                callRequestID.callRequestId,
                dest,
                if (startTime != -1L) (System.currentTimeMillis() - startTime) / 1000 else -1L,
                callStateListener
            )
        } catch (e: Exception) {
        }
    }


    /**
     * Always resets to normal mode and stops any SCO link first, then enters communication mode
     * and starts SCO only when bt is true.
     */
    fun bt(bt: Boolean) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_NORMAL
        am.stopBluetoothSco()
        am.isBluetoothScoOn = false
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isBluetoothScoOn = bt
        if (bt) am.startBluetoothSco()
    }

    fun speaker(speaker: Boolean) {
        isSpeaker = speaker
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.isSpeakerphoneOn = speaker
    }

    /**
     * Returns false without touching isMute if the call info can't be read; otherwise isMute
     * changes before any media is switched.
     */
    fun mute(mute: Boolean): Boolean {
        val ci = try {
            call.info!!
        } catch (e: Exception) {
            return false
        }
        isMute = mute
        // Only active audio streams are switched; with media [active audio, video], only index 0
        // has capture transmission stopped or started.
        for (i in 0 until ci.media.size()) {
            val m = call.getMedia(i)
            val aci = ci.media.get(i.toInt())
            if (aci.type == pjmedia_type.PJMEDIA_TYPE_AUDIO && m != null
                && aci.status == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE
            ) {
                val am = AudioMedia.typecastFromMedia(m)
                try {
                    val ep = WsipApp.ep
                    val mgr = ep?.audDevManager()
                    if (mute) mgr?.captureDevMedia?.stopTransmit(am)
                    else mgr?.captureDevMedia?.startTransmit(am)

                } catch (e: Exception) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * A request matching localHold returns at once. Release re-invites with one audio stream, no
     * video and the unhold flag, and restores volume 1.0. Exceptions leave localHold unchanged.
     */
    private fun onHold(hold: Boolean) {
        if (localHold && hold) return
        else if (!localHold && !hold) return

        val prm = CallOpParam(true)
        try {
            if (hold) {
                call.setHold(prm)
                localHold = true
                call.soundVol(0.0f)
            } else {
                prm.opt.audioCount = 1
                prm.opt.videoCount = 0
                prm.opt.flag = pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue()
                call.reinvite(prm)
                localHold = false
                call.soundVol(1.0f)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Milliseconds, unlike the whole seconds passed to callEnded.
     */
    fun getDuration(): Long = if (startTime != -1L) (System.currentTimeMillis() - startTime) else -1

    fun getEndCallDuration(): Long = if (startTime != -1L) (endTime - startTime) else -1

    interface CallStateListener {
        fun connected()
        fun ended()
    }
}
