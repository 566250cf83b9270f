// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// a snapshot of a call, as Call.getInfo reports it.
package org.pjsip.pjsua2;

public class CallInfo {
    private final pjsip_inv_state state;
    private final pjsip_status_code lastStatusCode;
    private final CallMediaInfoVector media;

    CallInfo(pjsip_inv_state state, pjsip_status_code lastStatusCode, CallMediaInfoVector media) {
        this.state = state;
        this.lastStatusCode = lastStatusCode;
        this.media = media;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    public pjsip_status_code getLastStatusCode() {
        return lastStatusCode;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }
}
