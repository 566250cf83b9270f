/*
 * Certificate transparency logger that writes each host and its verification result as a debug
 * line tagged okHttp.
 */
package com.garvatro.threedsobfuscation

import com.babylon.certificatetransparency.CTLogger
import com.babylon.certificatetransparency.VerificationResult

internal class CertificateLogger : CTLogger {
    override fun log(host: String, result: VerificationResult) {
        SessionLogger.logDebug("CTLogger $host -> $result", "okHttp")
    }
}
