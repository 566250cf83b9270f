package com.garvatro.eventlogger.network.model

/** Result of sending events: the server took them, refused them, or the request failed. */
sealed class Deferred<out T> {
    class Success<out T>(val value: T) : Deferred<T>()
    class Failure(val reason: String) : Deferred<Nothing>()
    class Error(val throwable: Throwable) : Deferred<Nothing>()
}
