/*
 * Room row holding one inbox JSON string per alias, the key.
 */
package com.obvora.internal.features.feed.feed.data.room.models

import androidx.room.Entity

@Entity(
    primaryKeys = ["alias"],
)
data class PulsateInboxDBO (
    val alias: String,
    val inboxJSON: String
)
