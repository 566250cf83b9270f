/*
 * Room row of messages JSON keyed by the guid and alias pair together.
 */
package com.obvora.internal.features.feed.feed.data.room.models

import androidx.room.Entity

@Entity(
    primaryKeys = ["guid", "alias"],
)
data class PulsateMessagesDBO (
    val guid: String,
    val alias: String,
    val messagesJSON: String
)
