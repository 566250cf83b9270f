@file:JvmName("ThreeDS1ChallengeResultKt")

package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

// The statuses at ordinals 5 and 6 are successful, the one at ordinal 7 is a protocol error,
// every other status is a failure.
internal fun ThreeDS1ChallengeResult.toAuthenticationResult(): AuthenticationResult =
    when (status.ordinal) {
        5, 6 ->
            AuthenticationSuccess(
                transactionId,
                Application.dJzF("")
            )
        7 ->
            AuthenticationError(
                AuthenticationErrorType.ThreeDS1ProtocolError,
                Application.dJzF("")
            )
        else ->
            AuthenticationFailed(
                Application.dJzF("")
            )
    }

internal fun String.toThreeDS1ChallengeStatus() = ThreeDS1ChallengeStatus.values().firstOrNull {
    it.name.equals(this, ignoreCase = true)
} ?: ThreeDS1ChallengeStatus.UNKNOWN
