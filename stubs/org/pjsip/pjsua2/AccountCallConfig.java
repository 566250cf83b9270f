// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// an account's session-timer settings, in seconds (only kept: stand-in calls are not refreshed).
package org.pjsip.pjsua2;

public class AccountCallConfig {
    int timerMinSESec;
    int timerSessExpiresSec;

    public void setTimerMinSESec(int timerMinSESec) {
        this.timerMinSESec = timerMinSESec;
    }

    public void setTimerSessExpiresSec(int timerSessExpiresSec) {
        this.timerSessExpiresSec = timerSessExpiresSec;
    }
}
