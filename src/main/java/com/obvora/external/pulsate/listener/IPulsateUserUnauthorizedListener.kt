/*
 * One-method callback that carries no data: the call itself is the signal.
 */
package com.obvora.external.pulsate.listener

/**
 * Told when a user who is not authorized opens the inbox.
 */
interface IPulsateUserUnauthorizedListener {
    fun onUnauthorizedAction()
}
