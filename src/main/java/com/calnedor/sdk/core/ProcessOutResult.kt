package com.calnedor.sdk.core

/**
 * Outcome of a payment client call: the value on success, or the failure [POFailure.Code] with the
 * gateway's message.
 */
sealed class ProcessOutResult<out T> {

    data class Success<T>(val value: T) : ProcessOutResult<T>()

    data class Failure(
        val code: POFailure.Code,
        val message: String? = null,
        val cause: Exception? = null
    ) : ProcessOutResult<Nothing>()
}

object POFailure {

    /**
     * Failure kinds. The gateway's own error type is kept as the raw value of the kinds it
     * answers with; the others happen on the device.
     */
    sealed class Code {
        data class Authentication(val type: String) : Code()
        data class NotFound(val type: String) : Code()
        data class Validation(val type: String) : Code()
        data class Generic(val type: String) : Code()
        data class Internal(val type: String = "internal") : Code()
        object NetworkUnreachable : Code()
        object Timeout : Code()
        object Cancelled : Code()
    }
}

/** The code as a string, the key ErrorMapper looks messages up by. */
val POFailure.Code.rawValue: String
    get() = when (this) {
        is POFailure.Code.Authentication -> type
        is POFailure.Code.NotFound -> type
        is POFailure.Code.Validation -> type
        is POFailure.Code.Generic -> type
        is POFailure.Code.Internal -> type
        POFailure.Code.NetworkUnreachable -> "network.unreachable"
        POFailure.Code.Timeout -> "network.timeout"
        POFailure.Code.Cancelled -> "cancelled"
    }
