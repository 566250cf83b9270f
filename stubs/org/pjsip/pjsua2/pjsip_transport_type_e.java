// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the SIP transports an endpoint can create.
package org.pjsip.pjsua2;

/**
 * TLS is 2 in this stub, but 3 in pjsip, where TCP is 2.
 */
public enum pjsip_transport_type_e {
    PJSIP_TRANSPORT_UDP(1),
    PJSIP_TRANSPORT_TLS(2);

    private final int value;

    pjsip_transport_type_e(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
