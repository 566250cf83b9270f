/*
 * Reads all stored records from PulsateNewRelicRepo and returns the repository's list as database
 * objects, PulsateNewRelicDBO, with no mapping to domain models in between.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.data.room.models.PulsateNewRelicDBO

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetAllNewRelic @Inject
constructor(private val repo: PulsateNewRelicRepo) {

    suspend operator fun invoke(): List<PulsateNewRelicDBO> {
        return repo.getAllNewRelic()
    }

}
