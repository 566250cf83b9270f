package com.obvora.internal.features.feed.feed.ui

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.common.PulsateLiveEvent
import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemEnd
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemLoading
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases
import com.obvora.internal.features.feed.feed.model.PulsateFeedClickEvent
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.feed.utils.PulsateInboxComparator

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Collections

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Owns the feed list shown by the inbox screen. It loads the first page when created, appends
 * later pages on demand, applies local read state and handles clicks on cards and talks. Every
 * change to the list is republished through inboxStateLiveData.
 */
internal class PulsateFeedViewModel : ViewModel() {

    // UseCases
    private val mFeedUseCases: PulsateFeedUseCases = PulsateProvider.getDI().feedUseCases()

    // Data manager
    private val mDataManager: PulsateDataManager = PulsateProvider.getDI().dataManager()

    // Live data

    /**
     * True if data is being refreshed
     */
    private val mIsRefreshingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Get true if data is being refreshed
     */
    val isRefreshingLiveData: LiveData<Boolean>
        get() = mIsRefreshingLiveData
    /**
     * The state of the inbox
     */
    private var mFeedState: PulsateFeedState =
        PulsateFeedState(
            -1,
            arrayListOf(),
            false,
            PulsateNetworkState.NONE)
    /**
     * The LiveData of the inbox state
     */
    private val mInboxStateLiveEvent: MutableLiveData<PulsateFeedState> = MutableLiveData()
    /**
     * Get the LiveData with the state of the inbox
     */
    val inboxStateLiveData: LiveData<PulsateFeedState>
        get() = mInboxStateLiveEvent
    /**
     * The live event which holds the navigation destination
     */
    private val mDestinationLiveEvent: PulsateLiveEvent<Pair<PulsateFeedItem, Int>> = PulsateLiveEvent()
    /**
     * The live data associated to the live event which holds the navigation destination
     */
    private val mNavigationDestinationLiveData: MutableLiveData<Pair<PulsateFeedItem, Int>> = mDestinationLiveEvent
    /**
     * Get the live data associated to the live event which holds the navigation destination
     */
    val navigationDestinationLiveData: LiveData<Pair<PulsateFeedItem, Int>>
        get() = mNavigationDestinationLiveData

    // Dummy items
    /**
     * A dummy object to add a loading item to the inbox item array list
     */
    private val mItemLoading: PulsateFeedItemLoading = PulsateFeedItemLoading("Loading", "", "Loading", 0, 0)
    /**
     * A dummy object to add an end item to the inbox item array list
     */
    private val mItemEnd: PulsateFeedItemEnd = PulsateFeedItemEnd("End", "", "End", 0, 0)

    // Rx
    /**
     * Rx composite disposable to manage Rx observables
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    // Coroutines
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Error handling
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        val nr = PulsateProvider.getDI().pulsateNewRelicManager()
        // Exceptions from coroutines launched with this handler are reported here instead of being
        // thrown. Because of the SupervisorJob, one failed launch does not cancel the others.
        nr.caughtException(exception)
    }

    // Others
    private var mShouldUpdateBadges: Boolean = false


    // ---------------------------------------------------------------------------------------------
    // Init methods
    // ---------------------------------------------------------------------------------------------

    init {
        // The first page is requested as soon as the view model is created, so the screen has data
        // without an explicit refresh.
        getFeedItems()
    }

    // ---------------------------------------------------------------------------------------------
    // Fetching methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Download the inbox items
     */
    private fun getFeedItems() {
        if (mIsRefreshingLiveData.value != null && mIsRefreshingLiveData.value!!) {
            return
        }

        // A refresh is skipped while a page load is in progress, so the two responses do not
        // overwrite each other's list.
        if (mFeedState.mFeedItems.contains(mItemLoading)) {
            return
        }

        // The flag is set before subscribing so that repeated calls made meanwhile return early.
        mIsRefreshingLiveData.value = true

        mDataManager.feedForCurrentUser
            .subscribe(object : Observer<PulsateFeedState> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    val nr = PulsateProvider.getDI().pulsateNewRelicManager()
                    nr.caughtException(e)
                    mIsRefreshingLiveData.value = false
                }

                override fun onComplete() {}

                override fun onNext(inboxState: PulsateFeedState) {
                    // Local badge changes are applied to the downloaded items before they replace
                    // the state, so observers never see read items shown as unread.
                    synchronized(mFeedState) {
                        updateStateUsingLocalData(inboxState)

                        mFeedState = inboxState
                        mIsRefreshingLiveData.value = false
                        mInboxStateLiveEvent.value = mFeedState
                    }
                }
            })
    }

    /**
     * Apply the badge changes made locally to the downloaded items
     * @param currentState The downloaded inbox state
     */
    private fun updateStateUsingLocalData(currentState: PulsateFeedState) {
        // Only the keys of the local badge changes are used. A card whose guid matches is marked
        // read, and a talk whose inboxItemGuid matches has its unread count zeroed. The continue
        // statements skip to the next feed item, not the next guid.
        val badgeChanges =
            PulsateProvider.getDI().pulsateManager().pulsateFcmManager.localBadgeChanges

        for (entry in badgeChanges) {
            val guid = entry.key
            for (feedItem in currentState.mFeedItems) {
                if (feedItem.guid == guid) {
                    if (feedItem is PulsateFeedItemCard) {
                        feedItem.isCampaignUnread = false
                    }

                    continue
                }

                if (feedItem.inboxItemGuid == guid) {
                    if (feedItem is PulsateFeedItemTalk) {
                        feedItem.userMessagesUnread = 0
                    }

                    continue
                }
            }
        }
    }

    /**
     * Download more items for inbox
     */
    fun getMoreFeedItems() {
        // A full refresh is in flight. Null means no refresh has ever started.
        if (mIsRefreshingLiveData.value != null && mIsRefreshingLiveData.value!!) {
            return
        }

        // A page load is already in progress while the loading item is in the list.
        if (mFeedState.mFeedItems.contains(mItemLoading)) {
            return
        }

        // The end item is only in the list once no more pages exist, so paging stops there.
        if (mFeedState.mFeedItems.contains(mItemEnd)) {
            return
        }

        // The loading item is added and published so the list shows it. Its presence also makes
        // this method and getFeedItems return early until the page arrives.
        mFeedState.mFeedItems.add(mItemLoading)
        mInboxStateLiveEvent.value = mFeedState

        // The next page is the current page plus one. With the initial page of -1, this requests
        // page 0.
        mDataManager.getMoreFeedItems(mFeedState.mCurrentPage + 1)
            .subscribe(object : Observer<PulsateFeedState> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    val nr = PulsateProvider.getDI().pulsateNewRelicManager()
                    nr.caughtException(e)
                    synchronized(mFeedState) {
                        mFeedState.mFeedItems.remove(mItemLoading)
                        mInboxStateLiveEvent.value = mFeedState
                    }
                }

                override fun onComplete() {}

                override fun onNext(inboxState: PulsateFeedState) {
                    synchronized(mFeedState) {
                        // Page number, end flag and network state come from the response, while
                        // the items are appended to the existing list rather than replacing it.
                        mFeedState.mCurrentPage = inboxState.mCurrentPage
                        mFeedState.mNoMoreData = inboxState.mNoMoreData
                        mFeedState.mPulsateNetworkState= inboxState.mPulsateNetworkState
                        mFeedState.mFeedItems.addAll(inboxState.mFeedItems)
                        // The loading item is removed only after the new items are appended, so
                        // the guard on it blocks a second page request until the merge is done.
                        mFeedState.mFeedItems.remove(mItemLoading)

                        if (mFeedState.mNoMoreData) {
                            mFeedState.mFeedItems.add(mItemEnd)
                        } else {
                            // A page of fewer than 10 items is treated as the last page, even if
                            // the server did not flag it. For example, a 7-item page adds the end
                            // item, and later calls to getMoreFeedItems return early.
                            if (inboxState.mFeedItems.size < 10) {
                                mFeedState.mNoMoreData = true
                                mFeedState.mFeedItems.add(mItemEnd)
                            }
                        }

                        mInboxStateLiveEvent.value = mFeedState
                    }
                }
            })
    }

    /**
     * Refresh inbox items
     */
    fun refreshFeed() {
        getFeedItems()
    }

    /**
     * Update a specific inbox item adding it newer data
     * @param guid The guid of the inbox item to be updated
     * @param campaignGuid The campaign inside the inbox item to be updated
     * @param type The type of the inbox item to be updated
     * @param setAsRead True to mark the item as read
     */
    fun updateFeedItem(guid: String?, campaignGuid: String, type: String, setAsRead: Boolean) {
        synchronized(mFeedState) {
            // A null, empty or "-1" guid causes no fetch at all.
            if (guid == null || guid.isEmpty() || guid == "-1") {
                return
            }

            var oldFeedItem: PulsateFeedItem? = null
            // The first item whose own guid matches wins, and for cards a matching campaignGuid
            // also counts. If nothing matches, oldFeedItem stays null and refreshItem inserts the
            // new item instead of replacing one.
            for (feedItem in mFeedState.mFeedItems) {
                if (feedItem?.guid == guid) {
                    oldFeedItem = feedItem
                    break
                }
                if (feedItem is PulsateFeedItemCard) {
                    val cardItem = feedItem
                    if (cardItem.campaignGuid == guid) {
                        oldFeedItem = feedItem
                        break
                    }
                }
            }

            // Update item
            getInboxItem(oldFeedItem, campaignGuid, type, setAsRead)
        }
    }

    /**
     * Download an inbox item and refresh it inside the list
     * @param oldFeedItem The old inbox item to be replaced
     * @param itemGuid The campaign inside the inbox item to be downloaded
     * @param type The type of the inbox item to be downloaded
     * @param setAsRead True to mark the item as read
     */
    private fun getInboxItem(
        oldFeedItem: PulsateFeedItem?,
        itemGuid: String,
        type: String,
        setAsRead: Boolean) {
        // The fetch uses itemGuid, the campaign guid, not the guid used to find the old item.
        mDataManager
            .getInboxItem(itemGuid, type)
            .subscribe(object : Observer<PulsateFeedItem> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    val nr = PulsateProvider.getDI().pulsateNewRelicManager()
                    nr.caughtException(e)
                }

                override fun onComplete() {}

                override fun onNext(newFeedItem: PulsateFeedItem) {
                    refreshItem(oldFeedItem, newFeedItem, setAsRead)
                }
            })
    }

    /**
     * Replace an inbox item with a newer one
     * @param oldFeedItem The old inbox item to be replaced
     * @param newFeedItem The new inbox item which will replace the old one
     * @param setAsRead True to mark the item as read
     */
    private fun refreshItem(oldFeedItem: PulsateFeedItem?,
                            newFeedItem: PulsateFeedItem,
                            setAsRead: Boolean) {
        synchronized(mFeedState) {
            // When marking a talk as read, the badge is lowered by its unread count before the
            // count is zeroed. For example, 3 unread messages change the badge by -3.
            if (setAsRead && newFeedItem is PulsateFeedItemTalk) {
                PulsateProvider.getDI()
                    .inboxManager()
                    .changeBadgeCountLocally(
                        newFeedItem.guid,
                        -newFeedItem.userMessagesUnread)
                newFeedItem.userMessagesUnread = 0
            }

            if (oldFeedItem != null) {
                // If the old item is no longer in the list, the index falls back to 0, so the
                // fetched item takes the first slot. The sort below then puts it in its ordered
                // place.
                var index = mFeedState.mFeedItems.indexOf(oldFeedItem)
                if (index < 0 || index > mFeedState.mFeedItems.size) {
                    index = 0
                }

                if (mFeedState.mFeedItems.size >= index) {
                    try {
                        mFeedState.mFeedItems[index] = newFeedItem
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The list is re-sorted because the fetched item may carry data that changes its
                // place in the ordering.
                Collections.sort(mFeedState.mFeedItems, PulsateInboxComparator())
                mInboxStateLiveEvent.value = mFeedState
            } else {
                // With no local match, the fetched item is placed at the head without sorting.
                mFeedState.mFeedItems.add(0, newFeedItem)
                mInboxStateLiveEvent.value = mFeedState
            }
        }
    }


    // ---------------------------------------------------------------------------------------------
    // Handle click events
    // ---------------------------------------------------------------------------------------------

    /**
     * Handle a click event generated inside a Feed item
     * @param event The click event
     */
    fun handlePulsateInboxClickEvent(event: PulsateFeedClickEvent) {
        if (event.mFeedItem is PulsateFeedItemCard) {
            val card: PulsateFeedItem = event.mFeedItem

            when (event.mEventType) {
                // Nothing to do
                PulsateFeedClickEvent.EVENT_UNKNOWN -> {}
                // Button one
                PulsateFeedClickEvent.EVENT_BTN_ONE -> {
                    val userUseCases = PulsateProvider.getDI().userUseCases()
                    // Recording the user action runs on the IO scope and is not awaited. The list
                    // update below runs right away on the calling thread.
                    mScope.launch(mHandler) {
                        val action = "card_front_button_click_one"
                        val resource = "campaign"
                        val guid = (card as PulsateFeedItemCard).campaignGuid

                        userUseCases.insertUserAction.invoke(
                            guid,
                            action,
                            resource,
                            false)
                    }

                    // EVENT_BTN_ONE maps to front button 0 and EVENT_BTN_TWO to button 1, matching
                    // getFrontCallToActionAttrs indexing.
                    onBtnClickFeedItem(event.mPosition, 0)
                }
                // Button two
                PulsateFeedClickEvent.EVENT_BTN_TWO -> {
                    val userUseCases = PulsateProvider.getDI().userUseCases()
                    mScope.launch(mHandler) {
                        val action = "card_front_button_click_two"
                        val resource = "campaign"
                        val guid = (card as PulsateFeedItemCard).campaignGuid

                        userUseCases.insertUserAction.invoke(
                            guid,
                            action,
                            resource,
                            false)
                    }

                    onBtnClickFeedItem(event.mPosition, 1)
                }
                // Archive
                PulsateFeedClickEvent.EVENT_DELETE -> {
                    val userUseCases = PulsateProvider.getDI().userUseCases()
                    mScope.launch(mHandler) {
                        val action = "card_delete"
                        val resource = "campaign"
                        val guid = (card as PulsateFeedItemCard).campaignGuid

                        userUseCases.insertUserAction.invoke(
                            guid,
                            action,
                            resource, false)
                    }

                    // Cards are archived by campaignGuid with type "card", and talks by guid with
                    // type "talk".
                    archiveFeedItem(
                        card,
                        event.mPosition,
                        (card as PulsateFeedItemCard).campaignGuid,
                        "card")
                }
                else -> log("Unknown event type: " + event.mEventType + " for card")
            }
        } else if (event.mFeedItem is PulsateFeedItemTalk) {
            val talk: PulsateFeedItem = event.mFeedItem

            when (event.mEventType) {
                // Nothing to do
                PulsateFeedClickEvent.EVENT_UNKNOWN -> {}
                // Reply
                PulsateFeedClickEvent.EVENT_REPLY -> {
                    val userUseCases = PulsateProvider.getDI().userUseCases()
                    mScope.launch(mHandler) {
                        val action = "card_front_button_click_reply"
                        val resource = "talk"
                        val guid = (talk as PulsateFeedItemTalk).guid

                        userUseCases.insertUserAction.invoke(
                            guid,
                            action,
                            resource,
                            false)
                    }

                    onReplyClickFeedItem(event.mPosition)
                    // After the unread count is cleared, navigation to the talk thread is
                    // requested.
                    setNavigationDestination(Pair(talk, R.id.action_pulsateFeedFragment_to_pulsateThreadFragment))
                }
                // Archive
                PulsateFeedClickEvent.EVENT_DELETE -> {
                    val userUseCases = PulsateProvider.getDI().userUseCases()
                    mScope.launch(mHandler) {
                        val action = "card_delete"
                        val resource = "talk"
                        val guid = (talk as PulsateFeedItemTalk).guid

                        userUseCases.insertUserAction.invoke(
                            guid,
                            action,
                            resource, false)
                    }

                    archiveFeedItem(
                        talk,
                        event.mPosition,
                        (talk as PulsateFeedItemTalk).guid,
                        "talk")
                }
                else -> log("Unknown event type: " + event.mEventType + " for talk")
            }
        }
    }

    /**
     * Set the destination for navigation when navigation is triggered
     * @param navigationDestination The destination which needs to be associated to the
     * live events of handling navigation
     */
    private fun setNavigationDestination(navigationDestination: Pair<PulsateFeedItem, Int>) {
        mDestinationLiveEvent.value = navigationDestination
    }

    /**
     * Reply on a click event generated by a PulsateFeedItemTalk
     * @param position The position of the Feed item object from the array list
     */
    private fun onReplyClickFeedItem(position: Int) {
        synchronized(mFeedState) {
            // Positions past the end of the list are ignored.
            if (mFeedState.mFeedItems.size > position) {
                mInboxStateLiveEvent.value = mFeedState
                val item: PulsateFeedItem = mFeedState.mFeedItems[position]

                // The badge is lowered by the talk's unread count, keyed by inboxItemGuid, and
                // only when that count is non-zero.
                if ((item is PulsateFeedItemTalk) && item.userMessagesUnread != 0) {
                    mShouldUpdateBadges = true

                    PulsateProvider.getDI()
                        .inboxManager()
                        .changeBadgeCountLocally(item.inboxItemGuid, -item.userMessagesUnread)

                    item.userMessagesUnread = 0
                }
            }
        }
    }

    /**
     * Click on a front button inside a PulsateFeedItemCard
     * @param position The position of the Feed item object from the array list
     * @param btnNumber The button number
     */
    private fun onBtnClickFeedItem(position: Int, btnNumber: Int) {
        synchronized(mFeedState) {
            if (mFeedState.mFeedItems.size > position) {
                val card: PulsateFeedItem = mFeedState.mFeedItems[position]
                val cardItem = card as PulsateFeedItemCard
                // Only an unread card lowers the badge, and only by one. It is marked read first,
                // so repeat clicks do not count twice.
                if (cardItem.isCampaignUnread) {
                    mShouldUpdateBadges = true

                    cardItem.isCampaignUnread = false
                    PulsateProvider.getDI().inboxManager().changeBadgeCountLocally(cardItem.guid, -1)
                }

                handleBtnCTA(card, btnNumber)

                mInboxStateLiveEvent.value = mFeedState
            }
        }
    }

    /**
     * Navigate to the destination after clicking on a button of a front button to navigate to the
     * back part or other destination
     * @param pulsateFeedItemCard The inbox card details
     * @param btnNumber The button number
     */
    private fun handleBtnCTA(pulsateFeedItemCard: PulsateFeedItemCard, btnNumber: Int) {
        val callToActionAttrs = pulsateFeedItemCard.getFrontCallToActionAttrs(btnNumber)
        val inAppEvents = callToActionAttrs?.inAppEvents

        val extras: MutableList<String> = ArrayList()

        if (inAppEvents != null) {
            // The values of the in-app events are passed as extras in their original order.
            val inAppEventsSize = inAppEvents!!.size
            for (i in 0 until inAppEventsSize) {
                extras.add(inAppEvents!![i].value)
            }
        }

        PulsateProvider.getDI()
            .utils()
            .handleCallToAction(
                PulsateConstants.CTAOrigin.FRONT_OF_CARD,
                pulsateFeedItemCard.campaignGuid, //campaignGuid
                "0",
                callToActionAttrs?.destination,
                callToActionAttrs?.destinationType,
                extras)

        // A "card_back" destination also opens the card back screen, on top of the general
        // call-to-action handling.
        if (callToActionAttrs != null && callToActionAttrs.destinationType == "card_back") {
            setNavigationDestination(
                Pair(pulsateFeedItemCard, R.id.action_pulsateFeedFragment_to_pulsateCardBackFragment))
        }
    }

    /**
     * Remove the Feed item after archiving it
     * @param itemToRemove The Feed object from the array list which need to be removed
     * @param position The position of the Feed to be removed
     * @param guid The inbox item guid
     * @param type The inbox item type
     */
    private fun archiveFeedItem(itemToRemove: PulsateFeedItem, position: Int, guid: String, type: String) {
        mDataManager
            .archiveInboxItem(guid, type)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    val nr = PulsateProvider.getDI().pulsateNewRelicManager()
                    nr.caughtException(e)
                }

                override fun onComplete() {}

                override fun onNext(o: Any) {
                    synchronized(mFeedState) {
                        // The item is removed only if the entry at the clicked position still has
                        // the archived guid, since the list may have shifted between the click and
                        // the response. The state is republished even when nothing was removed.
                        if (mFeedState.mFeedItems.size > position) {
                            val feedItem = mFeedState.mFeedItems[position]
                            if (feedItem.guid == itemToRemove.guid) {
                                mFeedState.mFeedItems.removeAt(position)
                            }

                            mInboxStateLiveEvent.value = mFeedState

                            // When one to three items remain after archiving, the next page is
                            // requested to refill the screen. An empty list does not trigger this.
                            if (!mFeedState.mFeedItems.isEmpty() && mFeedState.mFeedItems.size <= 3) {
                                getMoreFeedItems()
                            }
                        }
                    }
                }
            })
    }


    // ---------------------------------------------------------------------------------------------
    // Utils
    // ---------------------------------------------------------------------------------------------

    /**
     * Log a message inside the debug console
     * @param message The message to be logged
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_INBOX_MANAGER,
            PulsateLogTag.PULSATE_INBOX_MANAGER,
            message)
    }


    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun onCleared() {
        super.onCleared()
        // In-flight fetch subscriptions are disposed so their callbacks no longer touch the state
        // after the view model is cleared.
        mCompositeDisposable.clear()
    }
}
