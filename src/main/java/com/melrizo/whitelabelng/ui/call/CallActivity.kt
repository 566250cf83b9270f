/*
 * Runs the in-call screen. On creation it asks the view model to start a call to the number passed
 * in the launch extras, then either binds the resulting call and its contact to the layout or
 * shows an invalid-number dialog that tears down SIP and closes. Call-state callbacks, button
 * listeners and a one-second timer all push changes through binding fields followed by
 * invalidateAll. A proximity wake lock is held from creation until onDestroy, which also cancels
 * the shared timer job so the repeating timer loop stops.
 */
package com.melrizo.whitelabelng.ui.call

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melrizo.contacts.NumberUtils
import com.melrizo.voice.models.Call
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ActivityCallBinding
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CallActivity : Hilt_CallActivity() {
    lateinit var binding: ActivityCallBinding
    /**
     * Acquired in setupProximity and released in onDestroy, but only if it is still held.
     */
    private var wakelock: PowerManager.WakeLock? = null
    /**
     * Parent of every timer coroutine; each iteration is launched under it, so cancelling it ends
     * the loop.
     */
    private val timerJob = Job()


    @Inject
    lateinit var numberUtils: NumberUtils

    internal val viewModel: CallViewModel by viewModels()

    @Inject
    lateinit var voice: Voice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call)
        setContentView(binding.root)

        // MARK: starts a call as soon as the activity is created.
        val destContact = with(Utils) { getSerializable("DESTINATION_NUMBER_KEY", PhoneNumber::class.java) }
        // Inside callMade, a null viewModel.call decides the branch: non-null sets up the call UI,
        // null shows the invalid-number dialog.
        viewModel.startCall(this, destContact?.rawNumber, callMade = {
            val call = viewModel.call
            // Setup the UI once the call starts
            if (call != null) {
                binding.call = call
                // The cache lookup yields a pair whose first element is the device contact,
                // possibly null, which is converted for the binding.
                val callerContact = numberUtils.getContactWithPhoneNumberFromCache(call.dest)
                val callerContactWithoutNumber = Contact.fromDeviceContact(callerContact?.first)
                binding.callContact = callerContactWithoutNumber
                call.callStateListener = object : Call.CallStateListener {
                    override fun connected() {
                        binding.confirmed = true
                        binding.invalidateAll()
                    }

                    override fun ended() {
                        binding.disconnected = true
                        // Finishing is deferred two seconds, so the disconnected state stays on
                        // screen briefly.
                        callDone()
                        binding.invalidateAll()
                    }
                }

                binding.invalidateAll()

            } else {
                // Clean-up the call and exit the activity
                val destroySipAndShutDown = {
                    viewModel.destroySip()
                    finish()
                }

                InvalidNumberDialogFragment.display(supportFragmentManager, destroySipAndShutDown)

            }
        })

        // Note whether the selected call type is a data call
        val selectedCallType = voice.getSelectedCallType()
        binding.isDataCall = selectedCallType.isDATA()
        binding.invalidateAll()

        // Starting state: keypad hidden, ringing, neither confirmed nor disconnected. connected()
        // and ended() later set confirmed and disconnected.
        binding.keypadShown = false
        binding.ringing = true
        binding.confirmed = false
        binding.disconnected = false
        binding.invalidateAll()

        setupProximity()

        init()

        // Timer Loop
        timerLoop()
    }

    override fun onDestroy() {
        super.onDestroy()
        timerJob.cancel()
        wakelock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    internal fun timerLoop() {

        // Each pass waits one second off the main thread, then refreshes the bindings on the main
        // thread and starts the next pass.
        CoroutineScope(Dispatchers.IO + timerJob).launch {
            delay(1000)
            CoroutineScope(Dispatchers.Main + timerJob).launch {
                binding.invalidateAll()
                timerLoop()
            }
        }
    }

    private fun setupProximity() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // This lock turns the screen off while the proximity sensor is covered. It is acquired
        // with no timeout.
        wakelock = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "com.melrizo.whitelabelng:CallScreen",
        )
        wakelock?.let {
            it.acquire()
        }
    }

    private fun init() {
        binding.ikMute.setOnClickListener {
            viewModel.toggleMute()
            binding.isMute = viewModel.isMute()
            binding.invalidateAll()
        }

        binding.ikToggleKeypad.setOnClickListener {
            // onCreate sets keypadShown to false before these listeners exist, so the non-null
            // assertion holds.
            binding.keypadShown = !binding.keypadShown!!
        }

        binding.ikSpeaker.setOnClickListener {
            viewModel.toggleSpeaker()
            binding.isSpeaker = viewModel.isSpeaker()
            binding.invalidateAll()
        }

        // With a live call, ending it lets ended() close the screen after its delay. Without one,
        // SIP is destroyed and the activity finishes at once.
        binding.ikEndCall.setOnClickListener {
            if (viewModel.call != null) {
                viewModel.endCall()
            } else {
                viewModel.destroySip()
                finish()
            }
        }

        binding.invalidateAll()
    }

    internal fun callDone() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            finish()
        }, 2000)
    }

    override fun onBackPressed() {

        // Back behaves the same as the end-call button.
        if (viewModel.call != null) {
            viewModel.endCall()
        } else {
            viewModel.destroySip()
            finish()
        }
    }

    fun keyPressed(view: View) {
        // Only TextKey views whose playTone returns true add a character.
        if (view is TextKey && view.playTone()) {
            val keyCode = view.keyCode
            val keyText = when (keyCode) {
                KeyEvent.KEYCODE_STAR -> "*"
                KeyEvent.KEYCODE_POUND -> "#"
                else -> {
                    (keyCode - KeyEvent.KEYCODE_0).toString()
                }
            }
            // Appends to the on-screen digits, starting from empty when null, and sends the same
            // character as DTMF.
            binding.typed = (binding.typed ?: "") + keyText
            viewModel.sendDTMF(keyText)
        }
    }
}
