// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// receives the endpoint's log messages (set with LogConfig.setWriter).
package org.pjsip.pjsua2;

public abstract class LogWriter {
    public abstract void write(LogEntry entry);
}
