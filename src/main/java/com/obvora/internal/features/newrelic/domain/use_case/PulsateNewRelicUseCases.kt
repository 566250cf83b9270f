/*
 * Bundles the five New Relic log actions into one object: insert, get all, delete by type, delete
 * by uid, and upload-and-delete. Callers then need only a single injected dependency.
 */
package com.obvora.internal.features.newrelic.domain.use_case

import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithType
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithUid
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateGetAllNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateInsertNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateUploadAndDeleteNewRelic

import javax.inject.Singleton

@Singleton
data class PulsateNewRelicUseCases(

    val uploadAndDeleteNewRelic: PulsateUploadAndDeleteNewRelic,

    val insertNewRelic: PulsateInsertNewRelic,

    val getAllNewRelic: PulsateGetAllNewRelic,

    val deleteNewRelicWithType: PulsateDeleteNewRelicWithType,

    val deleteNewRelicWithUid: PulsateDeleteNewRelicWithUid

)
