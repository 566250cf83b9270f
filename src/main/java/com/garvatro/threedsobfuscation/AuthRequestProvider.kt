/*
 * Asks the session for a new AuthRequest on each call, passing the security provider it should
 * use.
 */
package com.garvatro.threedsobfuscation

import java.security.Provider

/** Builds the [AuthRequest] of the session's next challenge message. */
internal class AuthRequestProvider(private val session: AuthenticationSession) {

    fun create(provider: Provider): AuthRequest = session.createAuthRequest(provider)
}
