/*
 * Loads device contacts in the background and exposes them as state flows for the contacts screen,
 * with a separate flag that turns true after each load attempt. Loading starts as soon as the view
 * model is created, and fetchContacts can be called again, optionally forcing a refresh. It also
 * passes through call-frequency ordering from recents, starts calls, and reports the selected
 * voice call type.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrizo.contacts.NumberUtils
import com.melrizo.recents.module_interface.Recents
import com.melrizo.voice.models.CallType
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.utils.makeCall

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactsListViewModel @Inject constructor(
    private val numberUtils: NumberUtils,
    private val recents: Recents,
    private val voice: Voice
) : ViewModel() {
    private val _contactsLoadedFlow = MutableStateFlow(false)
    val contactsLoadedFlow: StateFlow<Boolean> = _contactsLoadedFlow.asStateFlow()

    /**
     * Null means no list has been loaded yet. It remains null if every load attempt returns null.
     */
    private val _contactsFlow = MutableStateFlow<List<Contact>?>(null)
    val contactsFlow: StateFlow<List<Contact>?> = _contactsFlow.asStateFlow()

    init {
        fetchContacts()
    }

    fun fetchContacts(forceRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null list from numberUtils leaves the previous value untouched. mapNotNull drops
            // every device contact that Contact.fromDeviceContact cannot convert.
            numberUtils.getContactsList(forceRefresh)?.let {
                _contactsFlow.value = it.mapNotNull { c ->
                    Contact.fromDeviceContact(c)
                }
            }
            // Set even when loading returned null, so the flag means the attempt finished, not
            // that contacts exist. Nothing shown resets it to false.
            _contactsLoadedFlow.value = true
        }
    }

    fun getPhoneNumbersSortedByCallFrequencyFlow(): SharedFlow<List<String>> =
        recents.calls.phoneNumbersSortedByCallFrequency

    fun call(number: String, act: FragmentActivity) {
        // The raw string is parsed here; makeCall receives the activity and its fragment manager
        // to start the call.
        val phoneNumber = PhoneNumber.fromString(number)
        makeCall(
            phoneNumber,
            act,
            act.supportFragmentManager
        )
    }

    fun getVoiceCallType(): CallType = voice.getSelectedCallType()

}
