/*
 * Checks Voice for a signed-in user's VoIP and PSTN calls: starting a call, DTMF, mute and
 * speaker, failure without a config or a rate, charging the balance and storing the call in
 * recents. Each test builds Voice once its config has loaded. Calls start through a callback that
 * idleUntil waits for. Voice is destroyed before the user is stopped. Balances start from the 1.00
 * welcome credit, so each charge is checked as 1.00 minus the expected cost.
 */
package com.melrizo.voice

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import com.melrizo.SignedInUser
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.payment.module_interface.Payment
import com.melrizo.voice.models.Call
import com.melrizo.voice.models.CallType
import com.melrizo.voice.module_interface.Voice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceTest {

    private val user = SignedInUser()
    /**
     * Kept so tearDown can destroy whichever Voice a test built, including one whose config never
     * loaded.
     */
    private var voice: Voice? = null

    @After
    fun tearDown() {
        voice?.tryDestroy()
        user.stop()
    }

    /** Payment (with the welcome credit of 1.00 on the balance) and Voice once its config has loaded. */
    private fun voice(): Pair<Payment, Voice> {
        val (payment, _) = user.payment()
        val voice = Voice(user.retrofit, user.app, null, payment, user.recents, user.session, user.core, user.numberUtils)
        // The config is emitted just before Voice keeps it, so wait until Voice reads it too.
        idleUntil { voice.availableCallTypes.isNotEmpty() }
        this.voice = voice
        return payment to voice
    }

    /**
     * Turns startCall's callback into a returned triple of call, success flag and error. idleUntil
     * runs until the callback has fired, so started is set before it is returned.
     */
    private fun startCall(voice: Voice, dest: String): Triple<Call?, Boolean, Throwable?> {
        var started: Triple<Call?, Boolean, Throwable?>? = null
        voice.startCall(user.app, dest) { call, ok, error -> started = Triple(call, ok, error) }
        idleUntil { started != null }
        return started!!
    }

    /**
     * Waits until the 30-day list holds a call, then takes the details of its first entry.
     */
    private fun lastRecentCall() =
        drive { user.recents.calls.last30DaysRecentCalls.first { it.isNotEmpty() } }.first().details

    @Test
    fun voipCallConnectsTakesDtmfAndMuteAndIsChargedWhenEnded() {
        val (payment, voice) = voice()
        val (call, ok, error) = startCall(voice, "+447700900456")
        assertTrue(ok)
        assertNull(error)
        var ended = false
        // The listener is set only after the call has started, so only ended is tracked.
        call!!.callStateListener = object : Call.CallStateListener {
            override fun connected() {}
            override fun ended() { ended = true }
        }
        // Waits past 1.1 seconds so the stored duration is at least 1.
        idleUntil { call.getDuration() >= 1_100 }
        assertTrue(call.sendDTMF("12#"))
        assertTrue(call.mute(true))
        assertTrue(call.isMute)

        // Ending the call fires ended and stores the call that is read next.
        call.endCall()
        val recent = lastRecentCall()
        assertTrue(ended)
        assertEquals("+447700900456", recent.correspondingCLI)
        assertEquals("wifi", recent.callType)
        assertEquals(1, recent.status)
        assertTrue(recent.duration >= 1)
        assertTrue(runBlocking { payment.getUserBalanceSuspend() })
        // A UK mobile minute at 0.03 leaves 1.00 - 0.03 = 0.97; the 0.03 matches the rate checked
        // in the last test.
        assertEquals(1f - 0.03f, payment.getUserBalanceValue()!!.balance, 0.001f)
    }

    @Test
    fun muteAndSpeakerSetTheGivenStateRatherThanToggling() {
        val (_, voice) = voice()
        val call = startCall(voice, "+447700900456").first!!
        // speaker(false) sets speaker off rather than flipping its state.
        call.speaker(false)
        assertFalse(call.isSpeaker)
        assertTrue(call.mute(true))
        // Muting twice keeps the call muted, where a toggle would have unmuted it.
        assertTrue(call.mute(true))
        assertTrue(call.isMute)
    }

    @Test
    fun voipCallWithoutAVoiceConfigFailsTheCaller() {
        val (payment, _) = user.payment()
        // With the backend stopped before Voice is built, its config never loads.
        user.backend.stop()
        val voice = Voice(user.retrofit, user.app, null, payment, user.recents, user.session, user.core, user.numberUtils)
        this.voice = voice
        val (call, ok, error) = startCall(voice, "+447700900456")
        // The caller gets no call, false and an error.
        assertNull(call)
        assertFalse(ok)
        assertNotNull(error)
    }

    @Test
    fun pstnCallDialsTheAccessNumberAndIsStoredWhenTheLineIsIdleAgain() {
        val (payment, voice) = voice()
        // Switching to PSTN makes startCall dial an access number instead of placing a VoIP call.
        assertTrue(runBlocking { voice.changeCallType(CallType.PSTN) })
        // Granting phone state lets Voice see when the dialled call ends.
        shadowOf(user.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val (_, ok, _) = startCall(voice, "+2348031234567")
        assertTrue(ok)
        val dial = shadowOf(user.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, dial.action)
        // The dial intent targets the access number, while the destination is the number stored in
        // recents.
        assertEquals(Uri.parse("tel:+442079460100"), dial.data)

        val telephony = shadowOf(user.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Going off-hook and then idle 1.1 seconds later ends the PSTN call and stores it.
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        Thread.sleep(1_100)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        val recent = lastRecentCall()
        assertEquals("pstn", recent.callType)
        assertEquals("+2348031234567", recent.correspondingCLI)
        assertEquals(1, recent.status)
        // A Nigerian mobile minute: 0.12 and a connection fee of 0.05.
        assertTrue(runBlocking { payment.getUserBalanceSuspend() })
        // 1.00 - (0.12 + 0.05) = 0.83.
        assertEquals(1f - 0.17f, payment.getUserBalanceValue()!!.balance, 0.001f)
    }

    @Test
    fun refusedSetUpCallFailsTheCallerAndRatesComeFromTheTable() {
        val (_, voice) = voice()
        // +81312345678 has no rate, so the set-up is refused and no call is created.
        val (call, ok, error) = startCall(voice, "+81312345678")
        assertNull(call)
        assertFalse(ok)
        // The error names the number in its 00-prefixed form.
        assertEquals("no rate for 0081312345678", error?.message)

        val ukMobile = runBlocking { voice.ratesUtil.getRatesForNumber("+447700900456") }!!
        // Rates are matched by prefix, 447 here and 2348 below, and each prefix has its own rate.
        assertEquals("447", ukMobile.getDelimitedCode())
        assertEquals(0.03f, ukMobile.getRate(), 0.0001f)
        val ngMobile = runBlocking { voice.ratesUtil.getRatesForNumber("+2348031234567") }!!
        assertEquals("2348", ngMobile.getDelimitedCode())
        assertEquals(0.12f, ngMobile.getRate(), 0.0001f)
        assertEquals(0.05f, ngMobile.getConnectionFee(), 0.0001f)
    }
}
