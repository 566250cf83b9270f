/*
 * Immutable holder for the admin's display details in a created thread.
 */
package com.obvora.internal.data.model.feed.thread

data class PulsateCreateThreadAdmin(
    val jobTitle : String,
    val name     : String,
    val username : String,
    val avatar   : String,
)
