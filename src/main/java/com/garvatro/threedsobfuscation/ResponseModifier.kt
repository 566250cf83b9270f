/*
 * Keeps in memory what the ResponseStore calls hand over. Each call overwrites the previous value,
 * and every property stays null until its first store.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChallengeRequest

/** The in-memory [ResponseStore] of one authentication: the last response and the request it answered. */
internal class ResponseModifier : ResponseStore {

    var lastPayload: String? = null
        private set
    var lastResponse: ChallengeUiData? = null
        private set
    var lastRequest: ChallengeRequest? = null
        private set

    override fun storeRaw(payload: String) {
        lastPayload = payload
    }

    /**
     * The parsed response and its request are always replaced together.
     */
    override fun store(data: ChallengeUiData, request: ChallengeRequest) {
        lastResponse = data
        lastRequest = request
    }
}
