/*
 * Lets DiffUtil compare two snapshots of feed items so a RecyclerView adapter receives minimal
 * updates. Rows match by guid, and their contents count as equal when the last interaction time,
 * the item type and, for talk items, the unread count all agree.
 */
package com.obvora.internal.features.feed.feed.ui

import androidx.recyclerview.widget.DiffUtil

import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk

internal class PulsateFeedDiffUtilCallback(
    private val mOldFeedItems: List<PulsateFeedItem?>,
    private val mNewFeedItems: List<PulsateFeedItem?>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldFeedItems.size
    }

    override fun getNewListSize(): Int {
        return mNewFeedItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldFeedItem = mOldFeedItems[oldItemPosition]
        val newFeedItem = mNewFeedItems[newItemPosition]
        // A null entry in either list throws here, and two items with equal guids are handled as
        // the same row, moved or updated.
        return oldFeedItem!!.guid == newFeedItem!!.guid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldFeedItem = mOldFeedItems[oldItemPosition]
        val newFeedItem = mNewFeedItems[newItemPosition]
        // DiffUtil asks this only for pairs accepted by areItemsTheSame, so a newer
        // lastInteractionAt alone marks the row changed and rebinds it.
        var areContentsTheSame = oldFeedItem!!.lastInteractionAt == newFeedItem!!.lastInteractionAt

        // The unread count is compared only when both sides are talk items, and mixed pairs skip
        // this check.
        if (oldFeedItem is PulsateFeedItemTalk && newFeedItem is PulsateFeedItemTalk) {
            areContentsTheSame =
                areContentsTheSame && oldFeedItem.userMessagesUnread == newFeedItem.userMessagesUnread
        }

        areContentsTheSame = areContentsTheSame && oldFeedItem.type == newFeedItem.type

        return areContentsTheSame
    }
}
