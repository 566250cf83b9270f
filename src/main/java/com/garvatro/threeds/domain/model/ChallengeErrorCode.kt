/*
 * Exposes two error code strings as static fields, each set once when the object loads.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

object ChallengeErrorCode {
    @JvmField
    val CHALLENGE_ERROR_CODE_203 = Application.dJzF("")

    @JvmField
    val CHALLENGE_ERROR_CODE_101 = Application.dJzF("")
}
