// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// passed to Call.onCallMediaState; the media are read with Call.getInfo.
package org.pjsip.pjsua2;

public class OnCallMediaStateParam {
    OnCallMediaStateParam() {
    }
}
