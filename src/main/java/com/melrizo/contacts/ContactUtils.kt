package com.melrizo.contacts

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.provider.ContactsContract

import androidx.core.app.ActivityCompat

import com.melrizo.contacts.models.ContactPhoneNumber
import com.melrizo.contacts.models.DeviceContact
import com.melrizo.core.module_interface.Core

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Goes through user contacts and builds a List of DeviceContact objects
 * @param context Application context
 * @return List of DeviceContact objects with all the required data
 */
suspend fun GetContactsFromDevice(context: Context): List<DeviceContact> {
    val normalContacts = mutableListOf<DeviceContact>()
    val projection : Array<String> = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER)
    val selection = null
    val selectionArgs = null
    val sortBy = ContactsContract.Contacts.DISPLAY_NAME

    /* Map to collect numbers and image data per-entity, keeping the cursor order.
     * They are combined into DeviceContact objects below */
    val numbersContacts = LinkedHashMap<Long, Pair<DeviceContact, Boolean>>()
    // Rows come back sorted by DISPLAY_NAME, and the LinkedHashMap keeps that order, so the
    // returned list is in display-name order whatever order the fetches finish in.
    val contactsCursor = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, sortBy)
    if (contactsCursor != null) {
        contactsCursor.use {
            if (contactsCursor.moveToFirst()) {
                /* Iterate through cursor, adding to a new DeviceContact each entity */
                do {
                    val id = contactsCursor.getLong(contactsCursor.getColumnIndex(projection[0]))
                    val name = contactsCursor.getString(contactsCursor.getColumnIndex(projection[2])) ?: ""
                    val hasNumber = (contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)))
                    val deviceContact = DeviceContact(id, name, null, listOf<ContactPhoneNumber>())
                    // HAS_PHONE_NUMBER holds a count-like flag; only a value above 0 lets the
                    // phone query below run for this contact, so a contact flagged 0 keeps an
                    // empty number list.
                    numbersContacts[id] = Pair(deviceContact, Integer.parseInt(hasNumber) > 0)
                } while (contactsCursor.moveToNext())
                val numbersFetches = mutableListOf<Deferred<Pair<Long, List<ContactPhoneNumber>>>>()
                val avatarFetches = mutableListOf<Deferred<Pair<Long, String?>>>()
                // coroutineScope returns only after every async child has finished, so the
                // awaitAll calls below get results that are already complete. A failure in any
                // fetch cancels the rest and is rethrown from here.
                coroutineScope {
                    for (m in numbersContacts.values) {
                        // Arrange concurrent numbers fetch operation
                        val nFetch = async {
                            val id = m.first.contactId
                            val numbers: List<ContactPhoneNumber> = if (m.second) {
                                val numberList = context.retrievePhoneNumber(id)
                                numberList.map { number ->
                                    ContactPhoneNumber(number.first, number.second)
                                }
                            } else mutableListOf()
                            Pair(id, numbers)
                        }
                        numbersFetches.add(nFetch)
                        // Arrange concurrent image data fetch operation
                        val aFetch = async {
                            val id = m.first.contactId
                            val image = context.retrieveAvatar(id)
                            // The stored image is the photo Uri as a String, not image bytes; it
                            // stays null when the contact has no photo row.
                            Pair(id, image?.toString())
                        }
                        avatarFetches.add(aFetch)
                    }
                }
                // Wait on Number fetches
                val numberFetched = numbersFetches.awaitAll()
                // Results are matched back by contact id and written into the DeviceContact held
                // in the map, so completion order never changes list order.
                for (f in numberFetched) { numbersContacts[f.first]?.first?.numbers = f.second }
                // Wait on Image fetches
                val avatarFetched = avatarFetches.awaitAll()
                for (f in avatarFetched) { numbersContacts[f.first]?.first?.image = f.second }
            }
        }
    }
    /* Collect the DeviceContact objects */
    numbersContacts.values.forEach { m ->
        val deviceContact = m.first
        normalContacts.add(deviceContact)
    }
    return normalContacts
}

/**
 * Retrieves the contact avatar photo Uri
 * @return The photo Uri, if found. Otherwise returns null
 */
private suspend fun Context.retrieveAvatar(contactId: Long): Uri? = coroutineScope {
    val cursor = contentResolver.query(
        ContactsContract.Data.CONTENT_URI,
        null,
        ContactsContract.CommonDataKinds.Photo.CONTACT_ID + " =?" + " AND " + ContactsContract.Contacts.Photo.MIMETYPE + " = '"
                + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'",
        arrayOf(contactId.toString()),
        null
    )
    // Yields null when the query returns no cursor or finds no photo row.
    cursor?.use {
        if (it.moveToFirst()) {
            // The Uri points at the contact's photo directory; for contactId 42 it ends in
            // contacts/42/photo.
            val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
            Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
        } else null
    }
}

/**
 * Retrieves all contact phone number records from the contacts database
 * @receiver Application context
 * @param contactId the _id of the contact from whom to extract numbers
 * @return All phone number rows
 */
private suspend fun Context.retrievePhoneNumber(contactId: Long): List<Pair<String, String>> = coroutineScope {
    val dataList = mutableListOf<Pair<String, String>>()
    val phoneNumberCursor = contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE),
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " =?",
        arrayOf(contactId.toString()),
        null
    )

    phoneNumberCursor?.use { phoneNumberCursor2 ->
        if (phoneNumberCursor2.moveToFirst()) {
            do {
                // Only the numeric TYPE is read and an empty custom label is passed, so the label
                // is the platform text for that type rather than any label the user typed.
                val numTypeStr = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                    resources,
                    phoneNumberCursor2.getInt(phoneNumberCursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)),
                    "").toString()
                dataList.add(Pair(
                        phoneNumberCursor2.getString(phoneNumberCursor2.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER)),
                        numTypeStr))
            } while (phoneNumberCursor2.moveToNext())
        }
    }
    // Empty when the cursor is null or the contact has no phone rows.
    dataList
}

/**
 * Finds a contact by ID in a list
 * @receiver The list of DeviceContact
 * @param id Long id to search for
 * @return The contact if present. Otherwise returns null
 */
fun List<DeviceContact>.findContactById(id: Long): DeviceContact? {
    // Linear scan; if ids repeat, the first match in list order is returned.
    for (c in this)
        if (c.contactId == id) return c
    return null
}

fun phoneEquals(number1: Phonenumber.PhoneNumber?, number2: Phonenumber.PhoneNumber?, pnu: PhoneNumberUtil): Boolean {
    // A missing number on either side never counts as equal.
    if (number1 == null || number2 == null) return false
    val match = pnu.isNumberMatch(number1,
        number2)
    // Only NSN_MATCH and EXACT_MATCH count. SHORT_NSN_MATCH, such as a number stored without its
    // area code, is treated as a different number.
    return (match == PhoneNumberUtil.MatchType.NSN_MATCH
            || match == PhoneNumberUtil.MatchType.EXACT_MATCH)
}

fun hasContactsPermission(context: Context): Boolean {
    return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
}

/**
 * Creates a contact with vendor display name for the given @number
 * @param coreInstance Instance of Core for display name
 * @param context Application context object
 * @param number the number to store for the new contact
 */
/**
 * Creates a contact with vendor display name for the given @number and @bmImage
 * @param bmImage instance of [Bitmap] used as the contact photo
 */
suspend fun createVendorContact(coreInstance: Core, context: Context, number: String, bmImage: Bitmap?) {
    coroutineScope<Unit> {
        val op = Manifest.permission.WRITE_CONTACTS
        /* Do nothing if we don't have permission yet */
        if (ActivityCompat.checkSelfPermission(context, op) != PackageManager.PERMISSION_GRANTED) return@coroutineScope
        val displayName = coreInstance.displayName
        val ops = arrayListOf<ContentProviderOperation>()
        /* Adds the vendor name to a newly created contact */
        ops.add(
            ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build())
        // The back reference to index 0 takes the raw contact id produced by the first insert.
        // That insert must stay first in the list, or every data row links to the wrong result.
        ops.add(
            ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
                .build())
        /* Adds the number to the newly created contact */
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MAIN)
                .build()
        )

        /* Adds the image for the new contact, if any */
        if (bmImage != null) {
            val stream = ByteArrayOutputStream()
            // Quality 100 keeps the JPEG at full quality, so the stored photo can be large.
            bmImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val img = stream.toByteArray()
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, img)
                    .build()
            )
        }
        try {
            // applyBatch runs the operations in list order. Failures are only printed, and the
            // caller is not told the contact was not created.
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}

/**
 * Deletes the contact specified by @id
 * @param id Id of the contact to be deleted
 * @param c Application context
 */
fun deleteContactById(id: Long?, c: Context) {
    val cr = c.contentResolver
    val cur = cr.query(
        ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts._ID + "=" + id, null, null)
    if (cur != null) {
        while (cur.moveToNext()) {
            try {
                val lookupKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
                // Deletion goes through the lookup-key Uri, and the id condition limits it to the
                // same contact. Any exception on a row is ignored, and the loop moves on.
                val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
                cr.delete(uri, ContactsContract.Contacts._ID + "=" + id, null)

            } catch (e: Exception) {
            }
        }
        // The cursor is closed only after the loop, because every row is read before closing.
        cur.close()
    }
}
