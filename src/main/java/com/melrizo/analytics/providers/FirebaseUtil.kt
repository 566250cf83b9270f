package com.melrizo.analytics.providers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.models.EventAttributeMask

class FirebaseUtil (private val context: Context, private val eac: EventAttributeConfig, private val userCli: String?){
    init {
        // The Firebase user ID is set once at construction, using userCli as given, including
        // null.
        FirebaseAnalytics.getInstance(context).setUserId(userCli)
    }

    /**
     * Firebase specific analytics support for a Topup Success event
     */
    fun topUpSuccess (creditedAmount: Float) {
        // This shares EVENT_TOPUP_MASK with the Facebook topup event, so disabling that mask stops
        // both.
        if (eac.isEnabled(EventAttributeMask.EVENT_TOPUP_MASK)) {
            Bundle().apply {
                putFloat("amount", creditedAmount)
            }.also {
                FirebaseAnalytics.getInstance(context).logEvent("topup", it)
            }
        }
    }

    /**
     * Firebase specific analytics support for a Call Success event
     */
    fun callSuccess () {
        if (eac.isEnabled(EventAttributeMask.EVENT_CALL_SUCCESS_MASK)) {
            // The literal name matches EVENT_CALL_SUCCESS, so the two must be changed together.
            FirebaseAnalytics.getInstance(context).logEvent("call_success", null)
        }
    }

    /**
     * Firebase specific analytics support for a Referral Share event
     */
    fun referralShare () {
        if (eac.isEnabled(EventAttributeMask.EVENT_REFERRAL_SHARE_MASK)) {
            FirebaseAnalytics.getInstance(context).logEvent("referral_share", null)
        }
    }

    /**
     * Firebase specific analytics support for a Referral Copy event
     */
    fun referralCopy() {
        if (eac.isEnabled(EventAttributeMask.EVENT_REFERRAL_COPY_MASK)) {
            FirebaseAnalytics.getInstance(context).logEvent("referral_copy", null)
        }
    }
}
