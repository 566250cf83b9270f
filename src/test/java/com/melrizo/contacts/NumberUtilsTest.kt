/*
 * Checks NumberUtils' phone-number formatting and its search of device contacts under Robolectric,
 * with contacts served by an in-process provider instead of the system address book. Before each
 * test, setUp registers AddressBook under the contacts authority and grants READ_CONTACTS, so the
 * NumberUtils built inside each test reads from that provider. The first test relies on the GB
 * default given to Core, then on a country written to shared preferences. The second test runs the
 * suspend search calls inside runBlocking.
 */
package com.melrizo.contacts

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract
import com.melrizo.core.api.models.Country
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberUtilsTest {

    /** Answers the three queries GetContactsFromDevice makes, from a fixed address book. */
    class AddressBook : ContentProvider() {
        /**
         * Each entry is an id, a display name and phone numbers. Carol has no numbers, so she is
         * listed as a contact but has no phone rows.
         */
        private val people = listOf(
            Triple(1L, "Alice Smith", listOf("020 7946 0018")),
            Triple(2L, "Bob Jones", listOf("+49 1511 2345678")),
            Triple(3L, "Carol", emptyList())
        )

        /**
         * Dispatches on the URI path alone and ignores projection, selection and sort order. The
         * one exception is the phone query, which reads the contact id from its first selection
         * argument. Any other path gets an empty cursor with only a data _ID column.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            when (uri.path) {
                "/contacts" -> MatrixCursor(arrayOf(Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER)).apply {
                    // HAS_PHONE_NUMBER is "1" only when the contact has numbers. The lookup key is
                    // "k" plus the id, e.g. "k2" for Bob.
                    people.forEach { (id, name, numbers) -> addRow(arrayOf(id, "k$id", name, if (numbers.isEmpty()) "0" else "1")) }
                }
                "/data/phones" -> MatrixCursor(arrayOf(Phone.NUMBER, Phone.TYPE)).apply {
                    // Picks the contact whose id string equals selectionArgs[0]. If selectionArgs
                    // is null or no id matches, this throws, so the phone query must pass the
                    // contact id first. Every number is reported as TYPE_MOBILE.
                    people.first { it.first.toString() == selectionArgs!![0] }.third.forEach { addRow(arrayOf(it, Phone.TYPE_MOBILE)) }
                }
                else -> MatrixCursor(arrayOf(ContactsContract.Data._ID))
            }

        /**
         * The provider is read-only: it creates successfully, and inserts, deletes and updates
         * change nothing.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * GB is the default country passed to Core, so a national UK number can be formatted before
     * any country is stored.
     */
    private val core = Core(context, "http://localhost/", "app", "App", "1.0", "net", "tenant", "GB", "appId")

    @Before
    fun setUp() {
        // Registered per test, so each test gets a fresh provider under ContactsContract.AUTHORITY
        // before NumberUtils queries it.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        // The contact searches read through the application context, which must hold
        // READ_CONTACTS.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @Test
    fun formatsNumbersForTheDefaultOrStoredCountry() {
        // A fresh Session over this core has no stored country yet, so formatting uses Core's GB
        // default. For example, "020 7946 0018" loses its leading 0 and gains +44, giving
        // +442079460018.
        val numberUtils = NumberUtils(context, null, core, Session(core))
        assertEquals("+442079460018", numberUtils.numberToInternationFormat("020 7946 0018"))
        // Without a plus, a number not valid at home is retried as international.
        assertEquals("4915112345678", numberUtils.numberToMelrizoFormat("4915112345678"))
        // The region comes from the +49 prefix, not from the default country.
        assertEquals("DE", numberUtils.countryCodeForNumber("+49 1511 2345678"))
        // Input that can't be parsed as a number comes back unchanged.
        assertEquals("not a number", numberUtils.numberToInternationFormat("not a number"))

        // The session's country (stored as JSON) replaces the hard default.
        core.sharedPreferencesEditor.putString(Session.COUNTRY_KEY, Country("US", "United States", 1, "USD").toJSON()).commit()
        // With US stored, "(201) 555-0123" is read as a US national number and gets +1.
        assertEquals("+12015550123", numberUtils.numberToInternationFormat("(201) 555-0123"))
    }

    @Test
    fun searchesDeviceContactsByNameAndNumber() = runBlocking {
        val numberUtils = NumberUtils(context, null, core, Session(core))
        // Name matching ignores case: "ALI" finds Alice Smith and no one else.
        assertEquals(listOf("Alice Smith"), numberUtils.getContactsWithSearchTerm("ALI").map { it.name })
        // The search is expected to treat the 0049 prefix like Bob's stored +49.
        assertEquals(listOf("Bob Jones"), numberUtils.getContactsWithSearchTerm("0049 1511").map { it.name })
        // Different digit grouping and an added +44 still find Alice's national number. The
        // contact is the first element of the returned pair.
        assertEquals("Alice Smith", numberUtils.getContactWithPhoneNumber("+44 20 7946 0018")?.first?.name)
        // All three contacts are listed in the provider's order, including Carol, who has no
        // number.
        assertEquals(listOf("Alice Smith", "Bob Jones", "Carol"), numberUtils.getContactsList()?.map { it.name })
    }
}
