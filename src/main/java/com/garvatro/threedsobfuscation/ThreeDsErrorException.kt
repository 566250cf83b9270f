/*
 * Protocol exception carrying ErrorDetails, whose description joins errorDescription, a fixed
 * string and errorDetail, with an optional cause.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

class ThreeDsErrorException(
    val error: ErrorDetails,
    cause: Throwable?
) : ThreeDsProtocolException(
    message = Application.dJzF(""),
    description = error.errorDescription + Application.dJzF("") + error.errorDetail,
    cause = cause
)
