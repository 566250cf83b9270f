/*
 * Loads device contacts into a list and a map keyed by normalized number, and answers lookups,
 * searches and number questions from them. The suspend lookups call fetchContacts first, which
 * either starts a load, waits for one already running or returns at once when data is cached.
 * Numbers are parsed with libphonenumber using the session country as the default region, or the
 * core default when the session has none. The parsed form drives formatting, region, dialing-code,
 * mobile and validity checks. The PhoneNumberUtil instance is built on first use and reused after
 * that.
 */
package com.melrizo.contacts

import android.content.Context
import android.graphics.Bitmap

import com.melrizo.contacts.models.ContactPhoneNumber
import com.melrizo.contacts.models.DestinationCountry
import com.melrizo.contacts.models.DeviceContact
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.LinkedList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NumberUtils(
    internal val context: Context,
    private val bitmap: Bitmap?,
    internal val coreInstance : Core,
    internal val sessionInstance : Session,
    )
{
    /**
     * Handle of the current load. A forced refresh cancels it, and callers that arrive while it is
     * still active join it.
     */
    private var fetchingContactsJob: Job? = null

    internal var contactsCache: List<DeviceContact>? = null
    /**
     * Keys come from numberToInternationFormat: E.164 when parsing succeeds, otherwise the raw
     * string. When several contacts share a number, the later put overwrites the earlier one, so
     * the last contact in list order wins.
     */
    internal var contactsCacheMap: HashMap<String, Pair<DeviceContact, ContactPhoneNumber>>? = null

    private var libPhoneNumberInstance : PhoneNumberUtil? = null

    /**
     * The load is launched inside coroutineScope, which does not return until its children finish,
     * so the caller waits for the new contacts. Without contacts permission it returns at once and
     * leaves both caches as they were, possibly null.
     */
    private suspend fun fetchContacts(forceRefresh: Boolean) = coroutineScope {
        if (!hasContactsPermission(context)) return@coroutineScope

        // A load starts only when nothing is cached and no job is running. forceRefresh skips both
        // checks.
        val shouldFetch = contactsCache == null &&
                (fetchingContactsJob == null || fetchingContactsJob?.isActive == false)

        if (shouldFetch || forceRefresh) {
            fetchingContactsJob?.cancel()
            fetchingContactsJob = launch {
                // The map is emptied before the device read, while contactsCache keeps the old
                // list until the read completes.
                this@NumberUtils.contactsCacheMap = HashMap()
                val newContactsCache = GetContactsFromDevice(context)
                contactsCache = newContactsCache
                newContactsCache.map { deviceContact ->
                    deviceContact.numbers.map {
                        contactsCacheMap?.put(
                            numberToInternationFormat(it.number),
                            Pair(deviceContact, it)
                        )
                    }
                }
            }
        } else {
            // Another caller's load is still running, so this waits for it and the cache read that
            // follows sees its result.
            if (fetchingContactsJob?.isActive == true) {
                fetchingContactsJob?.join()
            }
        }
    }




    /**
     * Returns null if permission is missing and nothing was cached before.
     */
    suspend fun getContactsList(forceRefresh: Boolean = false): List<DeviceContact>? {
        fetchContacts(forceRefresh)
        return contactsCache
    }

    /**
     * Default region for numbers written without '+', and the source of the display locale for
     * country names.
     */
    private fun userCountryCode(): String {
        return sessionInstance.country?.code ?: coreInstance.hardDefCountry
    }

    /**
     * A null id still triggers a load but always returns null.
     */
    suspend fun getContactWithContactId(contactId: Long?, forceRefresh: Boolean = false): DeviceContact? {
        fetchContacts(forceRefresh)

        var selectedContact: DeviceContact? = null

        if(contactId != null) {
            contactsCache?.let {
                selectedContact = it.findContactById(contactId)
            }
        }

        return selectedContact
    }

    suspend fun getContactWithPhoneNumber(phoneNumber: String, forceRefresh: Boolean = false): Pair<DeviceContact, ContactPhoneNumber>? {
        fetchContacts(forceRefresh)

        // The input is normalized the same way the keys were built, so local and '+' forms of the
        // same number reach the same entry.
        val targetNum = numberToInternationFormat(phoneNumber)
        contactsCacheMap?.
            get(targetNum)?.let { return it }

        return null
    }

    /**
     * Starts no load, so it returns null until some suspend call has filled the map.
     */
    fun getContactWithPhoneNumberFromCache(phoneNumber: String): Pair<DeviceContact, ContactPhoneNumber>? {
        val targetNum = numberToInternationFormat(phoneNumber)
        contactsCacheMap?.
        get(targetNum)?.let { return it }
        return null
    }

    private fun getPhoneNumberUtil() : PhoneNumberUtil{
        if(libPhoneNumberInstance == null) {
            // The second null check inside the lock stops two threads from each creating an
            // instance.
            synchronized(PhoneNumberUtil::class.java) {
                if(libPhoneNumberInstance == null) {
                    libPhoneNumberInstance = PhoneNumberUtil.createInstance(context)
                }
            }
        }
        return libPhoneNumberInstance!!
    }
    fun getFlagForCountryCode(cc : String): String?
    {
        // countryCodeForNumber returns "" on failure, and that case yields null without asking
        // core.
        if(cc.isEmpty())
            return null
        return coreInstance.getFlagUrlForCountry(cc)
    }

    // Falls back to the first parse result when the "00"-prefixed retry is not valid either
    private fun parseNumberLPN(number: String) : Phonenumber.PhoneNumber? {
        var resPhoneNumber : Phonenumber.PhoneNumber? = null
        var isValid = false
        try {
            resPhoneNumber = getPhoneNumberUtil().parse(number, userCountryCode())
            isValid = getPhoneNumberUtil().isValidNumber(resPhoneNumber)
        }
        catch (ignored: Throwable) {
            return null
        }

        if(isValid)
            return resPhoneNumber

        try {
            // A "00" prefix is tried so that digits starting with a country code but lacking '+'
            // can be read as international in regions that dial abroad with 00.
            val retryPhoneNumber = getPhoneNumberUtil().parse("00" + number, userCountryCode())
            if(getPhoneNumberUtil().isValidNumber(retryPhoneNumber))
                resPhoneNumber = retryPhoneNumber
        }
        catch (ignored: Throwable) {
        }

        return resPhoneNumber
    }


    fun numberToInternationFormat(number: String): String
    {
        val n = parseNumberLPN(number)
        // Input that cannot be parsed is returned unchanged, for example with its spaces and
        // dashes still in place.
        return n?.let { getPhoneNumberUtil().format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }?:number
    }


    fun numberToMelrizoFormat(number: String): String
    {

        // On success "+14155550123" becomes "14155550123". On parse failure, only the digits of
        // the raw input remain.
        return numberToInternationFormat(number).replace("+","").filter {
            it.isDigit()
        }
    }

    fun melrizoFormatToInternationalNumber(number: String): String
    {
        // Inverse of numberToMelrizoFormat for parsed numbers.
        return "+$number"
    }

    fun countryCodeForNumber(number: String): String {
        val phoneUtil = parseNumberLPN(number)
        return phoneUtil?.let {
            // Maps the calling code to its main region, so 1 gives "US". Unparseable input gives
            // "".
            val country = getPhoneNumberUtil().getRegionCodeForCountryCode(it.countryCode)
            country ?: ""
        } ?: ""
    }

    fun countryNameForNumber(number: String): String {
        val locale = Locale("", countryCodeForNumber(number))
        // The region name is shown in a locale whose language part is the user country code.
        return locale.getDisplayCountry(Locale(userCountryCode()))
    }

    fun dialingCode(number: String): String
    {
        val phoneUtil = parseNumberLPN(number)
        return phoneUtil?.let {
            // Returns the calling code without '+', for example "44". Returns "" when parsing
            // fails.
            it.countryCode.toString()
        } ?: ""
    }

    fun isMobileNumber(number: String): Boolean
    {
        val phoneUtil = parseNumberLPN(number)
        var res = false
        phoneUtil?.let {
            // Only MOBILE counts, so FIXED_LINE_OR_MOBILE numbers return false.
            val numberType = getPhoneNumberUtil().getNumberType(phoneUtil)
            res = numberType == PhoneNumberUtil.PhoneNumberType.MOBILE
        }
        return res
    }

    fun isValidNumber(number: String): Boolean
    {
        // parseNumberLPN can return an invalid first parse as its fallback, so validity is checked
        // again here.
        val phoneNumber = parseNumberLPN(number) ?: return false
        return getPhoneNumberUtil().isValidNumber(phoneNumber)
    }

    fun getFlagUrlForNumber(number: String): String? {
        val country = countryCodeForNumber(number)
        return getFlagForCountryCode(country)
    }

    /**
     * A null number is ignored. Otherwise the work runs detached on the IO dispatcher with the
     * constructor's bitmap, and no result comes back to the caller.
     */
    fun createVendorContact(context: Context, number: String?)
    {
        if(number == null)
            return

        CoroutineScope(Dispatchers.IO).launch {

            createVendorContact(coreInstance, context, number, bitmap)
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    private fun isContactMatchBySearchTerm(contactItem: DeviceContact, searchText: String) : Boolean {
        var isMatch = false
        // The term loses spaces, dashes, '+' and one leading "00", so "+44 20" and "004420" both
        // become "4420".
        var inSearchText = searchText.trim()
        inSearchText = inSearchText.replace(" ", "")
        inSearchText = inSearchText.replace("-", "")
        inSearchText = inSearchText.replace("+", "")
        if(inSearchText.startsWith("00", true))
            inSearchText = inSearchText.replaceFirst("00","")

        // check name
        if(contactItem.name.lowercase().contains(inSearchText.lowercase())) {
            isMatch = true
        }
        if(!isMatch)
            // The raw term is also tried, so a search containing spaces can still match a name
            // that contains spaces. An empty or blank term matches every contact here.
            if(contactItem.name.lowercase().contains(searchText.lowercase())) {
                isMatch = true
            }

        if(isMatch)
            return isMatch

        try {
            // check numbers
            contactItem.numbers.forEach{ cpn->
                if(!isMatch) {
                    // Substring match against the E.164 form, so "4420" finds "+4420…".
                    if(numberToInternationFormat(cpn.number).contains(inSearchText)) {
                        isMatch = true
                    }
                    else
                        if(countryCodeForNumber(cpn.number).contains(inSearchText))
                            isMatch = true
                        else if(dialingCode(cpn.number).contains(inSearchText))
                            isMatch = true
                }
            }
        } catch (ignored: Exception) {
            // Any exception while checking numbers counts as no match for this contact.
            return false
        }

        return isMatch
    }
    suspend fun getContactsWithSearchTerm(searchText : String) : List<DeviceContact>
    {
        fetchContacts(false)
        val list = LinkedList<DeviceContact>()
        // A linear scan over the cache. The result is empty when there is no cache.
        contactsCache?.forEach { cc ->
            if(isContactMatchBySearchTerm(cc, searchText))
                list.add(cc)
        }
        return list
    }

    fun getListOfAllPossibleCountries(): List<DestinationCountry> {
        // Builds one entry per supported calling code, using that code's main region, then sorts
        // by localized name. Calling codes shared by several regions therefore appear once.
        return getPhoneNumberUtil().supportedCallingCodes.map {
            val region = getPhoneNumberUtil().getRegionCodeForCountryCode(it)
            val countryCode = it.toString()
            val countryName = Locale("", region).getDisplayCountry(
                Locale(sessionInstance.country?.code?:coreInstance.hardDefCountry)
            )
            val countryFlagUrl = coreInstance.getFlagUrlForCountry(region)
            DestinationCountry(countryCode, region, countryName, countryFlagUrl)
        }.sortedBy {
            it.countryName
        }
    }
}
