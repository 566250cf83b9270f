/*
 * Subclass of the pjsua2 Call that forwards every state change to an optional listener and
 * connects the call's audio to the sound device once media is active. Audio routing and volume go
 * through the shared WsipApp.ep, so the endpoint must still exist while a call is live.
 */
package com.melrizo.voice.wsip.models

import org.pjsip.pjsua2.AudioMedia
import org.pjsip.pjsua2.Call
import org.pjsip.pjsua2.CallInfo
import org.pjsip.pjsua2.CallMediaInfo
import org.pjsip.pjsua2.CallMediaInfoVector
import org.pjsip.pjsua2.Media
import org.pjsip.pjsua2.OnCallMediaStateParam
import org.pjsip.pjsua2.OnCallStateParam
import org.pjsip.pjsua2.pjmedia_type
import org.pjsip.pjsua2.pjsip_inv_state
import org.pjsip.pjsua2.pjsip_status_code
import org.pjsip.pjsua2.pjsua_call_media_status

/**
 * High level representation of a call.
 */
class WsipCall(acc: WsipAccount?, call_id: Int) : Call(acc, call_id) {

    interface OnCallStateChanged{
        fun onCallStateChanged(pjsipInvState: pjsip_inv_state, lastStatusCode: pjsip_status_code)
    }

    var onCallEnded: OnCallStateChanged? = null
    /**
     * Runs on every state change, not only at the end, passing the current invite state and last
     * status code read from the call info.
     */
    override fun onCallState(prm: OnCallStateParam) {
        if(onCallEnded != null) {
            onCallEnded!!.onCallStateChanged(this.info!!.getState(), this.info!!.getLastStatusCode())
        }
    }

    override fun onCallMediaState(prm: OnCallMediaStateParam) {
        var ci: CallInfo? = null
        try {
            ci = getInfo()
        } catch (e: java.lang.Exception) {
            return
        }
        val mediaInfoVector: CallMediaInfoVector = ci!!.getMedia()
        // Only audio streams with active status are connected: capture feeds the call and the call
        // feeds playback, at level 1.0, which leaves gain unchanged. A failure on one stream is
        // ignored and the loop moves on.
        for (i in 0 until  mediaInfoVector.size()) {
            val mi: CallMediaInfo? = mediaInfoVector.get(i.toInt())
            if (mi!!.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO
                && mi!!.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                val m: Media? = getMedia(i)
                val am = AudioMedia.typecastFromMedia(m)
                try {
                    // Connect the call audio media to sound device
                    WsipApp.ep!!.audDevManager().getCaptureDevMedia().startTransmit(am)
                    am.startTransmit(WsipApp.ep!!.audDevManager().getPlaybackDevMedia())
                    am.adjustRxLevel(1.0f);
                    am.adjustTxLevel(1.0f);
                    WsipApp.ep!!.audDevManager().getPlaybackDevMedia().adjustRxLevel(1.0f);
                    WsipApp.ep!!.audDevManager().getPlaybackDevMedia().adjustTxLevel(1.0f);

                } catch (e: java.lang.Exception) {

                }
            }
        }
    }


    /**
     * Applies vol to both directions of every media slot and to the playback device, so 1.0 keeps
     * the normal level and 0.0 silences. Any exception ends the loop silently.
     */
    fun soundVol(vol: Float) {
        try {
            val ci = getInfo()
            for (i in 0 until  ci.getMedia().size()) {
                val m = this.getMedia(i);
                val am = AudioMedia.typecastFromMedia(m);
                am.adjustRxLevel(vol);
                am.adjustTxLevel(vol);
                WsipApp.ep!!.audDevManager().getPlaybackDevMedia().adjustRxLevel(vol);
                WsipApp.ep!!.audDevManager().getPlaybackDevMedia().adjustTxLevel(vol);
            }
        } catch (e: Exception) {

        }
    }
}
