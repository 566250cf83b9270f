/*
 * Fetches recent mat events from the recents API and republishes them through three replaying
 * flows: the first page, phone numbers ranked by how often they appear in that page, and the
 * events of the last 30 days. Construction starts a refresh, which on an IO coroutine runs the
 * frequency calculation and then the 30-day fetch. deleteOneOrAll deletes events first and then
 * reruns the same two steps. A null service turns every fetch into a no-op that returns false or
 * null, and getRecentMatsPageAfter pages further without touching any flow.
 */
package com.melrizo.recents.module_interface

import com.melrizo.contacts.NumberUtils
import com.melrizo.core.general_utils.TimeFormat
import com.melrizo.recents.api.RecentsApiService
import com.melrizo.recents.api.models.RecentMatsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RecentMats(
    private val apiService: RecentsApiService?,
    private val numberUtils: NumberUtils
) {
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails or suspends: each new value replaces the
     * last, and late collectors receive only the latest one.
     */
    private val phoneNumbersSortedByMatFrequency: MutableSharedFlow<List<String>> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val mutableLast30DaysRecentMats: MutableSharedFlow<List<RecentMatsResponse.MatUserEvent>> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val mutableFirstPageRecentMats: MutableSharedFlow<RecentMatsResponse> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val phoneNumbersSortedByCallFrequency: SharedFlow<List<String>> = phoneNumbersSortedByMatFrequency
    val last30DaysRecentMats: SharedFlow<List<RecentMatsResponse.MatUserEvent>> = mutableLast30DaysRecentMats
    /** Emits whenever the first page of recent mats is fetched */
    val firstPageRecentMats: SharedFlow<RecentMatsResponse> = mutableFirstPageRecentMats

    /**
     * Counts events per number in a first page of up to 100, keyed by international form but
     * keeping the original format for output; for example events A, B, A give A=2, B=1 and emit
     * [A, B]. Returns whether the fetch succeeded; on failure no flow is emitted to, so collectors
     * keep the previous values.
     */
    private suspend fun calculatePhoneNumbersSortedByMatFrequency(): Boolean = withContext(Dispatchers.IO) {
        val phoneNumberToCount = HashMap<String, Pair<String, Int>>()

        if (apiService == null) return@withContext false

        // fetch first page of recents (limit 100)
        val result = apiService.getRecentMats(limit = 100)

        if (result.isSuccess) {
            val response = result.getOrThrow()

            // Emit first page
            mutableFirstPageRecentMats.tryEmit(response)

            for (event in response.userEvents) {
                val phoneNumber = event.details.destinationPhoneNumberMelrizoFormat
                val internationalNumber = numberUtils.melrizoFormatToInternationalNumber(phoneNumber)
                val currentAmount = phoneNumberToCount[internationalNumber]

                phoneNumberToCount[internationalNumber ?: ""] = Pair(
                    phoneNumber,
                    (currentAmount?.second ?: 0) + 1
                )
            }

            // sortedByDescending is stable, so numbers with equal counts keep HashMap iteration
            // order, which is unspecified.
            val sortedPhoneNumbers = phoneNumberToCount.entries.sortedByDescending { it.value.second }.map { it.value.first }
            phoneNumbersSortedByMatFrequency.tryEmit(sortedPhoneNumbers)
        }

        return@withContext result.isSuccess
    }

    /**
     * The window runs from 30 days before now to one hour after now, with both ends converted by
     * TimeFormat.rightToWrongFormat before being sent.
     */
    private suspend fun getLast30DaysOfRecents(): Boolean = withContext(Dispatchers.IO) {
        if (apiService == null) return@withContext false

        val startTimeMelrizoFormat = TimeFormat.rightToWrongFormat(
            TimeFormat.currentTime - TimeFormat.DAY * 30
        )

        val endTimeMelrizoFormat = TimeFormat.rightToWrongFormat(
            TimeFormat.currentTime + TimeFormat.HOUR
        )

        val result = apiService.getRecentMats(
            from = startTimeMelrizoFormat,
            to = endTimeMelrizoFormat
        )

        if (result.isSuccess) {
            mutableLast30DaysRecentMats.tryEmit(result.getOrThrow().userEvents)
        }

        return@withContext result.isSuccess
    }

    /**
     * Fetch a page of recent mats after a specific last event key.
     * Returns null if there is no service or if the request fails.
     */
    suspend fun getRecentMatsPageAfter(lastKey: String?): RecentMatsResponse? {
        // A missing service and a failed request both yield null, so callers cannot tell them
        // apart.
        if (apiService == null) return null

        return apiService.getRecentMats(
            limit = 100,
            lastKey = lastKey
        ).getOrNull()
    }

    /** Takes an optional argument to delete every contact that has the same time code. */
    fun deleteOneOrAll(timestampForSomeReason: String? = null) {
        // Each call launches in a new, unowned scope, so the work is not cancelled with the
        // caller. The recomputation runs after the delete call returns, whatever its result.
        CoroutineScope(Dispatchers.IO).launch {
            apiService?.deleteRecentMats(
                from = timestampForSomeReason,
                to = timestampForSomeReason
            )

            calculatePhoneNumbersSortedByMatFrequency()
            getLast30DaysOfRecents()
        }
    }

    /**
     * Fire-and-forget: both results are discarded, so callers that need success use
     * refreshSuspend.
     */
    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            calculatePhoneNumbersSortedByMatFrequency()
            getLast30DaysOfRecents()
        }
    }

    /**
     * Runs the two steps in order; if the frequency step fails, the 30-day fetch is skipped.
     */
    suspend fun refreshSuspend(): Boolean {
        // Refresh phone numbers first
        if (!calculatePhoneNumbersSortedByMatFrequency()) {
            return false
        }

        // Then refresh recent mats - fails if either fails
        return getLast30DaysOfRecents()
    }

    /**
     * Starts fetching at construction, so the flows begin filling without an explicit refresh
     * call.
     */
    init {
        refresh()
    }
}
