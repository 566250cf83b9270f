// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the states of a call's invite session, in the order a call passes them.
package org.pjsip.pjsua2;

public enum pjsip_inv_state {
    PJSIP_INV_STATE_CALLING(1),
    /**
     * Unlike here, pjsua2 numbers this state 5.
     */
    PJSIP_INV_STATE_CONFIRMED(2),
    PJSIP_INV_STATE_DISCONNECTED(3);

    private final int value;

    pjsip_inv_state(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
