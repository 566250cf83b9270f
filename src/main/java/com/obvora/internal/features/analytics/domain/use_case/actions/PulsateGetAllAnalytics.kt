/*
 * Returns every stored screen record, as the repository's list, through a suspending call with no
 * filtering or sorting applied here.
 */
package com.obvora.internal.features.analytics.domain.use_case.actions

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetAllAnalytics @Inject constructor(private val repo: PulsateAnalyticsRepo) {
    suspend operator fun invoke(): List<PulsateScreenRecordDBO> = repo.getAllScreenRecords()
}
