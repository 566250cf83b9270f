// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// what Account.getInfo reports.
package org.pjsip.pjsua2;

public class AccountInfo {
    /**
     * pjsua2's AccountInfo has more fields.
     */
    private final boolean regIsActive;

    AccountInfo(boolean regIsActive) {
        this.regIsActive = regIsActive;
    }

    public boolean getRegIsActive() {
        return regIsActive;
    }
}
