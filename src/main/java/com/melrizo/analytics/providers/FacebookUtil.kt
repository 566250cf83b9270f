/*
 * Sends a top-up event to Facebook's AppEventsLogger only when EVENT_TOPUP_MASK is enabled,
 * packing the outcome and amounts into a Bundle.
 */
package com.melrizo.analytics.providers

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.models.EventAttributeMask

class FacebookUtil (context: Context, private val eac: EventAttributeConfig){
    private val logger = AppEventsLogger.newLogger(context)

    /**
     * Facebook support for Top Up event
     */
    fun topUp (success: Boolean, amount: Float, chargeAmount : Float?, topupAmount: Float?) {
        if (eac.isEnabled(EventAttributeMask.EVENT_TOPUP_MASK)) {
            Bundle().apply {
                putBoolean(FB_EVENT_TOPUP_SUCCESS, success)
                putFloat(FB_EVENT_TOPUP_SELECTED_AMOUNT, amount)
                // Charge and credited amounts are optional; a null leaves that key out of the
                // Bundle rather than sending a default.
                chargeAmount?.let {
                    putFloat(FB_EVENT_TOPUP_CHARGE_AMOUNT, it)
                }
                topupAmount?.let {
                    putFloat(FB_EVENT_TOPUP_CREDITED_AMOUNT, it)
                }
            }.also {
                // One event name covers both success and failure; the boolean in the Bundle tells
                // them apart.
                logger.logEvent("topup", it)
            }
        }
    }
}
