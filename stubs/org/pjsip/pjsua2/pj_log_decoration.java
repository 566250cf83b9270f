// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// bit flags of what the log adds to each message (LogConfig.setDecor).
package org.pjsip.pjsua2;

public enum pj_log_decoration {
    PJ_LOG_HAS_NEWLINE(1),
    PJ_LOG_HAS_CR(2);

    private final int value;

    pj_log_decoration(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
