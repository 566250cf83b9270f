/*
 * Applied to a CTInterceptorBuilder, puts hosts matching "*.*" under certificate transparency
 * checks and reports through a CertificateLogger.
 */
package com.garvatro.threedsobfuscation

import com.babylon.certificatetransparency.CTInterceptorBuilder

internal object CertificateTransparencyConfig : (CTInterceptorBuilder) -> Unit {
    override fun invoke(builder: CTInterceptorBuilder) {
        with(builder) { +"*.*" }
        builder.setLogger(CertificateLogger())
    }
}
