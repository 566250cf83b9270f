/*
 * Wraps start-and-get session data in a success resource. It never produces an error, so any
 * failure has to be turned into a resource elsewhere.
 */
package com.obvora.internal.data

import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.model.session.PulsateStartAndGetData

internal object SessionResultWrapper:(PulsateStartAndGetData)-> PulsateResource<PulsateStartAndGetData>{
    override fun invoke(data: PulsateStartAndGetData): PulsateResource<PulsateStartAndGetData> {
        return  PulsateResource.Success(data);
    }
}
