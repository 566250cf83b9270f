/*
 * Sorts feed items by ascending createdAt, and the sign of the difference gives -1, 0 or 1. Every
 * item must be a non-null PulsateMessage, since the casts throw otherwise.
 */
package com.obvora.internal.features.feed.utils

import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.messages.PulsateMessage

import kotlin.math.sign

class PulsateMessageComparator : Comparator<PulsateFeedItem> {
    override fun compare(messageResponse1: PulsateFeedItem?, messageResponse2: PulsateFeedItem?): Int {
          return (
            (messageResponse1 as PulsateMessage).createdAt
                    - (messageResponse2 as PulsateMessage).createdAt
        ).sign
    }
}
