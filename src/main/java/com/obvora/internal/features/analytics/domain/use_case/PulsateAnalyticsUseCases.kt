/*
 * Groups the insert, get-all and delete-all analytics actions into one injectable object, so
 * callers reach every screen-record operation through a single dependency.
 */
package com.obvora.internal.features.analytics.domain.use_case

import com.obvora.internal.features.analytics.domain.use_case.actions.PulsateDeleteAllAnalytics
import com.obvora.internal.features.analytics.domain.use_case.actions.PulsateGetAllAnalytics
import com.obvora.internal.features.analytics.domain.use_case.actions.PulsateInsertAnalytics

import javax.inject.Singleton

@Singleton
data class PulsateAnalyticsUseCases(
    val insertAnalytics: PulsateInsertAnalytics,
    val getAllAnalytics: PulsateGetAllAnalytics,
    val deleteAllAnalytics: PulsateDeleteAllAnalytics
)
