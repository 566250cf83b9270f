/*
 * Runs the recents tab against data seeded through the Recents and Mat modules. The seed is 101
 * calls, enough for a first page of 100 and a second page of 1, plus one airtime purchase made
 * after a voucher top-up. The stored lambda counts what the back-end holds, so the test waits on
 * server state as well as on the adapter while it pages, calls again, deletes and copies a PIN.
 */
package com.melrizo.whitelabelng

import android.Manifest
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.core.general_utils.TimeFormat
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.mat.module_interface.Mat
import com.melrizo.recents.module_interface.Recents
import com.melrizo.whitelabelng.ui.call.CallActivity
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The recents tab against the stand-in: paging, delete one and all, call again, copy a PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class RecentsScreenTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    @Test
    fun callsAndAirtimeArePagedDeletedCalledAgainAndCopied() {
        val nav = host.nav()
        val retrofit = host.session.authRetrofit!!
        val recents = Recents(retrofit, nav.numberUtils)
        // Calls are dated from 600 before now, one apart by index, so their order is fixed.
        val at = TimeFormat.currentTime - 600
        repeat(101) { recents.calls.addRecentCall("r$it", "+447700900456", "wifi", 65, "7", "mobile", at + it, 1) }
        host.backend.addVoucher("V5", 5.0)
        // The voucher is created on the back-end and redeemed before the purchase below.
        drive { nav.payment.voucherTopUp("V5").getOrThrow() }
        val purchase = drive { Mat(retrofit, recents, nav.payment, nav.numberUtils).purchaseMatProduct("NGA1-1000", 2.20f, "+2348031234567").getOrThrow() }
        // The receipt's PIN is kept for the clipboard check at the end.
        val pin = purchase.receiptParams!!.pin!!
        // Counts the first page's events, plus one when a lastKey shows that more follow. With 101
        // calls that gives 100 + 1; nothing beyond the second page's presence is counted.
        val stored = { drive { recents.calls.getRecentCallsPageAfter(null)!! }.let { it.userEvents.size + if (it.lastKey != null) 1 else 0 } }
        // All 101 must be stored before the tab opens.
        idleUntil { stored() == 101 }

        nav.findViewById<View>(R.id.ll_recents).performClick()
        idleUntil { nav.supportFragmentManager.findFragmentById(R.id.fragment_container) is RecentsFragment }
        val fragment = nav.supportFragmentManager.findFragmentById(R.id.fragment_container) as RecentsFragment
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rcv_recents_list)
        idleUntil { list.adapter?.itemCount == 100 }
        assertEquals(100, list.adapter?.itemCount)

        // Scrolling to the end loads the second page.
        idleUntil { list.scrollBy(0, 100_000); list.adapter?.itemCount == 101 }
        assertEquals(101, list.adapter?.itemCount)

        // "Call again" on the top row starts a call (the default call type is Wi-Fi).
        val cm = host.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // Wi-Fi and the call permissions are in place, so the tap starts CallActivity directly.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val call = shadowOf(nav).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call?.component?.className)

        // Edit mode: delete one row, then all.
        view.findViewById<View>(R.id.txt_edit).performClick()
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // In edit mode this row button deletes the event, both on the server and in the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_call).performClick()
        idleUntil { stored() == 100 && list.adapter?.itemCount == 100 }
        assertEquals(100, stored())
        view.findViewById<View>(R.id.txt_delete_all).performClick()
        idleUntil { stored() == 0 }
        assertEquals(0, stored())
        // The adapter empties along with the server.
        assertEquals(0, list.adapter?.itemCount)

        // The airtime tab lists the purchase; its PIN goes to the clipboard.
        view.findViewById<View>(R.id.txt_imtu_tab).performClick()
        // The airtime tab reuses the same RecyclerView, now holding the single purchase.
        idleUntil { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.btn_expand).performClick()
        row.findViewById<View>(R.id.img_copy).performClick()
        val clip = host.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clip only has to contain the PIN, not equal it.
        assertTrue(clip.getItemAt(0).text.contains(pin))
    }
}
