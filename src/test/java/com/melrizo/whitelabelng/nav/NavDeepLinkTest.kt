/*
 * Runs one test per deep-link name that NavActivity understands, each opened in two ways. The
 * plain form goes through host.nav, and the feed form goes through host.launch. After idling,
 * opened classifies the result. It is the first started activity that has a component, else the
 * top dialog other than the welcome-credit popup, else the fragment in the tab container. The
 * expected class for each name comes from links.
 */
package com.melrizo.whitelabelng.nav

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.freecredit.FreeCreditRewardDialogFragment
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileFragment
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsFragment
import com.melrizo.whitelabelng.ui.fragments.send.SendFragment
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog
import com.melrizo.whitelabelng.ui.mat.MatActivity
import com.melrizo.whitelabelng.ui.mgm.MgmIntroActivity
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.settings.SettingsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Each deep link NavActivity handles, as callingcard://<name> and as its feed form
 * callingcard://tofeeditem_<name>, opens its tab (the fragment shown), dialog or screen.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class NavDeepLinkTest(private val name: String, private val opens: Class<*>) {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()

        /**
         * Each array is the pair of constructor arguments. The {0} pattern names each run after
         * its link.
         */
        @JvmStatic
        @Parameters(name = "{0}")
        fun links() = listOf(
            arrayOf("recents", RecentsFragment::class.java),
            arrayOf("send", SendFragment::class.java),
            arrayOf("invite", MgmIntroActivity::class.java),
            arrayOf("profile", ProfileFragment::class.java),
            arrayOf("airtimetopup", MatActivity::class.java),
            arrayOf("home", HomeFragment::class.java),
            arrayOf("helpandsupport", HelpSupportDialog::class.java),
            arrayOf("settings", SettingsDialogFragment::class.java),
            arrayOf("topup", AddCreditActivity::class.java),
            arrayOf("account", ProfileFragment::class.java),
            // A name NavActivity does not know leaves it on the home tab.
            arrayOf("unknown", HomeFragment::class.java),
        )
    }

    /**
     * The explicit component sends the intent to NavActivity, while the data carries the link it
     * parses.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), host.app, NavActivity::class.java)

    /**
     * What [nav] shows or started: a started screen (not a permission request), else the top
     * dialog (not the welcome-credit popup, which comes when its answer does), else the tab's fragment.
     */
    private fun opened(nav: NavActivity): Class<*> {
        // Idling lets NavActivity act on the link before anything is inspected.
        ShadowLooper.idleMainLooper()
        // Drains the started intents, skipping any without a component, which the KDoc identifies
        // as permission requests. The first explicit one names the started screen's class.
        generateSequence { shadowOf(nav).nextStartedActivity }.firstOrNull { it.component != null }
            ?.let { return Class.forName(it.component!!.className) }
        val fm = nav.supportFragmentManager
        // The last added dialog wins. The welcome popup is skipped because its arrival depends on
        // a back-end answer, not on the link.
        return (fm.fragments.lastOrNull { it is DialogFragment && it !is FreeCreditRewardDialogFragment }
            ?: fm.findFragmentById(R.id.fragment_container))!!.javaClass
    }

    @Test
    fun opensItsTabOrScreen() {
        // Both forms of the same name must open the same class, for example "topup" and its
        // "tofeeditem_" form both opening AddCreditActivity.
        assertEquals(opens, opened(host.nav(intent = link("callingcard://$name"))))
        assertEquals(opens, opened(host.launch(NavActivity::class.java, link("callingcard://tofeeditem_$name"))))
    }
}
