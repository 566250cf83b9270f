/*
 * Follows one carrier call through TelephonyCallback states to log it afterwards. Each off-hook
 * report restarts the start timestamp. The first idle after off-hook logs a recent call, refreshes
 * the user balance and unregisters the callback, so an instance serves a single call.
 */
package com.melrizo.voice.models

import android.content.Context
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import com.melrizo.contacts.NumberUtils
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.module_interface.Recents

class PSTNCallStateListener(
    private val context: Context,
    private val dest: String,
    private val callRequestID: String,
    private val paymentInstance: Payment,
    private val recentsInstance: Recents,
    private val numberUtils: NumberUtils
) : TelephonyCallback(), TelephonyCallback.CallStateListener {

    private var inCall = false
    private var startCallTimestamp: Long = 0L

    override fun onCallStateChanged(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                inCall = true
                startCallTimestamp = System.currentTimeMillis()
            }

            // inCall ignores an idle that comes before any off-hook.
            TelephonyManager.CALL_STATE_IDLE -> {
                if (inCall) {
                    inCall = false
                    createRecent()
                    paymentInstance.getUserBalance()
                    val tm =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    tm.unregisterTelephonyCallback(this)
                }
            }
        }
    }

    /**
     * Example: start at 1,000,000 ms and idle at 1,045,900 ms logs 45 seconds with flag 1; idle at
     * 1,000,800 ms logs 0 and flag 0. The contact id comes from the cache, or dest when none is
     * found.
     */
    private fun createRecent() {
        recentsInstance.calls.addRecentCall(
            callRequestID,
            dest,
            CallType.PSTN.toString(),
            (System.currentTimeMillis() - startCallTimestamp) / 1000,
            numberUtils.getContactWithPhoneNumberFromCache(dest)?.first?.contactId?.toString()
                ?: dest,
            "",
            startCallTimestamp / 1000,
            if (((System.currentTimeMillis() - startCallTimestamp) / 1000) > 0) 1 else 0
        )
    }
}
