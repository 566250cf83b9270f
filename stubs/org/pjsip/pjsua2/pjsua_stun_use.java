// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// whether an account uses STUN (the stand-in has no NAT to cross).
package org.pjsip.pjsua2;

/**
 * DISABLED is 0 in this stub, but 1 in pjsua, where 0 is PJSUA_STUN_USE_DEFAULT.
 */
public enum pjsua_stun_use {
    PJSUA_STUN_USE_DISABLED(0);

    private final int value;

    pjsua_stun_use(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
