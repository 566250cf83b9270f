// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// the user agent's settings.
package org.pjsip.pjsua2;

public class UaConfig {
    String userAgent = "";

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
