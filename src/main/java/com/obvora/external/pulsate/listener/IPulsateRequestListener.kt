/*
 * Callback for a request that reports either plain success or a Throwable failure.
 */
package com.obvora.external.pulsate.listener

interface IPulsateRequestListener {
    fun onSuccess()
    fun onError(e: Throwable)
}
