// Stand-in for the certificate-transparency library's interceptor builder (not served here):
// only the members the 3-D Secure code calls. It records the hosts to check and the logger.
package com.babylon.certificatetransparency

/**
 * Only records the hosts and the logger; unlike the library's builder it has no build(), so no
 * interceptor is made and no certificate is ever checked.
 */
class CTInterceptorBuilder {

    val includedHosts = mutableListOf<String>()

    var logger: CTLogger? = null
        private set

    /** Adds a host pattern (e.g. "*.example.com") whose certificates must be logged. */
    operator fun String.unaryPlus() {
        includedHosts += this
    }

    fun setLogger(logger: CTLogger): CTInterceptorBuilder {
        this.logger = logger
        return this
    }
}
