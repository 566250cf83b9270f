/*
 * Orders feed items for sorting; only the sign of the result matters.
 */
package com.obvora.internal.features.feed.utils

import com.obvora.internal.data.model.feed.cards.PulsateFeedItem

import kotlin.math.sign

/**
 * Sorts the inbox newest first by lastInteractionAt; the loading and end items (0) go last. A null
 * item counts as 0.
 */
class PulsateInboxComparator : Comparator<PulsateFeedItem?> {
    override fun compare(feedItem1: PulsateFeedItem?, feedItem2: PulsateFeedItem?): Int {
        // Example: item1 at 100 and item2 at 200 give sign(100) = 1, so item1 goes after item2.
        return ((feedItem2?.lastInteractionAt ?: 0) - (feedItem1?.lastInteractionAt ?: 0)).sign
    }
}
