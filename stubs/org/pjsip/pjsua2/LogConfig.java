// Stand-in for the pjsua2 SIP stack (org.pjsip pjsua2 and its native library are not served):
// which messages the endpoint hands to the writer and how it ends them.
package org.pjsip.pjsua2;

public class LogConfig {
    long level = 4;
    /**
     * Unused here; pjsua2 prints messages up to this level to the console.
     */
    long consoleLevel = 4;
    LogWriter writer;
    long decor = pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue() | pj_log_decoration.PJ_LOG_HAS_CR.swigValue();

    public void setLevel(long level) {
        this.level = level;
    }

    public void setConsoleLevel(long consoleLevel) {
        this.consoleLevel = consoleLevel;
    }

    public void setWriter(LogWriter writer) {
        this.writer = writer;
    }

    public long getDecor() {
        return decor;
    }

    public void setDecor(long decor) {
        this.decor = decor;
    }
}
