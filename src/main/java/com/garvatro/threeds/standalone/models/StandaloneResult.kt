package com.garvatro.threeds.standalone.models

sealed class StandaloneResult<out T, out E> {

    /**
     * Success.
     * @property value Value on success.
     */
    data class Success<T>(val value: T) : StandaloneResult<T, Nothing>()

    /**
     * Failure.
     * @property error Error on failure.
     */
    data class Failure<E>(val error: E) : StandaloneResult<Nothing, E>()
}
