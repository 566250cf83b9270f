/*
 * Wraps a raw phone number and ties it to a contact found in the NumberUtils cache, which is
 * fetched from the application's Hilt entry point on each use. Companion factories build instances
 * from strings, string/type pairs or cached contact numbers. getContact returns the attached
 * contact, or else keeps one built from a cache hit, or else returns a throwaway Contact holding
 * only this number. The formatting and country helpers pass rawNumber straight to NumberUtils.
 */
package com.melrizo.whitelabelng.data

import android.net.Uri
import com.melrizo.contacts.NumberUtils
import com.melrizo.contacts.models.ContactPhoneNumber
import com.melrizo.whitelabelng.ApplicationEntryPoint
import com.melrizo.whitelabelng.ApplicationWL
import dagger.hilt.EntryPoints
import java.io.Serializable
import java.util.LinkedList

class PhoneNumber : Serializable {

    val rawNumber: String
    private var type: String? = null
    private var contact: Contact? = null

    internal fun setContact(contact1: Contact) {
        contact = contact1
    }

    /**
     * Gives an empty string instead of null when no type was supplied, so callers can show it
     * directly.
     */
    val typeLabel: String
        get() = if (null == type) "" else type!!

    constructor(rawNumber: String) {
        this.rawNumber = rawNumber
    }

    constructor(rawNumber: String, type: String?) {
        this.rawNumber = rawNumber
        this.type = type
    }

    constructor(rawNumber: String, contact: Contact) {
        this.rawNumber = rawNumber
        this.contact = contact
    }

    fun contactNameOrNumber() = getContact().name ?: rawNumber

    fun getContact(forceReGet: Boolean = false): Contact {
        if (forceReGet) {
            this.contact = null
        }
        // The cache lookup runs on every call, even when a contact is already kept and its result
        // is then ignored.
        val nameAndContact = numberUtils().getContactWithPhoneNumberFromCache(rawNumber)
        val nameAndType = nameAndContact?.first
        val contact1 = contact
        if (contact1 != null) {
            return contact1
        } else {
            if (nameAndType==null) {
                // With no cached match, a new Contact holding only this number is returned but not
                // stored, so each later call builds another one.
                val newContact = Contact()
                newContact.addNumber(this)
                return newContact
            }
            else
            {
                val newContact = Contact(nameAndType.contactId, nameAndType.name, if(nameAndType.image != null) Uri.parse(nameAndType.image) else null)
                contact = newContact
                return newContact
            }
        }

    }

    companion object {

        fun fromStringList(numbers: List<String>?): List<PhoneNumber> {
            val r = LinkedList<PhoneNumber>()
            if (numbers == null) {
                return r
            }

            for (number in numbers) {
                r.add(PhoneNumber(number))
            }
            return r
        }

        fun fromStringPairList(numbers: List<Pair<String, String>>?): List<PhoneNumber> {
            val r = LinkedList<PhoneNumber>()
            if (numbers == null) {
                return r
            }

            for (number in numbers) {
                val numberToAdd = PhoneNumber(number.first, number.second)
                // Numbers that are equal in international format are kept once, and the first
                // pair's type wins; each check rescans the list, so the cost grows with the square
                // of the input size.
                if (!r.any { it.internationalPhoneNumber() == numberToAdd.internationalPhoneNumber() }) {
                    r.add(numberToAdd)
                }
            }

            return r
        }

        fun fromString(number: String): PhoneNumber {
            val contactInfo = numberUtils().getContactWithPhoneNumberFromCache(number)
            val contactPhoneNumber = contactInfo?.second
            // A cache hit uses the stored contact number and its type instead of the given string.
            return if(contactPhoneNumber != null)  fromContactPhoneNumber(contactPhoneNumber) else PhoneNumber(number)
        }

        fun fromContactPhoneNumber(cpn: ContactPhoneNumber): PhoneNumber {
            return PhoneNumber(cpn.number, cpn.type)
        }

        /**
         * Melrizo strings lack the leading plus, e.g. "441234" becomes "+441234".
         */
        fun fromMelrizoString(number: String): PhoneNumber {
            return PhoneNumber("+$number")
        }

        private fun numberUtils(): NumberUtils {
            return EntryPoints.get(ApplicationWL.instance, ApplicationEntryPoint::class.java).numberUtils()
        }
    }


    fun getDisplayString(): String {
        // A null isRealContact counts as not real, so unknown numbers show their country name
        // rather than digits; a real contact without a name shows an empty string.
        return if (getContact().isRealContact == true) getContact().name ?: "" else countryName()
    }

    fun internationalPhoneNumber(): String = numberUtils().numberToInternationFormat(rawNumber)
    fun melrizoPhoneNumberFormat(): String = numberUtils().numberToMelrizoFormat(rawNumber)
    fun countryCode(): String = numberUtils().countryCodeForNumber(rawNumber)
    fun countryName(): String = numberUtils().countryNameForNumber(rawNumber)
    fun dialingCode(): String? = numberUtils().dialingCode(rawNumber)
    fun isMobile(): Boolean = numberUtils().isMobileNumber(rawNumber)
    fun flagUrl(): String? = numberUtils().getFlagUrlForNumber(rawNumber)
}
