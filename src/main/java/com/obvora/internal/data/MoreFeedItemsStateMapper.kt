package com.obvora.internal.data

import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.features.feed.feed.model.PulsateFeedState

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for mapping [PulsateFeed] to [PulsateFeedState].
 *
 * @property page Int
 */
internal class MoreFeedItemsStateMapper(
    private val page: Int,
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
        // The third flag is true only when this page returned no items. The network state is
        // always NONE here, unlike FeedToFeedStateMapper.
        return PulsateFeedState(page, p1.feedItems.toMutableList(), p1.feedItems.isEmpty(), PulsateNetworkState.NONE)
    }

}
