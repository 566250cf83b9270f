/*
 * Holds the keypad's state. Once the typed text has three or more characters it is parsed into a
 * PhoneNumber held in one LiveData, and every change there starts a rate lookup and a
 * device-contact search on the IO dispatcher. The device contact list is loaded once at
 * construction into a StateFlow. Picking a contact replaces the entered number with the number
 * getNumberForMatch returns for the current digits, and the call and add-contact actions read
 * whichever number is current.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.keypad

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.voice.api.models.DelimitedCode
import com.melrizo.voice.models.CallType
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.utils.addContact
import com.melrizo.whitelabelng.ui.utils.makeCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KeypadViewModel @Inject constructor(
    private val voice: Voice,
    private val numberUtils: NumberUtils
) : ViewModel() {

    /**
     * Null means fewer than three characters were typed, or a selection gave no match; it is
     * assigned through value, so callers must be on the main thread.
     */
    private val enteredNumberData = MutableLiveData<PhoneNumber?>()
    
    private val _contactsFlow = MutableStateFlow<List<Contact>>(emptyList())
    val contactsFlow: StateFlow<List<Contact>> = _contactsFlow.asStateFlow()

    /**
     * switchMap makes a fresh LiveData for each entered value, so observers only see the lookup
     * for the latest number.
     */
    var delimitedCodesData: LiveData<DelimitedCode?> = enteredNumberData.switchMap { number ->
        val rMap = MutableLiveData<DelimitedCode?>()
        viewModelScope.launch(Dispatchers.IO) {
            if (number == null) {
                rMap.postValue(null)
            } else {
                val rates = voice.ratesUtil.getRatesForNumber(number.rawNumber)
                rMap.postValue(rates)
            }
        }
        rMap
    }

    var searchResultList: LiveData<List<Contact>?> = enteredNumberData.switchMap { number ->
        val rMap = MutableLiveData<List<Contact>?>()
        viewModelScope.launch(Dispatchers.IO) {
            if (number == null) {
                // A cleared number posts an empty list rather than null, which empties the
                // displayed results.
                rMap.postValue(arrayListOf())
            } else {
                // Search failures are ignored and leave the previous result untouched
                runCatching {
                    val deviceContacts = numberUtils.getContactsWithSearchTerm(number.rawNumber)
                    val results = deviceContacts.mapNotNull { deviceContact ->
                        Contact.fromDeviceContact(deviceContact)
                    }
                    rMap.postValue(results)
                }
            }
        }
        rMap
    }

    init {
        getContacts()
    }

    fun getAvailableCallTypes(): List<CallType> = voice.availableCallTypes

    fun getContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceContacts = numberUtils.getContactsList(true)
            // A null result keeps the previously loaded contacts instead of clearing them, and
            // mapNotNull drops device contacts that fail to convert.
            if (deviceContacts != null) {
                _contactsFlow.value = deviceContacts.mapNotNull { deviceContact ->
                    Contact.fromDeviceContact(deviceContact)
                }
            }
        }
    }

    fun getSelectedCallTypeFlow(): MutableSharedFlow<CallType> = voice.selectedCallTypeData

    /**
     * Returns an empty string when no contact is given or none of its numbers matches; the current
     * digits, or an empty string if none are entered, are used for the match.
     */
    fun userSelectedContactToFullNewNumber(selectedContact: Contact?): String {
        return selectedContact
            ?.getNumberForMatch(enteredNumberData.value?.rawNumber ?: "")
            ?.rawNumber
            ?: ""
    }

    fun addContact(context: Context) {
        context.addContact(enteredNumberData.value?.rawNumber, context)
    }

    /**
     * A null contact or a missing match clears the entered number, which resets the rates to null
     * and the search results to empty.
     */
    fun userSelectedNumberData(selectedContact: Contact?) {
        enteredNumberData.value = selectedContact
            ?.getNumberForMatch(enteredNumberData.value?.rawNumber ?: "")
    }

    fun getEnteredNumberData(): LiveData<PhoneNumber?> = enteredNumberData

    fun call(fragmentActivity: FragmentActivity) {
        // Does nothing while no number is entered.
        enteredNumberData.value?.let{
            makeCall(it, fragmentActivity, fragmentActivity.supportFragmentManager)
        }
    }

    fun updateEnteredNumber(enteredNumber: String) {
        // For example, "12" clears the number so no lookups run, while "123" is parsed and
        // triggers both queries.
        if (enteredNumber.length < 3) {
            enteredNumberData.value = null
        } else {
            enteredNumberData.value = PhoneNumber.fromString(enteredNumber)
        }
    }
}
