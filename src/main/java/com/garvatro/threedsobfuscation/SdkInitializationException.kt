package com.garvatro.threedsobfuscation

/** The SDK could not be initialised. */
class SdkInitializationException(message: String, cause: Throwable? = null) : Exception(message, cause)
