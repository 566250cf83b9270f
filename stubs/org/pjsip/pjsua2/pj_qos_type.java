// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the traffic class of a transport.
package org.pjsip.pjsua2;

public enum pj_qos_type {
    PJ_QOS_TYPE_VOICE(1);

    private final int value;

    pj_qos_type(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
