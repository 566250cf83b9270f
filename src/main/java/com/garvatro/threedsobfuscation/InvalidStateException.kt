package com.garvatro.threedsobfuscation

/** The SDK was used before the state a step needs was set up. */
internal class InvalidStateException(code: String, message: String?) : ProcessErrorException(code, message)
