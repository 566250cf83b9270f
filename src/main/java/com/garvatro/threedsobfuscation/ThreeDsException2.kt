package com.garvatro.threedsobfuscation

internal class ThreeDsException2(
    message: String,
    errorCode: String?,
    cause: Throwable?
): ApiException(message, errorCode, cause)
