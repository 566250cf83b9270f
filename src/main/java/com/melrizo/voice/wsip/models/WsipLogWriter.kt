package com.melrizo.voice.wsip.models

import org.pjsip.pjsua2.LogEntry
import org.pjsip.pjsua2.LogWriter

/**
 * Log writer that prints pjsua2 log entries to standard output.
 */

class WsipLogWriter() : LogWriter() {

    /**
     * Stored here, while write only prints to standard output.
     */
    var inf: WsipLogWriterInterface? = null

    constructor(_inf: WsipLogWriterInterface?) : this() {
        inf = _inf
    }


    /**
     * Called for each entry at or below the configured log level.
     */
    override fun write(entry: LogEntry) {
        println(entry.getMsg())
    }

}
