/*
 * Declares the feed and inbox operations: showing the feed, fetching a page of feed state,
 * handling clicks on feed items and their buttons, and toggles for the new-thread button, avatar
 * initials and user authorization. Getters report through nullable IPulsateValueListener callbacks
 * and do not return values.
 */
package com.obvora.external.pulsate.manager.sub

import android.view.View
import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.features.feed.feed.model.PulsateFeedState

interface IPulsateFeedManager {
    // Feed
    fun showFeed()
    /**
     * page selects which page of the feed to fetch, and the result arrives as a PulsateFeedState
     * in feedListener.
     */
    fun getFeed(page: Int, feedListener: IPulsateValueListener<PulsateFeedState>?)
    fun handleFeedClick(feedItem: PulsateFeedItem, buttonIndex: Int)

    // User Feed
    fun isNewThreadButtonEnabled(isNewThreadButtonEnabledListener: IPulsateValueListener<Boolean>?)
    fun setNewThreadButtonEnabled(isEnabled: Boolean)

    fun isUseInitialsEnabled(isUseInitialsEnabledListener: IPulsateValueListener<Boolean>?)
    fun useInitialsForUserAvatar(isEnabled: Boolean)

    fun isUserAuthorized(isUserAuthorizedListener: IPulsateValueListener<Boolean>?)
    fun setUserAuthorized(authorized: Boolean)
    fun setUserUnauthorizedListener(userUnauthorizedListener: IPulsateUserUnauthorizedListener?)
    fun showLastUnauthorizedMessage()

    fun setOnInboxRightButtonClickListener(listener: View.OnClickListener?)
}
