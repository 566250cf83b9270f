// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an account's video settings (the stand-in has no video).
package org.pjsip.pjsua2;

public class AccountVideoConfig {
    /** A plain Java object here: there is no native memory to free. */
    public void delete() {
    }
}
