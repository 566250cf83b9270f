// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the TLS part of a transport's settings.
package org.pjsip.pjsua2;

public class TlsConfig {
    pj_qos_type qosType;

    public void setQosType(pj_qos_type qosType) {
        this.qosType = qosType;
    }
}
