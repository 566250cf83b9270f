package com.garvatro.threeds

import com.garvatro.threeds.domain.model.AuthenticationResult

/** Receives the final result of an authentication or challenge. */
fun interface AuthenticationCallback {
    fun onAuthenticationResult(result: AuthenticationResult)
}
