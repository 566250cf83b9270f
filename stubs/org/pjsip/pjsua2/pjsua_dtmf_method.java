// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// how DTMF digits are carried.
package org.pjsip.pjsua2;

/**
 * This stub lacks pjsua's other DTMF methods, such as SIP INFO.
 */
public enum pjsua_dtmf_method {
    PJSUA_DTMF_METHOD_RFC2833(0);

    private final int value;

    pjsua_dtmf_method(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
