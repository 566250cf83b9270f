package com.obvora.internal.data

import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.features.feed.feed.model.PulsateFeedState

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for mapping [PulsateFeed] to [PulsateFeedState].
 *
 * @property error PulsateNetworkState
 */
internal class FeedToFeedStateMapper(
    private val error: PulsateNetworkState,
) : Function1<PulsateFeed, PulsateFeedState> {

    /**
     * Invokes the use case of type [PulsateFeedState].
     *
     * @param p1 PulsateFeed
     * @return PulsateFeedState
     */
    override fun invoke(
        p1: PulsateFeed
    ): PulsateFeedState {
        // The page is always 1 and the third flag always true. MoreFeedItemsStateMapper sets that
        // flag from whether the feed is empty. The items are copied into a new list.
        return PulsateFeedState(1, p1.feedItems.toMutableList(), true, error)
    }

}
