package com.garvatro.threedsobfuscation

/** The authentication session lacks a value the current step needs. */
internal class InvalidSessionException(code: String, message: String?) : ProcessErrorException(code, message)
