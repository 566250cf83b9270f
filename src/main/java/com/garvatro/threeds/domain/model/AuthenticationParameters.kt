/*
 * Groups a session id, its secret and a scheme name as one value.
 */
package com.garvatro.threeds.domain.model

data class AuthenticationParameters(
    val sessionId: String,
    val sessionSecret: String,
    val scheme: String
)
