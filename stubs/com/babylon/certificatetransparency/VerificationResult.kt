// Stand-in for the certificate-transparency library's verification result (not served here):
// the outcome of checking one host's certificate chain against the logs.
package com.babylon.certificatetransparency

/**
 * Success and Failure are plain classes holding a description, unlike the library, whose results
 * are nested subtypes.
 */
sealed class VerificationResult {
    class Success(val description: String) : VerificationResult() {
        override fun toString() = "Success: $description"
    }

    class Failure(val description: String) : VerificationResult() {
        override fun toString() = "Failure: $description"
    }
}
