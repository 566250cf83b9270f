/*
 * Launches MatActivity and can hand it a preselected phone number as an intent extra. startMat
 * simply forwards to afterIntro.
 */
package com.melrizo.whitelabelng.ui.mat

import android.content.Context
import android.content.Intent
import com.melrizo.whitelabelng.data.PhoneNumber
import java.io.Serializable

object MatUtils {

    fun startMat(context: Context, preselectedPhoneNumber: PhoneNumber? = null) {
        afterIntro(context, preselectedPhoneNumber)
    }

    const val HIDE_INTRO = "mathideintro"
    fun afterIntro(context: Context, preselectedPhoneNumber: PhoneNumber? = null) {
        val intent = Intent(context, MatActivity::class.java)
        if (preselectedPhoneNumber != null) {
            // The Serializable cast picks the Serializable putExtra overload, which MatActivity
            // reads back with getSerializableExtra.
            intent.putExtra(EXTRA_PHONE_NUMBER, preselectedPhoneNumber as Serializable)
        }
        context.startActivity(intent)
    }
}
