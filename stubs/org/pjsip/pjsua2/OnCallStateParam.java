// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// passed to Call.onCallState; the new state is read with Call.getInfo.
package org.pjsip.pjsua2;

public class OnCallStateParam {
    OnCallStateParam() {
    }
}
