package com.garvatro.threedsobfuscation

import com.garvatro.threeds.standalone.api.Mapper
import com.garvatro.threeds.standalone.dochallenge.models.ChallengeParameters
import com.garvatro.threeds.standalone.dochallenge.models.InternalChallengeParameters

class ChallengeParametersMapper : Mapper {
    override fun map(input: Any): Any {
        val challengeParameters = input as ChallengeParameters
        return InternalChallengeParameters(
            threeDSServerTransactionID = challengeParameters.threeDSServerTransactionID,
            acsTransactionID = challengeParameters.acsTransactionID,
            acsRefNumber = challengeParameters.acsRefNumber,
            acsSignedContent = challengeParameters.acsSignedContent
        )
    }
}
