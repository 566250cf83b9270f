/*
 * Immutable data holders for a created message thread, its last-message details, and the admin and
 * user taking part in it.
 */
package com.obvora.internal.data.model.feed.thread

data class PulsateCreateThread(
    val guid               : String,
    val lastMessageSender  : String,
    val subject            : String,
    val userMessagesUnread : Int,
    val lastMessage        : String,
    val lastMessageAt      : Long,
    val bothReplied        : Boolean,
    val admin              : PulsateCreateThreadAdmin,
    val user               : PulsateCreateThreadUser,
)
