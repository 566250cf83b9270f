/*
 * Maps public ChallengeParameters to InternalChallengeParameters by copying four fields: server
 * transaction ID, ACS transaction ID, ACS reference number and ACS signed content. Nothing else
 * carries over.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.standalone.api.Mapper
import com.garvatro.threeds.standalone.dochallenge.models.ChallengeParameters
import com.garvatro.threeds.standalone.dochallenge.models.InternalChallengeParameters

class ChallengeParametersMapper : Mapper<ChallengeParameters, InternalChallengeParameters> {
    override fun map(input: ChallengeParameters): InternalChallengeParameters {
        val challengeParameters = input as ChallengeParameters
        // Values are copied unchanged, with no checks in this mapper, so whatever the input holds
        // reaches the internal model.
        return InternalChallengeParameters(
            threeDSServerTransactionID = challengeParameters.threeDSServerTransactionID,
            acsTransactionID = challengeParameters.acsTransactionID,
            acsRefNumber = challengeParameters.acsRefNumber,
            acsSignedContent = challengeParameters.acsSignedContent
        )
    }
}
