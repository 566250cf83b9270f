/*
 * Removes every stored record whose type matches the given string, forwarding the value unchanged
 * to PulsateNewRelicRepo from one injected singleton.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateDeleteNewRelicWithType @Inject
constructor(private val repo: PulsateNewRelicRepo) {

    suspend operator fun invoke(type: String) {
        repo.deleteNewRelicWithType(type)
    }

}
