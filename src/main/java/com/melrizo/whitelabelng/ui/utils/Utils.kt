package com.melrizo.whitelabelng.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.data.PhoneNumberCountry
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Only removes ' ' characters; tabs and other whitespace stay.
 */
fun String.removeAllWhiteSpaces(): String = this.replace(" ", "")

fun Intent.makeNativeDialerCall(phoneNumber: String, context: Context) {
	// ACTION_CALL dials straight away with no confirmation and needs the CALL_PHONE permission.
	this.action = Intent.ACTION_CALL
	this.data = Uri.parse("tel:$phoneNumber")
	ContextCompat.startActivity(context, this, null)
}

fun getListOfAllPossibleCountries(context: Context, session: Session, core: Core): List<PhoneNumberCountry> {
	val phoneNumberUtils = PhoneNumberUtil.createInstance(context)
	// There is one entry per calling code, using that code's main region, so a code shared by
	// several regions yields a single country.
	return phoneNumberUtils.supportedCallingCodes.map { countryCallingCodeAsNumber ->
		val countryRegionCodeForCountryCode = phoneNumberUtils.getRegionCodeForCountryCode(countryCallingCodeAsNumber)
		val code = countryCallingCodeAsNumber.toString()
		PhoneNumberCountry(
			code,
			countryRegionCodeForCountryCode,
			Locale("",countryRegionCodeForCountryCode).getDisplayCountry(Locale(session.getCountry()?.getCode() ?: core.getHardDefCountry())),
			core.getFlagUrlForCountry(countryRegionCodeForCountryCode)
		)
	}.sortedBy { it.countryName }
}

fun Context.editContact(contactId: Long?, activityContext: Context) {
	if (contactId == null)
		return
	var lookupKey = ""
	val uristring = ContactsContract.Contacts.CONTENT_URI
	val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY)
	val selection = ContactsContract.Contacts._ID + "=?"
	val selectionArgs = arrayOf("$contactId")
	val c = contentResolver.query(uristring, projection, selection, selectionArgs, null)
	if (c != null) {
		c.use {
			while (it.moveToNext()) {
				// A query by _ID matches at most one row. If none matches, lookupKey stays empty.
				lookupKey = it.getString(it.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
			}
		}
	}
	val uri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
	val intent = Intent(Intent.ACTION_EDIT).apply {
		setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
		// Build.VERSION.SDK is the API level as a string. The extra makes the contacts editor
		// return to the caller after saving.
		if (Build.VERSION.SDK.toInt() > 14)
			putExtra("finishActivityOnSaveCompleted", true)
	}
	activityContext.startActivity(intent)
}

fun Context.addContact(phoneNumber: String? = null, activityContext: Context) {
	val intent = Intent(Intent.ACTION_INSERT).apply {
		type = ContactsContract.RawContacts.CONTENT_TYPE
		// A null number simply leaves the phone field blank.
		putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
	}
	activityContext.startActivity(intent)
}
