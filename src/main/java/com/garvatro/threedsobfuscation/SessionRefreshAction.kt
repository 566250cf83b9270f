/*
 * Invoking it sets the session's isClosed flag from provider.isChallenge().
 */
package com.garvatro.threedsobfuscation

internal class SessionRefreshAction(
    val session: JobLauncher,
) {

    suspend operator fun invoke() {
        session.isClosed = session.provider.isChallenge()
    }
}
