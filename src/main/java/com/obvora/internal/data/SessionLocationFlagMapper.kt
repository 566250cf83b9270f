/*
 * Marks session start data with whether a location was sent.
 */
package com.obvora.internal.data

import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody

internal class SessionLocationFlagMapper(val startAndGetDataBody:PulsateStartSessionBody):(PulsateStartAndGetData)->PulsateStartAndGetData{
    override fun invoke(data: PulsateStartAndGetData): PulsateStartAndGetData {
        // This is true only when the start-session body had a non-null currentLocation. The object
        // is changed in place, and the same instance is returned.
        data.withLocationData = startAndGetDataBody.currentLocation != null;
        return data
    }
}
