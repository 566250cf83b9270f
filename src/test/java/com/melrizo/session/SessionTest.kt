/*
 * Checks Session sign-in. A number is checked against the chosen country, an SMS code is verified,
 * and the session is stored where a new Session can find it. The second test covers an expired
 * token during deleteUser and a token the server never issued. The Backend rule supplies Core, the
 * server and the codes it issued.
 */
package com.melrizo.session

import android.app.Application
import com.melrizo.Backend
import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    @get:Rule
    val backend = Backend()
    private val cli = "447700900123"

    @Test
    fun wrongCodeIsRefusedThenTheIssuedCodeStoresTheSession() = runBlocking {
        val session = Session(backend.core)
        // 3531234567 isn't a GB number, so login is refused with a message naming the country and
        // the number.
        assertEquals(Pair(false, "not a phone number of GB: 3531234567"), session.loginUser(backend.uk, "3531234567"))
        assertEquals(Pair(true, null), session.loginUser(backend.uk, cli))
        // The verification code the server sent for this cli.
        val code = backend.server.smsCode(cli)
        // Derives a different six-digit code: add 1, wrap 1000000 to 0, then pad. For example,
        // 000999 becomes 001000, and 999999 becomes 000000.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')

        // A wrong code returns the HTTP status with the server's text, and no session is stored.
        assertEquals(Pair(false, "HTTP 400 wrong verification code"), session.verifyUser(cli, wrong, backend.uk))
        assertFalse(session.sessionExists())

        assertEquals(Pair(true, null), session.verifyUser(cli, code, backend.uk))
        assertTrue(session.sessionExists())
        assertEquals(cli, session.cli)
        assertEquals(backend.uk, session.country)
        // A first verification marks the user as just registered.
        assertTrue(session.didJustRegisterFlag)
        assertTrue(session.userLoggedInData.first())
        // A later start finds the stored session.
        assertEquals(session.token, Session(backend.core).token)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndAnUnknownOneLogsOut() = runBlocking {
        // signIn returns an already verified Session.
        val session = backend.signIn(cli)
        backend.server.expireTokens()

        // The 403 makes the session refresh its token and retry the delete.
        session.deleteUser()
        // After the delete, the session is gone and the logged-in flow reads false.
        assertFalse(session.sessionExists())
        assertFalse(session.userLoggedInData.first())
        // The stand-in forgot the user: signing in again registers anew.
        assertTrue(backend.signIn(cli, session).didJustRegisterFlag)

        // A token the stand-in never issued can't be refreshed: the session logs out.
        backend.core.sharedPreferencesEditor.putString(Session.TOKEN_KEY, "forged").commit()
        session.deleteUser()
        assertFalse(session.sessionExists())
    }
}
