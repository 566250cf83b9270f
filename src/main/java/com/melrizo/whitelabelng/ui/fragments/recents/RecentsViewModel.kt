/*
 * Backs the recents screen for calls and mats. The first pages come as shared flows from the
 * Recents module, while the latest posted page of each kind is kept in LiveData and drives paging
 * through its lastKey. Callers post a page, then loadNextCallsPage or loadNextMatsPage reads that
 * page's lastKey to fetch the following one, and a null key means no further page. A single
 * isLoading flag serves both lists: a next-page fetch sets it, and posting a page clears it.
 * Contacts load in the background at creation, while calling, starting a mat and deleting are
 * handed to other modules.
 */
package com.melrizo.whitelabelng.ui.fragments.recents

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.recents.api.models.RecentCallsResponse
import com.melrizo.recents.api.models.RecentCallsResponse.CallUserEvent
import com.melrizo.recents.api.models.RecentMatsResponse
import com.melrizo.recents.api.models.RecentMatsResponse.MatUserEvent
import com.melrizo.recents.models.RecentCall
import com.melrizo.recents.models.RecentMat
import com.melrizo.recents.module_interface.Recents
import com.melrizo.voice.models.CallType
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.mat.MatUtils
import com.melrizo.whitelabelng.ui.utils.makeCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecentsViewModel @Inject constructor(
    private val numberUtils: NumberUtils,
    private val recents: Recents,
    private val voice: Voice
): ViewModel() {

    /**
     * Pairs the last posted calls page with whether it was the first page, and supplies the
     * lastKey used to request the next page.
     */
    private val recentCallsDataLastPage = MutableLiveData<Pair<RecentCallsResponse, Boolean>>()
    private val recentMatsDataLastPage  = MutableLiveData<Pair<RecentMatsResponse, Boolean>>()
    var isLoading = false

    private val _contactFullyLoaded = MutableStateFlow(false)
    val contactsFullyLoaded: StateFlow<Boolean> = _contactFullyLoaded.asStateFlow()

    init{
        // Loads the contacts in the background, then flags them as loaded
        viewModelScope.launch(Dispatchers.IO) {
            numberUtils.getContactsList()
            _contactFullyLoaded.value = true
        }
    }

    fun deleteAllRecentCalls(){
        recents.calls.deleteOneOrAll()
    }

    fun deleteAllRecentMats(){
        recents.mats.deleteOneOrAll()
    }

    fun firstPageCalls(): SharedFlow<RecentCallsResponse> = recents.calls.firstPageRecentCalls
    fun firstPageMats(): SharedFlow<RecentMatsResponse> = recents.mats.firstPageRecentMats
    
    /**
     * Also true before any page is posted, because the null value makes the safe-call chain yield
     * null.
     */
    fun allCallsPagesLoaded() = recentCallsDataLastPage.value?.first?.lastKey == null
    fun allMatssPagesLoaded() = recentMatsDataLastPage.value?.first?.lastKey == null

    fun postLastPageCalls(rcr: RecentCallsResponse, isFirst: Boolean = false){
        // postValue applies the value later on the main thread, so a lastKey read right after this
        // call may still come from the previous page.
        recentCallsDataLastPage.postValue(rcr to isFirst)
        isLoading = false
    }
    fun postLastPageMats(rmr: RecentMatsResponse, isFirst: Boolean = false){
        recentMatsDataLastPage.postValue(rmr to isFirst)
        isLoading = false
    }

    fun loadNextCallsPage(){
        // If no page has been posted or its lastKey is null, no fetch is launched.
        val lastKey = recentCallsDataLastPage.value?.first?.lastKey
        lastKey?.let {
            viewModelScope.launch {
                isLoading = true
                // A null response posts nothing.
                recents.calls.getRecentCallsPageAfter(it)?.let { rcr ->
                    postLastPageCalls(rcr)
                }
            }
        }
    }

    fun loadNextMatsPage(){
        val lastKey = recentMatsDataLastPage.value?.first?.lastKey
        lastKey?.let {
            viewModelScope.launch {
                isLoading = true
                recents.mats.getRecentMatsPageAfter(it)?.let { rmr ->
                    postLastPageMats(rmr)
                }
            }
        }
    }

    fun getRecentCallsDataLastPage(): LiveData<Pair<List<CallUserEvent>?, Boolean>> {
        // Each call builds a new mapped LiveData that re-emits on every post, passing the page's
        // events, which may be null, with the first-page flag.
        return recentCallsDataLastPage.map {
            it.first.userEvents to it.second
        }
    }

    fun getRecentMatsDataLastPage(): LiveData<Pair<List<MatUserEvent>?, Boolean>> {
        return recentMatsDataLastPage.map {
            it.first.userEvents to it.second
        }
    }

    suspend fun refreshRecents(): Boolean {
        // If refreshing the calls fails, the mats are not refreshed.
        if (!recents.calls.refreshSuspend()) return false
        return recents.mats.refreshSuspend()
    }

    fun deleteSingleRecentCall(recentToDelete: CallUserEvent?){
        // A null event is ignored; passing storedAt limits the deletion to that entry, whereas
        // deleteAllRecentCalls calls the same method with no argument.
        recentToDelete?.let { recents.calls.deleteOneOrAll(it.storedAt) }
    }

    fun deleteSingleRecentMat(recentToDelete: MatUserEvent?) {
        recentToDelete?.let { recents.mats.deleteOneOrAll(it.storedAt) }
    }

    fun call(rc: RecentCall?, act: FragmentActivity){
        rc?.let {
            // The number is parsed from the recent call's correspondingCLI, and the activity's own
            // fragment manager is used.
            val pn = PhoneNumber.fromString(rc.correspondingCLI)
            val supportFragmentManager = act.supportFragmentManager
            makeCall(pn, act, supportFragmentManager)
        }
    }

    fun startMat(rm: RecentMat?, ctx: Context) {
        // A null recent mat still starts a mat, with the number parsed from an empty string.
        MatUtils.startMat(context = ctx, preselectedPhoneNumber = PhoneNumber.fromMelrizoString(rm?.destinationPhoneNumberMelrizoFormat ?: ""))
    }

    fun getVoiceCallType(): CallType {
        return voice.getSelectedCallType()
    }
}
