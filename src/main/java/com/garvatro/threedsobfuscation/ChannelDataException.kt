package com.garvatro.threedsobfuscation

/** Thrown when the device channel data can't be built. */
class ChannelDataException(message: String, cause: Throwable? = null) : Exception(message, cause)
