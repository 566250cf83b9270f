// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the settings of a SIP transport made by Endpoint.transportCreate.
package org.pjsip.pjsua2;

public class TransportConfig {
    int port;
    pj_qos_type qosType;
    private final TlsConfig tlsConfig = new TlsConfig();

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Only kept here; pjsua2 applies it to the socket.
     */
    public void setQosType(pj_qos_type qosType) {
        this.qosType = qosType;
    }

    public TlsConfig getTlsConfig() {
        return tlsConfig;
    }
}
