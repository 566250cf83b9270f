/*
 * Removes the single stored record with the given Long uid by forwarding the value unchanged to
 * PulsateNewRelicRepo from one injected singleton.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateDeleteNewRelicWithUid @Inject
constructor(private val repo: PulsateNewRelicRepo) {

    suspend operator fun invoke(uid: Long) {
        repo.deleteNewRelicWithUid(uid)
    }

}
