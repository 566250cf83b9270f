/*
 * Compares the shown thread list with freshly loaded messages for DiffUtil. Old entries are typed
 * as feed items but cast to PulsateMessage, so a non-null entry of another type throws. Rows match
 * by id, and they are unchanged when content, sender and creation time agree.
 */
package com.obvora.internal.features.feed.thread

import androidx.recyclerview.widget.DiffUtil

import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.messages.PulsateMessage

internal class PulsateThreadDiffUtilCallback(
    private val mOldFeedItems: List<PulsateFeedItem?>,
    private val mNewInboxItems: List<PulsateMessage?>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldFeedItems.size
    }

    override fun getNewListSize(): Int {
        return mNewInboxItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = mOldFeedItems[oldItemPosition] as PulsateMessage?
        val newMessage = mNewInboxItems[newItemPosition]
        return oldMessage!!.id == newMessage!!.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = mOldFeedItems[oldItemPosition] as PulsateMessage?
        val newMessage = mNewInboxItems[newItemPosition]

        // Despite its name, areChanged ends true only when all three fields are equal, which means
        // the row is not rebound.
        var areChanged = oldMessage!!.content == newMessage!!.content
        areChanged = areChanged && (oldMessage.sender == newMessage.sender)

        areChanged = (areChanged && (oldMessage.createdAt == newMessage.createdAt))

        return areChanged
    }
}
