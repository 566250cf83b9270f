/*
 * Pairs a name with a value; equality compares both fields.
 */
package com.garvatro.threeds.domain.model

data class ChallengeSelectInfo(
    val name: String,
    val value: String,
)
