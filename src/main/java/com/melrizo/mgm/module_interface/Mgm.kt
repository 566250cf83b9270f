/*
 * Wraps the API service built from the given Retrofit and caches the last service status that was
 * fetched successfully. Construction starts a status fetch on the IO dispatcher, and both status
 * getters refetch before reading the cache. Failed claims and event queries return empty values
 * instead of throwing.
 */
package com.melrizo.mgm.module_interface

import com.melrizo.analytics_interface.AnalyticsInterface
import com.melrizo.mgm.api.MgmApiService
import com.melrizo.mgm.models.ClaimReferralBonus
import com.melrizo.mgm.models.MgmServiceStatus
import com.melrizo.mgm.models.MgmUserEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class Mgm(
    retrofit: Retrofit,
    val analytics: AnalyticsInterface? = null
) {

    private val mgmApiService = retrofit.create(MgmApiService::class.java)
    /**
     * Stays null until a fetch succeeds; a failed fetch leaves the previous value in place.
     */
    private var mgmServiceStatus: MgmServiceStatus? = null

    init {
        // Fetch initial data when the class is instantiated
        CoroutineScope(Dispatchers.IO).launch {
            fetchServiceStatus()
        }
    }

    private suspend fun fetchServiceStatus() {
        val result = mgmApiService.getMgmServiceStatus()
        if (result.isSuccess) {
            mgmServiceStatus = result.getOrNull()
        }
    }

    /**
     * Returns the cached status if this refetch fails.
     */
    suspend fun getMgmServiceStatus(): MgmServiceStatus? {
        fetchServiceStatus()
        return mgmServiceStatus
    }

    suspend fun refreshMgmServiceStatus(): MgmServiceStatus? {
        fetchServiceStatus()
        return mgmServiceStatus
    }

    suspend fun claimReferralBonus(code: String): String {
        val claimBonus = ClaimReferralBonus(code)
        val result = mgmApiService.claimReferralCode(body = claimBonus)
        // Analytics records a referral registration only when the claim succeeds.
        if (result.isSuccess) {
            val bonusClaimed = result.getOrThrow()
            analytics?.referralRegister()
            return bonusClaimed
        }
        result.exceptionOrNull()
        // An empty string signals a failed claim.
        return ""
    }

    suspend fun getMgmUserEvents(eventSubType: String): List<MgmUserEvent> {
        val result = mgmApiService.getMgmUserEvents(eventSubType)
        // A failure returns an empty list, so an error looks the same as having no events.
        return if (result.isSuccess) {
            result.getOrThrow().userEvents
        } else {
            result.exceptionOrNull()?.let {
                return emptyList()
            }
            emptyList()
        }
    }
}
