// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the state of a call's medium.
package org.pjsip.pjsua2;

/**
 * This stub lacks pjsua's NONE, REMOTE_HOLD and ERROR media states.
 */
public enum pjsua_call_media_status {
    PJSUA_CALL_MEDIA_ACTIVE(1),
    PJSUA_CALL_MEDIA_LOCAL_HOLD(2);

    private final int value;

    pjsua_call_media_status(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
