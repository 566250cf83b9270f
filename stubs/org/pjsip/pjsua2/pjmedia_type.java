// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the kind of a call's medium.
package org.pjsip.pjsua2;

public enum pjmedia_type {
    PJMEDIA_TYPE_AUDIO(1);

    private final int value;

    pjmedia_type(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
