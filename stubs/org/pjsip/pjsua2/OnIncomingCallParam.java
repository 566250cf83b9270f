// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an incoming call, passed to Account.onIncomingCall (the stand-in has no remote party, so it
// never makes one).
package org.pjsip.pjsua2;

public class OnIncomingCallParam {
    private final int callId;

    OnIncomingCallParam(int callId) {
        this.callId = callId;
    }

    public int getCallId() {
        return callId;
    }
}
