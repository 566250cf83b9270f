/*
 * Wraps another exception as a ThreeDsException whose error details are built as a
 * CHALLENGE_RESPONSE message from the wrapped exception's message.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ChallengeErrorMessageType

internal class ChallengeErrorFactoryException(message: Exception) : ThreeDsException(
    Application.dJzF(""),
    ErrorDetails.Factory2.create(message.message ?: Application.dJzF(""), ChallengeErrorMessageType.CHALLENGE_RESPONSE),
    message
)
