/*
 * Stores one screen record by passing it unchanged to the repository, so the record's uid and
 * times are those the caller set.
 */
package com.obvora.internal.features.analytics.domain.use_case.actions

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInsertAnalytics @Inject constructor(private val repo: PulsateAnalyticsRepo) {
    suspend operator fun invoke(screenRecord: PulsateScreenRecordDBO) {
        repo.insertScreenRecord(screenRecord)
    }
}
