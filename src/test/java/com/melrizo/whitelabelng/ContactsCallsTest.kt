/*
 * Drives the contacts tab, keypad, calls and contact details of a signed-in NavActivity through
 * Robolectric, with AppHost's servers shared by the whole class. Each test calls contactsTab with
 * its own cli. That registers the in-memory AddressBook provider, fills it through insertContact's
 * batch, grants permissions, signs in and opens the tab. keypad then types a number, and names,
 * texts and layOut read what the screens show.
 */
package com.melrizo.whitelabelng

import android.Manifest
import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.content.Intent
import android.provider.ContactsContract
import android.provider.Settings
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.core.general_utils.TimeFormat
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.recents.module_interface.Recents
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.call.CallActivity
import com.melrizo.whitelabelng.ui.call.InvalidNumberDialogFragment
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsActivity
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.utils.DESTINATION_NUMBER_KEY
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The contacts tab, the keypad, calls and contact details from a signed-in NavActivity, against the
 * back-end and pjsua2 stand-ins, with two contacts in the device's address book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContactsCallsTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    /** The device's address book: raw contacts and their name and phone rows, as inserts write them. */
    class AddressBook : ContentProvider() {
        /**
         * Raw contact ids in insertion order, each mapped to its display name once a name row
         * arrives; the name stays null until then.
         */
        private val names = LinkedHashMap<Long, String?>()
        /**
         * One entry per phone row: raw contact id, number and phone type.
         */
        private val phones = ArrayList<Triple<Long, String, Int>>()

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // A raw contact insert takes size plus one as its id, so ids run 1, 2, 3; delete never
            // removes anything, so ids stay unique.
            if (uri.path == "/raw_contacts") { val id = names.size + 1L; names[id] = null; return ContentUris.withAppendedId(uri, id) }
            // Any other insert is a data row and must carry RAW_CONTACT_ID; insertContact fills it
            // by back reference to the first operation's result.
            val id = values!!.getAsLong(ContactsContract.Data.RAW_CONTACT_ID)
            when (values.getAsString(ContactsContract.Data.MIMETYPE)) {
                StructuredName.CONTENT_ITEM_TYPE -> names[id] = values.getAsString(StructuredName.DISPLAY_NAME)
                // Only rows with the name or phone MIME type are stored; any other row is ignored
                // but still gets a Uri back.
                Phone.CONTENT_ITEM_TYPE -> phones.add(Triple(id, values.getAsString(Phone.NUMBER), values.getAsInteger(Phone.TYPE)))
            }
            return ContentUris.withAppendedId(uri, id)
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            when (uri.path) {
                "/contacts" -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply {
                    // Rows are sorted by display name, so Alice Smith comes before Bob Jones
                    // whatever the insert order, and a contact with no name yet sorts first. The
                    // lookup key is "k" plus the id, and HAS_PHONE_NUMBER is "1" when any phone
                    // row carries that id.
                    names.entries.sortedBy { it.value }.forEach { (id, name) -> addRow(arrayOf(id, "k$id", name, if (phones.any { it.first == id }) "1" else "0")) }
                }
                "/data/phones" -> MatrixCursor(arrayOf(Phone.NUMBER, Phone.TYPE)).apply {
                    // Phones are matched against the first selection argument, read as the raw
                    // contact id in text; the selection string itself is never read, and a null
                    // selectionArgs fails.
                    phones.filter { it.first.toString() == selectionArgs!![0] }.forEach { addRow(arrayOf(it.second, it.third)) }
                }
                else -> MatrixCursor(arrayOf(ContactsContract.Data._ID))
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private fun insertContact(name: String, vararg numbers: String) {
        // One raw contact insert is followed by data inserts whose RAW_CONTACT_ID refers back to
        // operation 0, so every row lands on the contact this batch creates. For Bob Jones that is
        // one name row and two phone rows.
        val ops = arrayListOf(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, name).build())
        numbers.forEach {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, it).withValue(Phone.TYPE, Phone.TYPE_MOBILE).build())
        }
        // The batch goes to whichever provider is registered for the contacts authority, which
        // contactsTab sets to AddressBook before any insert.
        host.app.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * Collects the non-blank text of TextViews depth-first in child order. A view that is not
     * VISIBLE drops its whole subtree, but the visibility of parents above the starting view is
     * not checked.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays out the tab's fragment (or [v]) at a phone's size. */
    private fun layOut(view: View) {
        var v = view
        // Climbs to R.id.fragment_container, or to the topmost View parent when there is none, so
        // the whole tab is measured and its children get real sizes.
        while (v.id != R.id.fragment_container && v.parent is View) v = v.parent as View
        // 720 by 1100 pixels is 360 by 550 dp at the class's xhdpi density, which has a scale of
        // 2. That fits inside the configured 360 by 640 dp screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1100, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 720, 1100)
    }

    /**
     * NavActivity on the contacts tab for [cli] (each test its own user, as the stand-in keeps its
     * call type and balance), with the two contacts in the address book and the permissions granted;
     * [before] runs once the user is signed in, before the app starts.
     */
    private fun contactsTab(cli: String, before: () -> Unit = {}): NavActivity {
        // Registered before the inserts, so insertContact's batch reaches this provider.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        insertContact("Alice Smith", "+447700900456")
        insertContact("Bob Jones", "+2348031234567", "+4915112345678")
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        host.signIn(cli)
        // Runs after signIn, so its calls can use host.session's authenticated Retrofit, and
        // before NavActivity starts loading anything.
        before()
        val nav = host.launch(NavActivity::class.java)
        // Opens the contacts tab by clicking its bar item, then pauses a second for the fragment
        // to load.
        nav.findViewById<View>(R.id.ll_contacts).performClick()
        idleUntil(1000) { false }
        return nav
    }

    private fun names(list: RecyclerView): List<String> {
        // Layout is forced on every poll so newly bound rows are created and sized. The wait ends
        // only when there is at least one row and every row shows a non-empty name. Only rows that
        // fit in the laid-out height are read.
        idleUntil(5000) { layOut(list); list.childCount > 0 && (0 until list.childCount).all { list.getChildAt(it).findViewById<TextView>(R.id.txt_name).text.isNotEmpty() } }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_name).text.toString() }
    }

    private fun keypad(nav: NavActivity, number: String): NavActivity {
        nav.findViewById<View>(R.id.img_keypad).performClick()
        idleUntil(500) { false }
        // setText fires the same text listeners that typing would.
        nav.findViewById<EditText>(R.id.et_keypad).setText(number)
        // The call button shows once the keypad has taken the number.
        idleUntil(3000) { nav.findViewById<View>(R.id.img_call).visibility == View.VISIBLE }
        return nav
    }

    private fun onWifi() {
        val cm = host.app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as Wi-Fi on the ConnectivityManager shadow; the VoIP tests call
        // this before dialling, and the PSTN test leaves it out.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @Test
    fun contactsListShowsTheDeviceContactsAndSearchNarrowsIt() {
        val nav = contactsTab("447700900141")
        val list = nav.findViewById<RecyclerView>(R.id.rv_contacts)
        // Both contacts appear, in AddressBook's name order.
        assertEquals(listOf("Alice Smith", "Bob Jones"), names(list))
        assertEquals(host.app.getString(R.string.search_hint), nav.findViewById<EditText>(R.id.et_search).hint.toString())
        // Lower-case "bob" must still match Bob Jones, so the search ignores case.
        nav.findViewById<EditText>(R.id.et_search).setText("bob")
        idleUntil(2000) { names(list) == listOf("Bob Jones") }
        assertEquals(listOf("Bob Jones"), names(list))
    }

    /**
     * NATIVE graphics makes Robolectric really draw into bitmaps, which the pixel checks below
     * rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun afterCallsToFiveContactsTheyShowUnderMostCalledAndRowsShowInitials() {
        val numbers = listOf("+447700900456", "+2348031234567", "+447700900461", "+447700900462", "+447700900463")
        val nav = contactsTab("447700900147") {
            // Three more contacts are added inside before, making five with the two from
            // contactsTab. numbers[0] and numbers[1] are the first numbers of Alice and Bob, and
            // numbers[2] to numbers[4] belong to the new contacts.
            listOf("Carol White", "Dan Brown", "Eve Black").forEachIndexed { i, name -> insertContact(name, numbers[i + 2]) }
            val recents = Recents(host.session.authRetrofit!!, EntryPoints.get(host.app, ApplicationEntryPoint::class.java).numberUtils())
            // Each call is dated 600 before now plus its index, so the five are ordered one apart;
            // only the "t$i" id and the "$i" field differ between them.
            numbers.forEachIndexed { i, n -> recents.calls.addRecentCall("t$i", n, "wifi", 65, "$i", "mobile", TimeFormat.currentTime - 600 + i, 1) }
            // Waits until the back-end returns all five on its first page before the app starts,
            // so the tab loads them on opening.
            idleUntil { drive { recents.calls.getRecentCallsPageAfter(null)!! }.userEvents.size == 5 }
        }
        val top = nav.findViewById<RecyclerView>(R.id.rcv_top_5)
        // A non-empty list is not enough: the section must also be shown and have a height above
        // zero.
        assertTrue(names(top).isNotEmpty() && top.isShown && top.height > 0)
        assertEquals(5, top.adapter!!.itemCount)
        assertTrue("Most called" in texts(nav.findViewById(R.id.rel_container)))

        // A row's avatar draws (the contact's initial on a coloured disc).
        val list = nav.findViewById<RecyclerView>(R.id.rv_contacts)
        assertEquals("Alice Smith", names(list)[0])
        val avatar = list.getChildAt(0).findViewById<View>(R.id.img_contact)
        val drawn = Bitmap.createBitmap(avatar.width, avatar.height, Bitmap.Config.ARGB_8888).also { avatar.draw(Canvas(it)) }
        // The pixel a quarter across and halfway down passes if anything with non-zero alpha was
        // drawn there, whatever its colour.
        assertTrue(Color.alpha(drawn.getPixel(avatar.width / 4, avatar.height / 2)) != 0)

        // The keypad switch draws its word (white) across its grey placeholder.
        val switch = nav.findViewById<View>(R.id.img_keypad)
        val shown = Bitmap.createBitmap(switch.width, switch.height, Bitmap.Config.ARGB_8888).also { switch.draw(Canvas(it)) }
        // At least one pixel on the middle row must be exactly Color.WHITE.
        assertTrue((0 until switch.width).any { shown.getPixel(it, switch.height / 2) == Color.WHITE })
    }

    @Test
    fun withoutTheContactsPermissionItIsAskedForAndTheListFollowsTheGrant() {
        // Unlike contactsTab, no permissions are granted here, so opening the tab makes the
        // activity ask for them.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        insertContact("Alice Smith", "+447700900456")
        val nav = host.nav("447700900146")
        nav.findViewById<View>(R.id.ll_contacts).performClick()
        idleUntil(1000) { false }
        // The shadow keeps the activity's last request, with its code and permission list, which
        // are replayed to the activity below.
        val asked = shadowOf(nav).lastRequestedPermission
        assertTrue(Manifest.permission.READ_CONTACTS in asked.requestedPermissions)
        layOut(nav.findViewById(R.id.rv_contacts))
        assertTrue(nav.findViewById<View>(R.id.txt_settings).isShown)
        nav.findViewById<View>(R.id.txt_settings).performClick()
        // The settings link fires an app-details settings intent, which the shadow records instead
        // of starting.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(nav).nextStartedActivity.action)

        // The grant is set on the shadow first and then reported to the activity. A zero-filled
        // IntArray is all PERMISSION_GRANTED, whose value is 0.
        shadowOf(host.app).grantPermissions(*asked.requestedPermissions)
        nav.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(listOf("Alice Smith"), names(nav.findViewById(R.id.rv_contacts)))
        assertTrue(!nav.findViewById<View>(R.id.txt_settings).isShown)
    }

    @Test
    fun keypadShowsTheRateAndMatchingContactAndAddsAnUnknownNumber() {
        val nav = keypad(contactsTab("447700900142"), "+447700900456")
        val screen = nav.findViewById<View>(R.id.rel_container)
        // The expected text is the per_min string followed by " 3p", the rate the test back-end
        // returns for this UK number.
        val perMin = host.app.getString(R.string.per_min) + " 3p"
        idleUntil(5000) { perMin in texts(screen) }
        // The screen's texts are the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(texts(screen).toString(), perMin in texts(screen))
        val results = nav.findViewById<RecyclerView>(R.id.rcv_number_results)
        assertEquals(listOf("Alice Smith"), names(results))
        // The first German number brings all of its country's rates: a landline after it shows its own.
        for ((number, rate) in listOf("+4915209876543" to " 6p", "+493012345678" to " 2p")) {
            // Each setText replaces the previous number on the same keypad, and the rate shown
            // must change to match.
            nav.findViewById<EditText>(R.id.et_keypad).setText(number)
            val shown = host.app.getString(R.string.per_min) + rate
            idleUntil(5000) { shown in texts(screen) }
            assertTrue(texts(screen).toString(), shown in texts(screen))
        }

        // A number that matches no contact brings up the add button. Its click starts
        // ACTION_INSERT with the number as the PHONE extra.
        nav.findViewById<EditText>(R.id.et_keypad).setText("+447700900999")
        idleUntil(2000) { nav.findViewById<View>(R.id.img_add_contact).visibility == View.VISIBLE }
        nav.findViewById<View>(R.id.img_add_contact).performClick()
        val insert = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("+447700900999", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun voipCallConnectsSendsDtmfMutesEndsAndIsChargedInRecents() {
        // Wi-Fi is set before dialling so the call goes through CallActivity rather than the phone
        // dialer.
        onWifi()
        val nav = keypad(contactsTab("447700900143"), "+447700900456")
        // An unanswered call to Alice a moment earlier today, so her history holds two entries of one day.
        val recents = Recents(host.session.authRetrofit!!, nav.numberUtils)
        recents.calls.addRecentCall("missed", "+447700900456", "wifi", 0, "1", "mobile", TimeFormat.currentTime - 5, 0)
        // The missed call must be stored before dialling, so the history can later show it next to
        // the new call.
        idleUntil { drive { recents.calls.getRecentCallsPageAfter(null) }?.userEvents?.size == 1 }
        nav.findViewById<View>(R.id.img_call).performClick()
        val call = host.follow(nav) as CallActivity
        idleUntil(10_000) { call.binding.confirmed == true }
        idleUntil(1_200) { false }
        // Digit 5 typed in the call must show up in binding.typed.
        call.findViewById<View>(R.id.tk_five).performClick()
        assertEquals("5", call.binding.typed)
        call.findViewById<View>(R.id.ik_mute).performClick()
        assertEquals(true, call.binding.isMute)
        call.findViewById<View>(R.id.ik_end_call).performClick()
        idleUntil(5_000) { call.isFinishing }
        val payment = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).payment()
        // The stand-in charges when the app stores the recent call, just after the app's own refresh.
        idleUntil(5_000) { drive { payment.getUserBalanceSuspend() }; payment.getUserBalanceValue()!!.balance < 1f }
        assertEquals(0.97f, payment.getUserBalanceValue()!!.balance, 0.001f)

        // Alice's details: her number with its rate, and the call just made.
        nav.findViewById<View>(R.id.img_contacts).performClick()
        idleUntil(500) { false }
        val list = nav.findViewById<RecyclerView>(R.id.rv_contacts)
        assertEquals("Alice Smith", names(list)[0])
        // Tapping the row starts ContactDetailsActivity, which follow picks up from the started
        // intents.
        list.getChildAt(0).performClick()
        val details = host.follow(nav) as ContactDetailsActivity
        val numbers = details.findViewById<RecyclerView>(R.id.rcv_numbers)
        idleUntil(5_000) { "Per minute: 3p" in texts(numbers) }
        assertTrue(texts(numbers).toString(), texts(numbers).containsAll(listOf("+447700900456", "Per minute: 3p")))
        // The number's call button stands on its row, beside the number.
        val callButton = numbers.getChildAt(0).findViewById<View>(R.id.ll_number)
        // The call label must be the only text in ll_number, and its top must sit in the upper
        // half of the row.
        assertTrue(texts(callButton).toString(), texts(callButton) == listOf(host.app.getString(R.string.call)) && callButton.top < numbers.getChildAt(0).height / 2)
        details.findViewById<View>(R.id.rel_history).performClick()
        val history = details.findViewById<RecyclerView>(R.id.recent_history)
        // Two rows: the missed call added earlier and the call just made.
        idleUntil(5_000) { history.childCount == 2 }
        assertTrue(texts(history).toString(), "+447700900456" in texts(history))
        // One day header for both entries, and each entry one row: its flag beside its number.
        assertEquals(texts(history).toString(), 1, texts(history).count { it == host.app.getString(R.string.today) })
        val flagView = history.getChildAt(1).findViewById<View>(R.id.img_contact)
        val flag = IntArray(2).also { flagView.getLocationInWindow(it) }
        val number = IntArray(2).also { history.getChildAt(1).findViewById<View>(R.id.txt_name).getLocationInWindow(it) }
        // The number starts right of the flag's centre and its top is above the flag's bottom, so
        // the two share one line rather than stacking.
        assertTrue("${flag.toList()} ${number.toList()}", number[0] > flag[0] + flagView.width / 2 && number[1] < flag[1] + flagView.height)
    }

    @Test
    fun aMatchingContactTappedBeforeTheCallPermissionsAreGrantedIsTheOneCalled() {
        onWifi()
        // The partial "7700900" matches Alice's number, so she is the only result.
        val nav = keypad(contactsTab("447700900147"), "7700900")
        val results = nav.findViewById<RecyclerView>(R.id.rcv_number_results)
        assertEquals(listOf("Alice Smith"), names(results))
        // Denied after the keypad is filled, so the request comes from tapping the result rather
        // than from opening the tab.
        shadowOf(host.app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        results.getChildAt(0).performClick()
        val asked = shadowOf(nav).lastRequestedPermission
        shadowOf(host.app).grantPermissions(*asked.requestedPermissions)
        nav.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // The call screen comes after the permission screen, once the grant's loader is gone.
        var call: Intent? = null
        // Polls until a started intent names a component; intents taken on the way that have none
        // are passed over.
        idleUntil(5000) { call = shadowOf(nav).nextStartedActivity; call?.component != null }
        @Suppress("DEPRECATION")
        assertEquals("+447700900456", (call!!.getSerializableExtra(DESTINATION_NUMBER_KEY) as PhoneNumber).rawNumber)
    }

    @Test
    fun pstnCallStartsTheDialerWithTheAccessNumber() {
        val nav = contactsTab("447700900144")
        val voice = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).voice()
        // changeCallType needs the call types list, which fills only after the back-end answers.
        idleUntil(5000) { voice.availableCallTypes.isNotEmpty() }
        assertTrue(drive { voice.changeCallType(CallType.PSTN) })
        keypad(nav, "+2348031234567")
        nav.findViewById<View>(R.id.img_call).performClick()
        var dial: Intent? = null
        // The dialer intent is started from the application context, so it is the application's
        // shadow that gets polled.
        idleUntil(5000) { dial = shadowOf(host.app).nextStartedActivity; dial != null }
        assertEquals(Intent.ACTION_CALL, dial?.action)
        // The tel: URI must hold the access number, not the dialled +234 number.
        assertEquals(Uri.parse("tel:+442079460100"), dial?.data)
    }

    @Test
    fun aNumberWithNoRateShowsTheInvalidNumberDialog() {
        onWifi()
        // A Japanese number, for which the test back-end has no rate.
        val nav = keypad(contactsTab("447700900145"), "+81312345678")
        nav.findViewById<View>(R.id.img_call).performClick()
        val call = host.follow(nav) as CallActivity
        idleUntil(5000) { call.supportFragmentManager.fragments.any { it is InvalidNumberDialogFragment } }
        val dialog = call.supportFragmentManager.fragments.first { it is InvalidNumberDialogFragment } as InvalidNumberDialogFragment
        // Choosing the dialog's default button must finish the call screen.
        dialog.requireView().findViewById<View>(R.id.txt_default).performClick()
        assertTrue(call.isFinishing)
    }
}
