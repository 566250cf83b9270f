// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// bit flags of a call's settings (CallSetting.setFlag).
package org.pjsip.pjsua2;

/**
 * Only the unhold flag exists in this stub, out of pjsua's several call flags.
 */
public enum pjsua_call_flag {
    PJSUA_CALL_UNHOLD(1);

    private final int value;

    pjsua_call_flag(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
