// Stand-in for the certificate-transparency library's logger callback (not served here).
package com.babylon.certificatetransparency

interface CTLogger {
    fun log(host: String, result: VerificationResult)
}
