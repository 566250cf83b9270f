// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// where an account registers.
package org.pjsip.pjsua2;

public class AccountRegConfig {
    String registrarUri = "";

    public void setRegistrarUri(String registrarUri) {
        this.registrarUri = registrarUri;
    }
}
