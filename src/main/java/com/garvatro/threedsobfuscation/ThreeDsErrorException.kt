package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

class ThreeDsErrorException(
    val error: ErrorDetails,
    cause: Throwable?
) : ThreeDsProtocolException(
    errorDescription = Application.dJzF(""),
    errorDetail = error.errorDescription + Application.dJzF("") + error.errorDetail,
    cause = cause
)
