/*
 * Builds a ThreeDsProtocolException from a ChallengeError by joining its errorDetail and
 * errorDescription, with a separator between them, into the description.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ChallengeError

class ChallengeErrorMessage(error: ChallengeError) :
    ThreeDsProtocolException(
        message = Application.dJzF(""),
        description = "${error.errorDetail}" +
            "${Application.dJzF("")}" +
            error.errorDescription
    )
