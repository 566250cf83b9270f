package com.garvatro.threedsobfuscation

internal class ThreeDsException2(
    code: String,
    message: String? = null,
    cause: Throwable? = null
): ApiException(code, message, cause)
