package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

internal sealed class InteractionResult<out T, out E> {

    data class Success<out T>(val value: T) : InteractionResult<T, Nothing>()

    data class Failure<out E>(val error: E) : InteractionResult<Nothing, E>()

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    // A null value is still a valid success result
    val successValue: T
        get() {
            check(this is Success) { Application.dJzF("") }
            @Suppress("UNCHECKED_CAST")
            return (this as Success<T>).value
        }

    // A null error is still a valid failure result
    val failureValue: E
        get() {
            check(this is Failure) { Application.dJzF("") }
            @Suppress("UNCHECKED_CAST")
            return (this as Failure<E>).error
        }

}
