/*
 * Generic callback that delivers either a result value of type T or a Throwable.
 */
package com.obvora.external.pulsate.listener

interface IPulsateValueListener<T> {
    fun onSuccess(value: T)
    fun onError(e: Throwable)
}
