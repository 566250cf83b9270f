package com.obvora.internal.data

import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedDTO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.util.PulsateUtils

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for mapping [PulsateInboxDBO] to [PulsateFeed].
 */
internal object InboxDboToFeedMapper : Function1<PulsateInboxDBO, PulsateFeed> {

    /**
     * Invokes the use case of type [PulsateFeed].
     *
     * @param p1 PulsateInboxDBO
     * @return PulsateFeed
     */
    override fun invoke(
        p1: PulsateInboxDBO
    ): PulsateFeed {
        // Gson returns null for null or empty stored JSON. The fallback to a default
        // PulsateFeedDTO turns such a row into a default feed instead of a null-pointer failure.
        return (PulsateUtils.gson.fromJson(p1.inboxJSON, PulsateFeedDTO::class.java) ?: PulsateFeedDTO()).asDomainModel()
    }

}
