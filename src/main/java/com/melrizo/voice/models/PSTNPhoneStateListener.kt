/*
 * Does the same carrier-call logging as the TelephonyCallback variant through the older
 * PhoneStateListener. Off-hook is guarded here, so repeated off-hook reports keep the first start
 * time. The first idle after that writes the recent call, refreshes the balance and stops
 * listening with LISTEN_NONE.
 */
package com.melrizo.voice.models

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.melrizo.contacts.NumberUtils
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.module_interface.Recents

class PSTNPhoneStateListener(
    private val context: Context,
    private val dest: String,
    private val callRequestID: String,
    private val paymentInstance: Payment,
    private val recentsInstance: Recents,
    private val numberUtils: NumberUtils
) : PhoneStateListener() {

    private var inCall = false

    private var startCallTimestamp: Long = 0L
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        when (state) {
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                if (!inCall) {
                    inCall = true
                    startCallTimestamp = System.currentTimeMillis()
                }
            }

            // Idle without a prior off-hook is ignored.
            TelephonyManager.CALL_STATE_IDLE -> {
                if (inCall) {
                    inCall = false
                    createRecent()
                    paymentInstance.getUserBalance()
                    val tm =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    tm.listen(this, PhoneStateListener.LISTEN_NONE)
                }
            }
        }
    }

    /**
     * Duration and start time are in whole seconds. The last argument is 1 only when at least one
     * full second passed.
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
