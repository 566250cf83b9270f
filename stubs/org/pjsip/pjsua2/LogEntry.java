// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// one log message handed to a LogWriter.
package org.pjsip.pjsua2;

public class LogEntry {
    private final String msg;

    LogEntry(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
