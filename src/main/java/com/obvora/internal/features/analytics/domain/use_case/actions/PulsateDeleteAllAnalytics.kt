/*
 * Clears all stored screen records by delegating straight to the repository; the caller must be in
 * a coroutine.
 */
package com.obvora.internal.features.analytics.domain.use_case.actions

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateDeleteAllAnalytics @Inject constructor(private val repo: PulsateAnalyticsRepo) {
    suspend operator fun invoke() {
        repo.deleteAllScreenRecords()
    }
}
