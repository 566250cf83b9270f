/*
 * Covers the invite-friends flow and referral redemption on a signed-in app, reading each user's
 * referral code through the Mgm module's status call. code() uses host.session's Retrofit, so it
 * returns the code of whoever signed in most recently and must follow a sign-in. This texts
 * differs from ContactsCallsTest's: it drops views that are not shown on screen and keeps blank
 * texts.
 */
package com.melrizo.whitelabelng

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.mgm.module_interface.Mgm
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileFragment
import com.melrizo.whitelabelng.ui.mgm.MgmActivity
import com.melrizo.whitelabelng.ui.mgm.MgmIntroActivity
import com.melrizo.whitelabelng.ui.mgm.MgmUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Invite friends (intro, code, copy, share) and redeeming a friend's code from the profile, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MgmScreenTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    private fun code(): String = drive { Mgm(host.session.authRetrofit!!).getMgmServiceStatus()!!.mgmReferralCode }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCodeIsShownCopiedAndSharedAndTheIntroCanBeSkipped() {
        val nav = host.nav("447700900111")
        // Read after nav has signed this user in, so it is this user's code.
        val code = code()
        MgmUtils.startMgm(nav, nav.core)
        val intro = host.follow(nav) as MgmIntroActivity
        // Ticking "don't show again" here is what lets the second start skip the intro.
        intro.findViewById<CheckBox>(R.id.cb_dont_show_again).isChecked = true
        intro.findViewById<View>(R.id.btn_continue).performClick()
        val mgm = host.follow(intro) as MgmActivity
        val shown = mgm.findViewById<TextView>(R.id.txt_share_code)
        idleUntil { shown.text.toString() == code }
        assertEquals(code, shown.text.toString())

        mgm.findViewById<View>(R.id.btn_copy_code).performClick()
        // The copy button must put exactly the code into the first clip item.
        assertEquals(code, host.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        mgm.findViewById<View>(R.id.btn_share_code).performClick()
        val chooser = shadowOf(mgm).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        // "Don't show again" was ticked: the next start goes straight to the code.
        MgmUtils.startMgm(nav, nav.core)
        assertEquals(MgmActivity::class.java.name, shadowOf(nav).nextStartedActivity.component?.className)
    }

    @Test
    fun aFriendsCodeIsRedeemedOnceFromTheProfile() {
        // The friend signs in first so code() returns the friend's code; nav then signs in the
        // user who redeems it.
        host.signIn("447700900333")
        val friendsCode = code()
        val nav = host.nav("447700900444")
        nav.findViewById<View>(R.id.ll_profile).performClick()
        idleUntil { nav.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProfileFragment }
        val view = nav.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        val section = view.findViewById<View>(R.id.ll_referral_code)
        idleUntil { section.isShown }
        assertTrue(section.isShown)
        view.findViewById<View>(R.id.rel_referral_code).performClick()
        val apply = view.findViewById<View>(R.id.btn_referral_apply)

        // An empty code is refused before it reaches the stand-in.
        apply.performClick()
        idleUntil(500) { false }
        assertTrue(texts(section).contains(nav.getString(R.string.referral_code_missing)))
        // The bonus is still available, so the empty attempt used nothing up.
        assertTrue(drive { Mgm(host.session.authRetrofit!!).getMgmServiceStatus()!!.mgmRefereeBonusAvailable })

        // The code is padded with spaces, so it must be trimmed before it is sent for redemption
        // to succeed.
        view.findViewById<EditText>(R.id.et_referral_code).setText(" $friendsCode ")
        apply.performClick()
        idleUntil { texts(section).contains("2.00 of credit added") }
        assertTrue(texts(section).containsAll(listOf(nav.getString(R.string.referral_code_success), "2.00 of credit added")))
        // performClick runs the listener even on a disabled view, so the next click still tries a
        // second redemption.
        assertFalse(apply.isEnabled)

        // A second redemption is refused by the stand-in.
        apply.performClick()
        idleUntil { texts(section).contains(nav.getString(R.string.referral_code_fail)) }
        assertTrue(texts(section).contains(nav.getString(R.string.referral_code_fail)))
    }
}
