// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the SIP status codes (RFC 3261) the stand-in answers with.
package org.pjsip.pjsua2;

/**
 * Only four of pjsip's many SIP status codes exist in this stub.
 */
public enum pjsip_status_code {
    PJSIP_SC_TRYING(100),
    PJSIP_SC_OK(200),
    PJSIP_SC_REQUEST_TERMINATED(487),
    PJSIP_SC_SERVICE_UNAVAILABLE(503);

    private final int value;

    pjsip_status_code(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
