/*
 * Checks the profile tab's help and support dialog and its privacy row for a signed-in user. Each
 * page opens in a web-view dialog, and its URL is built from host.backend's base URL and the GB
 * country code. E-mail and call actions are checked through the intents the activity starts, with
 * Robolectric recording them instead of launching anything. Each test signs in its own number, so
 * back-end state is not shared between tests.
 */
package com.melrizo.whitelabelng.nav

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog
import com.melrizo.whitelabelng.ui.utils.popuptwooption.TwoOptionDialogFragment
import com.melrizo.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Profile -> help and support, and the privacy row, against the back-end stand-in's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HelpTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    /**
     * Opens the profile tab and idles so its rows exist before they are clicked.
     */
    private fun profile(cli: String): NavActivity {
        val nav = host.nav(cli)
        nav.findViewById<View>(R.id.ll_profile).performClick()
        ShadowLooper.idleMainLooper()
        return nav
    }

    /** The URL the page dialog's web view was given, once it has one. */
    private fun NavActivity.page(): String {
        val web = dialog<WebViewDialog>().requireView().findViewById<WebView>(R.id.wv_terms)
        // The URL is set asynchronously after the dialog's view exists, so the helper waits until
        // one is recorded.
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun helpOpensTheFaqPageEmailsAndCallsSupport() {
        val nav = profile("447700900401")
        nav.findViewById<View>(R.id.rel_help).performClick()
        val help = nav.dialog<HelpSupportDialog>().requireView()
        // Unlike the other pages, the service status page comes from a string resource and is
        // loaded as soon as the dialog shows.
        assertEquals(nav.getString(R.string.service_status_url), shadowOf(help.findViewById<WebView>(R.id.wv_service_status)).lastLoadedUrl)
        assertTrue(texts(help).contains("Mon-Fri 09:00-17:00"))

        tap(help.findViewById(R.id.rel_faq))
        assertEquals(host.backend.baseUrl() + "public/pages/faq?country-code=GB", nav.page())
        assertTrue(texts(nav.dialog<WebViewDialog>().requireView()).contains(nav.getString(R.string.faq)))

        // The visible terms text opens the terms page.
        tap(help.findViewById(R.id.txt_terms))
        assertEquals(host.backend.baseUrl() + "public/pages/terms?country-code=GB", nav.page())

        tap(help.findViewById(R.id.rel_support))
        val mail = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The e-mail intent addresses the support address the app is configured with.
        assertEquals(listOf("support@127.0.0.1"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The body carries the signed-in number, so support can identify the account.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("447700900401"))

        // Calling already allowed: the call goes straight out.
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE)
        tap(help.findViewById(R.id.rel_call_us))
        // Calling first asks for confirmation in a two-option dialog, and btn_black accepts.
        nav.dialog<TwoOptionDialogFragment>().requireView().findViewById<View>(R.id.btn_black).performClick()
        val call = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:+442079460200"), call.data)
    }

    @Test
    fun privacyRowOpensThePrivacyPage() {
        val nav = profile("447700900402")
        // The rows scroll: the last row and the button below it come fully on screen.
        val privacy = nav.findViewById<View>(R.id.rel_privacy)
        // The privacy row sits below the first screenful at 640dp, so it is scrolled into view
        // before the tap.
        scrollTo(privacy)
        tap(privacy)
        assertEquals(host.backend.baseUrl() + "public/pages/privacy?country-code=GB", nav.page())
        val addCredit = nav.findViewById<View>(R.id.btn_add_credit)
        scrollTo(addCredit)
        val seen = Rect()
        // getGlobalVisibleRect is true if any part is visible, so comparing the height proves the
        // button is not clipped.
        assertTrue(addCredit.getGlobalVisibleRect(seen) && seen.height() == addCredit.height && seen.height() > 0)
    }
}
