/*
 * Subclass of the pjsua2 Account that turns registration results into WsipAccountCallback calls,
 * keeps the latest incoming call and prints incoming instant messages to standard output.
 */
package com.melrizo.voice.wsip.models

import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.AccountConfig
import org.pjsip.pjsua2.OnIncomingCallParam
import org.pjsip.pjsua2.OnInstantMessageParam
import org.pjsip.pjsua2.OnRegStateParam
import org.pjsip.pjsua2.pjsip_status_code

/**
 * Class to manage Account.
 */
class WsipAccount(var cfg: AccountConfig) : Account() {
    var cbk: WsipAccountCallback? = null
    var incomingCall: WsipCall? = null
    /**
     * Only status 200 counts as success. Any other code, for example 401, reaches onError as an
     * exception carrying the server's reason text.
     */
    override fun onRegState(prm: OnRegStateParam) {
        if (prm.getCode().swigValue() == pjsip_status_code.PJSIP_SC_OK.swigValue()) {
            if (cbk != null) cbk!!.onRegister()
        } else {
            if (cbk != null) cbk!!.onError(java.lang.Exception(prm.getReason()))
        }
    }

    /**
     * A second incoming call replaces the stored one.
     */
    override fun onIncomingCall(prm: OnIncomingCallParam) {
        println("======== Incoming call ======== ")
        // Constructing a WsipCall binds the incoming call id; the object is kept here so it can
        // be answered.
        incomingCall = WsipCall(this, prm.getCallId())
    }

    override fun onInstantMessage(prm: OnInstantMessageParam) {
        println("======== Incoming pager ======== ")
        println("From     : " + prm.getFromUri())
        println("To       : " + prm.getToUri())
        println("Contact  : " + prm.getContactUri())
        println("Mimetype : " + prm.getContentType())
        println("Body     : " + prm.getMsgBody())
    }

}
