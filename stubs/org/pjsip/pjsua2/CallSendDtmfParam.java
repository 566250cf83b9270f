// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the digits Call.sendDtmf sends, the length of each in ms, and how.
package org.pjsip.pjsua2;

public class CallSendDtmfParam {
    private String digits = "";
    private long duration;
    private pjsua_dtmf_method method = pjsua_dtmf_method.PJSUA_DTMF_METHOD_RFC2833;

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public pjsua_dtmf_method getMethod() {
        return method;
    }

    public void setMethod(pjsua_dtmf_method method) {
        this.method = method;
    }
}
