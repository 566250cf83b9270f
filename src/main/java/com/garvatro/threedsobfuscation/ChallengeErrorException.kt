package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ChallengeErrorMessageType

internal class ChallengeErrorException(message: Exception) : ThreeDsException(
    Application.dJzF(""),
    ErrorDetails(
        Application.dJzF(""),
        Application.dJzF(""),
        message.message ?: Application.dJzF(""),
        ChallengeErrorMessageType.CHALLENGE_RESPONSE
    ),
    message
)
