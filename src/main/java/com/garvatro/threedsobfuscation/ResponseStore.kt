/*
 * storeRaw takes the payload text, and store takes the parsed data with its request; neither call
 * depends on the other.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChallengeRequest

/** Keeps the ACS's latest challenge response, as received and as parsed with its request. */
internal interface ResponseStore {
    fun storeRaw(payload: String)

    fun store(data: ChallengeUiData, request: ChallengeRequest)
}
