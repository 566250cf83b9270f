/*
 * Exposes three error description strings as static fields for Java callers, each set once when
 * the object first loads.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

object ChallengeErrorDescription {
    @JvmField
    val DATA_ELEMENT_INVALID = Application.dJzF("")

    @JvmField
    val ERROR_JWE_OBJECT_VALIDATION = Application.dJzF("")

    @JvmField
    val INVALID_ENCODED_BASE64_URL = Application.dJzF("")

}
