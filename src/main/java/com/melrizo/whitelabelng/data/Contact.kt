/*
 * Models a contact as a serializable name, optional id, image and a linked list of PhoneNumber
 * objects, each pointed back at its owning Contact. Search helpers normalise a term by removing
 * spaces, dashes, plus signs and a leading 00. They then match it against the name or against each
 * number's international form, country code or dialing code. Instances come from device contacts
 * through fromDeviceContact, or a copy holding only mobile numbers can be made.
 */
package com.melrizo.whitelabelng.data

import android.graphics.drawable.Drawable
import android.net.Uri
import com.melrizo.contacts.NumberUtils
import com.melrizo.contacts.models.DeviceContact
import com.melrizo.core.general_utils.textdrawable.ColorGenerator
import com.melrizo.core.general_utils.textdrawable.TextDrawable
import com.melrizo.whitelabelng.ApplicationEntryPoint
import com.melrizo.whitelabelng.ApplicationWL
import dagger.hilt.EntryPoints
import java.io.Serializable
import java.util.LinkedList

class Contact(
        val contactId: Long?,
        var name: String?,
        numbers: List<PhoneNumber>,
        image: Uri?
) : Serializable {

    /**
     * Copied into a private LinkedList, so later addNumber calls never change the caller's list.
     */
    private val phoneNumbers: LinkedList<PhoneNumber> = LinkedList(numbers)
    private val image: String? = image?.toString()

    init {
        phoneNumbers.forEach { it.setContact(this) }
    }

    constructor(contactId:Long, name: String, image: Uri?) : this(contactId, name, LinkedList(), image)

    val numbers get() = phoneNumbers
    val isRealContact get() = contactId != null

    /**
     * Kept as a String because Uri does not implement Serializable; a null or empty string maps
     * back to no Uri.
     */
    val contactImageUri: Uri? get() = if (image.isNullOrEmpty()) null else Uri.parse(image)

    fun setDisplayName(name: String) {
        this.name = name
    }

    fun addNumber(number: PhoneNumber) {
        number.setContact(this)
        phoneNumbers.add(number)
    }

    fun addNumber(number: String) {
        phoneNumbers.add(PhoneNumber(number, this))
    }

    /**
     * Example: "0044 7700-1" becomes "4477001". The name is checked against both that and the raw
     * term, and an exception from a number helper makes the number part false.
     */
    fun isMatchBySearchTerm(term: String): Boolean {
        // Strip separators and the international "00" prefix before comparing numbers
        val trimmedTerm = term.trim().replace(" ", "").replace("-", "").replace("+", "").let{
            if (it.startsWith("00", true)) it.replaceFirst("00", "") else it
        }
        val nameMatch = name?.lowercase()?.contains(trimmedTerm.lowercase()) == true || name?.lowercase()
            ?.contains(term.lowercase()) == true
        return nameMatch || try {
            phoneNumbers.any { number ->
                val num = number.internationalPhoneNumber()
                num?.contains(trimmedTerm) == true || number.countryCode().contains(trimmedTerm) || number.dialingCode()?.contains(trimmedTerm) == true
            }
        } catch (e: Exception) {
            false
        }
    }

    fun removeNonMobileNumbers(): Contact?{
        val filtered = mutableListOf<PhoneNumber>()
        phoneNumbers.forEach { number ->
            if(number.isMobile()) filtered.add(number)
        }
        // Returns null when no mobile numbers remain; the new Contact's init points the kept
        // numbers at itself.
        return if(filtered.isNotEmpty()) Contact(contactId, name, filtered, contactImageUri) else null
    }

    /**
     * Uses the same normalisation as isMatchBySearchTerm but ignores the name. With no catch here,
     * helper exceptions propagate, and the first matching number wins.
     */
    fun getNumberForMatch(match: String): PhoneNumber? {
        val trimmedTerm = match.trim().replace(" ", "").replace("-", "").replace("+", "").let{
            if (it.startsWith("00", true)) it.replaceFirst("00", "") else it
        }
        phoneNumbers.forEach { number ->
            val num = number.internationalPhoneNumber()
            if (num?.contains(trimmedTerm) == true || number.countryCode().contains(trimmedTerm) || number.dialingCode()?.contains(trimmedTerm) == true) {
                number.setContact(this)
                return number
            }
        }
        return null
    }

    val initialsDrawable: Drawable get() {
        // Takes the first letter of the first space-separated word, so "ana lopez" gives "a"; a
        // null name or one starting with a space gives an empty label.
        val name = namePart(0).getOrNull(0)?.toString() ?: ""
        return TextDrawable.builder()
            .round()
            .build(name, ColorGenerator.MATERIAL.getColor(name));
    }

    private fun numberUtils(): NumberUtils{
        return EntryPoints.get(ApplicationWL.instance, ApplicationEntryPoint::class.java).numberUtils()
    }

    private fun namePart(index: Int): String {
        return name?.split(" ")?.getOrNull(index) ?: ""
    }

    companion object {
        fun fromDeviceContact(dc: DeviceContact?): Contact? {
            return dc?.let{
                Contact(
                    it.contactId,
                    it.name,
                    it.numbers.map { number ->
                        PhoneNumber.fromContactPhoneNumber(number)
                    },
                    if (dc.image != null) Uri.parse(dc.image) else null,
                )
            }
        }

    }

    /**
     * Leaves contactId null, so isRealContact is false.
     */
    constructor() : this(null, null, LinkedList(), null)

}
