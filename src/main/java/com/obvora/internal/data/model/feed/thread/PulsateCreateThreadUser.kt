/*
 * Immutable holder for the avatar and full name of a thread's user.
 */
package com.obvora.internal.data.model.feed.thread

data class PulsateCreateThreadUser(
    val avatar   : String,
    val fullname : String,
)
