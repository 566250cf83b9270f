/*
 * Holds a session token together with a flag marking whether the user is new.
 */
package com.melrizo.session.api.models

data class AuthToken(
    val token: String,
    val isNewUser: Boolean
)
