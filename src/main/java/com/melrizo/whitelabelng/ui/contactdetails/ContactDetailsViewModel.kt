/*
 * Holds one contact for the details screen and derives views from it: a mobile-only copy, and the
 * recent calls and mats whose numbers match any of the contact's numbers in international form.
 * setContact must run first, because both combine methods read the current contact when they are
 * called. With no contact set, every event fails the match and an empty list is posted. The
 * last-30-days flows come straight from Recents, and their list types match the combine methods'
 * parameters. tryRefresh reloads device contacts on the IO dispatcher and posts a contact rebuilt
 * from its id.
 */
package com.melrizo.whitelabelng.ui.contactdetails

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.recents.api.models.RecentCallsResponse
import com.melrizo.recents.api.models.RecentMatsResponse
import com.melrizo.recents.module_interface.Recents
import com.melrizo.voice.api.models.DelimitedCode
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.utils.editContact
import com.melrizo.whitelabelng.ui.utils.makeCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ContactDetailsViewModel
@Inject
constructor(
    private val recents: Recents,
    private val voice: Voice,
    private val numberUtils: NumberUtils
) :
    ViewModel() {

    private val _contactData = MutableLiveData<Contact>()
    val contactData: LiveData<Contact> = _contactData

    // Recomputed on each change of _contactData. It is declared nullable, so
    // removeNonMobileNumbers may yield no contact.
    var contactDataOnlyMobileNumber: LiveData<Contact?> = _contactData.map {
        it.removeNonMobileNumbers()
    }

    var contactRecentCallsData: MutableLiveData<List<RecentCallsResponse.CallUserEvent>> =
        MutableLiveData()

    var contactRecentMatsData: MutableLiveData<List<RecentMatsResponse.MatUserEvent>> =
        MutableLiveData()

    // An event is kept when its correspondingCLI, parsed and turned into international form,
    // equals the international form of any contact number. postValue lets this run off the main
    // thread.
    fun combineContactAndRecentCallsList(recentsList: List<RecentCallsResponse.CallUserEvent>) {
        contactRecentCallsData.postValue(
            recentsList.filter {
                _contactData.value?.numbers?.any { nb ->
                    nb.internationalPhoneNumber() == PhoneNumber.fromString(
                        it.details.correspondingCLI
                    ).internationalPhoneNumber()
                } ?: false
            }
        )
    }

    // Same filtering and posting as for calls, but matched on the destination number.
    fun combineContactAndRecentMatsList(recentsList: List<RecentMatsResponse.MatUserEvent>) {
        contactRecentMatsData.postValue(
            recentsList.filter {
                // Destinations use the Melrizo-format parser, not fromString, and its result is
                // nullable.
                _contactData.value?.numbers?.any { nb ->
                    nb.internationalPhoneNumber() ==
                            PhoneNumber.fromMelrizoString(it.details.destinationPhoneNumberMelrizoFormat)
                        ?.internationalPhoneNumber()
                } ?: false
            }
        )
    }

    fun getLast30DaysCallsFlow(): SharedFlow<List<RecentCallsResponse.CallUserEvent>> {
        return recents.calls.last30DaysRecentCalls
    }

    fun getLast30DaysMatsFlow(): SharedFlow<List<RecentMatsResponse.MatUserEvent>> {
        return recents.mats.last30DaysRecentMats
    }

    // The lookup uses the raw number as stored, not its international form.
    suspend fun getRateForNumber(number: PhoneNumber): DelimitedCode? {
        return voice.ratesUtil.getRatesForNumber(number.rawNumber)
    }

    // A null argument leaves the current contact unchanged. setValue here means callers must be on
    // the main thread.
    fun setContact(nContact: Contact?) {
        nContact?.let {
            _contactData.value = it
        }
    }

    // Does nothing until a contact is set. The contact id is read again inside the coroutine, so a
    // contact set in the meantime is the one refreshed. If no device contact is found for that id,
    // the current value stays.
    fun tryRefresh() {
        _contactData.value?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // Refresh contact
                numberUtils.getContactsList(true)
                numberUtils.getContactWithContactId(_contactData.value?.contactId)?.let { dc ->
                    _contactData.postValue(Contact.fromDeviceContact(dc))
                }
            }
        }
    }

    fun call(cpn: PhoneNumber, activity: AppCompatActivity) {
        makeCall(cpn, activity, activity.supportFragmentManager)
    }

    // Does nothing when no contact is set.
    fun editContactDetails(activity: Activity) {
        contactData.value?.let {
            activity.applicationContext.editContact(it.contactId, activity)
        }
    }

    fun getVoiceCallType() = voice.getSelectedCallType()
}
