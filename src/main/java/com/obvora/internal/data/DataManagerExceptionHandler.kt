/*
 * Reports coroutine failures in the data layer by passing each exception to the New Relic manager
 * taken from the provider's dependency graph.
 */
package com.obvora.internal.data

import com.obvora.internal.PulsateProvider

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passing CoroutineExceptionHandler.Key as the key lets coroutines find this element as their
 * exception handler.
 */
class DataManagerExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception);
    }
}
