/*
 * Immutable data class of four required non-null strings, compared field by field.
 */
package com.obvora.internal.data.model.session.inappnotification

data class PulsateFrontAdmin(
    val jobTitle: String,
    val name: String,
    val sId: String,
    val avatarUrl: String
)
