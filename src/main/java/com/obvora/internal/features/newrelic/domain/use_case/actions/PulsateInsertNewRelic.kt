/*
 * Stores one domain log by converting PulsateNewRelicLog to its database form with toDBO before
 * the repository's insert, so the repository only ever receives DBOs.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInsertNewRelic @Inject
constructor(private val repo: PulsateNewRelicRepo) {

    suspend operator fun invoke(newRelic: PulsateNewRelicLog) {
        repo.insertNewRelic(newRelic.toDBO())
    }

}
