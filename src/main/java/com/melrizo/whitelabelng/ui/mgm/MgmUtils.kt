/*
 * Decides whether opening the Mgm flow shows the intro screen or goes straight to MgmActivity, and
 * wraps calls to the Mgm service. startMgm reads a Boolean flag from Core's shared preferences,
 * and hideIntro writes that same flag. Once hideIntro has run, later startMgm calls skip
 * MgmIntroActivity and go through afterIntro instead.
 */
package com.melrizo.whitelabelng.ui.mgm

import android.content.Context
import android.content.Intent
import com.melrizo.core.module_interface.Core
import com.melrizo.mgm.module_interface.Mgm
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.EntryPoints

object MgmUtils {
    /**
     * Preference key for the intro flag; reads default to false, so the intro keeps showing until
     * hideIntro stores true.
     */
    private const val HIDE_INTRO = "mgm_hide_intro"

    fun startMgm(context: Context, core: Core) {
        if(core.sharedPreferences.getBoolean(HIDE_INTRO, false)){
            afterIntro(context)
        } else {
            context.startActivity(Intent(context, MgmIntroActivity::class.java))
        }
    }

    fun hideIntro(context: Context) {
        // No Core is passed in here, so it is resolved through a Hilt entry point on the
        // application context; apply() writes the flag asynchronously.
        EntryPoints.get(context.applicationContext, Utils.UtilsEPInterface::class.java).core()
            .sharedPreferences.edit().putBoolean(HIDE_INTRO, true).apply()
    }

    fun afterIntro(context: Context){
        context.startActivity(Intent(context, MgmActivity::class.java))
    }

    private suspend fun getShareCode(mgm: Mgm): String {
        val mgmServiceStatusDto = mgm.getMgmServiceStatus()
        val mgmReferralText = mgmServiceStatusDto?.mgmReferralText
        val mgmReferralCode = mgmServiceStatusDto?.mgmReferralCode
        // With a null status both values interpolate as "null", which gives the text "null null".
        return "$mgmReferralText $mgmReferralCode"
    }

    suspend fun claimReferralBonus(referralCode: String, mgm: Mgm): String {
        return mgm.claimReferralBonus(referralCode)
    }

    suspend fun showReferralUI(mgm: Mgm): Boolean {
        // The !! throws a NullPointerException when the status or its bonus flag is null.
        return mgm.getMgmServiceStatus()?.mgmRefereeBonusAvailable!!
    }

    fun shouldMgmButtonBeShown(contactsCount: Int): Boolean{
        // Only a count of exactly zero hides the button; any other value, negatives included,
        // shows it.
        if(contactsCount == 0){
            return false
        }
        return true
    }
}
