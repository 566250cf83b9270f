/*
 * Keeps three replayed flows of recent-call data in step with a remote recents service, reached
 * through an optional api service. Every refresh path runs the same two fetches in order: first a
 * 100-item page that feeds the first-page flow and a ranking of numbers by call count, then a
 * 30-day window that feeds the last-30-days flow. Adding and deleting call the service first and
 * then run both fetches, so subscribers receive updated lists. When the api service is null, no
 * request is made and nothing is emitted.
 */
package com.melrizo.recents.module_interface

import com.melrizo.contacts.NumberUtils
import com.melrizo.core.general_utils.TimeFormat
import com.melrizo.recents.api.RecentsApiService
import com.melrizo.recents.api.models.CreateRecentModel
import com.melrizo.recents.api.models.RecentCallsResponse
import com.melrizo.recents.api.models.RecentCallsResponse.CallUserEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RecentCalls(
    private val apiService: RecentsApiService?,
    private val numberUtils: NumberUtils
) {

    /**
     * With replay of one and DROP_OLDEST, tryEmit never suspends or fails, and a new subscriber
     * receives only the latest list.
     */
    private val _phoneNumbersSortedByCallFrequency = MutableSharedFlow<List<String>>(
        replay = 1, // Cache the latest value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val phoneNumbersSortedByCallFrequency: SharedFlow<List<String>> = _phoneNumbersSortedByCallFrequency

    private val _last30DaysRecentCalls = MutableSharedFlow<List<CallUserEvent>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val last30DaysRecentCalls: SharedFlow<List<CallUserEvent>> = _last30DaysRecentCalls

    private val _firstPageRecentCalls = MutableSharedFlow<RecentCallsResponse>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val firstPageRecentCalls: SharedFlow<RecentCallsResponse> = _firstPageRecentCalls

    init {
        // Construction starts a background fetch at once, so the flows stay empty until it
        // finishes and remain empty if it fails.
        refresh()
    }


    fun addRecentCall(
        newRecentId: String,
        correspondingCLI: String,
        callType: String,
        duration: Long,
        contactRecordId: String,
        contactTypeLabel: String,
        timestamp: Long,
        status: Int
    ) {
        // Runs on a new scope tied to no lifecycle, and the caller does not wait for it; both
        // fetches run after the write whatever its result, because that result is ignored.
        CoroutineScope(Dispatchers.IO).launch {
            apiService?.newRecentEntry(createRecentModel = CreateRecentModel(
                recentId = newRecentId,
                correspondingCLI = correspondingCLI,
                callType = callType,
                duration = duration,
                contactRecordId = contactRecordId,
                label = contactTypeLabel,
                timestamp = timestamp,
                status = status
            ))
            calculatePhoneNumbersSortedByCallFrequency()
            getLast30DaysOfRecents()
        }
    }
    private suspend fun calculatePhoneNumbersSortedByCallFrequency(): Boolean = withContext(Dispatchers.IO) {
        // Keys are the internationally formatted number and values hold the raw number last seen
        // plus a count, so two spellings that format alike are counted together.
        var frequencyMap = hashMapOf<String, Pair<String, Int>>()
        val response = apiService?.getRecentCalls(limit = 100)
        return@withContext response?.fold(
            onSuccess = {
                _firstPageRecentCalls.tryEmit(it)
                it.userEvents.forEach { event ->
                    val number = event.details.correspondingCLI
                    frequencyMap[numberUtils.numberToInternationFormat(number)]?.let { (_, count) ->
                        frequencyMap[numberUtils.numberToInternationFormat(number) ?: ""] = Pair(number, count + 1)
                    } ?: run {
                        frequencyMap[numberUtils.numberToInternationFormat(number) ?: ""] = Pair(number, 1)
                    }
                }

                val sortedList = frequencyMap.entries.sortedByDescending { it.value.second }.map { it.value.first }
                _phoneNumbersSortedByCallFrequency.tryEmit(sortedList)

                return@fold true
            },
            onFailure = { return@fold false }
        ) ?: return@withContext false
    }

    private suspend fun getLast30DaysOfRecents(): Boolean = withContext(Dispatchers.IO) {
        // The window runs from thirty days before now to one hour after now, and both bounds pass
        // through rightToWrongFormat before they are sent.
        val newerThanCutoff = TimeFormat.rightToWrongFormat(TimeFormat.currentTime - TimeFormat.DAY * 30)
        val response = apiService?.getRecentCalls(
            from = newerThanCutoff,
            to = TimeFormat.rightToWrongFormat(TimeFormat.currentTime + TimeFormat.HOUR)
        )
        return@withContext response?.fold(
            onSuccess = {
                _last30DaysRecentCalls.tryEmit(it.userEvents)
                return@fold true
            },
            onFailure = {
                return@fold false
            }
        ) ?: return@withContext false
    }

    /**
     * Unlike the refresh path, this returns the page to the caller and emits nothing.
     */
    suspend fun getRecentCallsPageAfter(lastKey: String?): RecentCallsResponse? {
        val response = apiService?.getRecentCalls(
            limit = 100,
            lastKey = lastKey
        )
        // A failed call and a null api service both yield null.
        return response?.getOrNull()
    }

    fun deleteOneOrAll(timestampForSomeReason: String? = null) {
        // After the delete, both fetches run again so the flows drop the removed entries.
        CoroutineScope(Dispatchers.IO).launch {
            // The same value is sent as both from and to.
            apiService?.deleteRecentCalls(from = timestampForSomeReason, to = timestampForSomeReason)
            calculatePhoneNumbersSortedByCallFrequency()
            getLast30DaysOfRecents()
        }
    }

    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            calculatePhoneNumbersSortedByCallFrequency()
            getLast30DaysOfRecents()
        }
    }

    suspend fun refreshSuspend(): Boolean {
        // Stops early: if the first fetch fails or there is no api service, the 30-day fetch is
        // skipped; true only when both succeed.
        if (!calculatePhoneNumbersSortedByCallFrequency()) return false;
        return getLast30DaysOfRecents()
    }

}
