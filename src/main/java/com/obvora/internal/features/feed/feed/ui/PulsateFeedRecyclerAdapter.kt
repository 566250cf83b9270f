/*
 * Drives a RecyclerView that can show either an inbox feed of cards, talks and loading or end
 * markers, or the messages of one thread. setFeedData and setMessageData sort the incoming and
 * current lists, diff them with DiffUtil, swap the contents of mFeedItems and dispatch only the
 * changed rows. getItemViewType picks a type from each item's runtime class, and for messages from
 * the sender and content length; onCreateViewHolder inflates the matching binding and
 * onBindViewHolder fills it. Clicks and card impressions are pushed into two PublishSubjects that
 * callers read through getOnClickEvents and getCardImpressionEvents. At construction the user's
 * initials and avatar setting load in the background, then every row is redrawn, and clear() tears
 * all of this down.
 */
package com.obvora.internal.features.feed.feed.ui

import android.app.Application
import android.graphics.PorterDuff
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvora.R
import com.obvora.databinding.InboxCardCampaignParentBinding
import com.obvora.databinding.InboxCardTalkParentBinding
import com.obvora.databinding.ItemInboxEndBinding
import com.obvora.databinding.ItemLoadMoreBinding
import com.obvora.databinding.TalkAdminMessageLongItemBinding
import com.obvora.databinding.TalkAdminMessageShortItemBinding
import com.obvora.databinding.TalkUserMessageLongItemBinding
import com.obvora.databinding.TalkUserMessageShortItemBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.PulsateCardImpression
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemEnd
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemLoading
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.feed.feed.model.PulsateFeedClickEvent
import com.obvora.internal.features.feed.thread.PulsateThreadDiffUtilCallback
import com.obvora.internal.features.feed.utils.PulsateInboxComparator
import com.obvora.internal.features.feed.utils.PulsateMessageComparator
import com.obvora.internal.features.feed.utils.PulsateViewHolder
import com.obvora.internal.features.feed.viewholder.PulsateCardViewHolder
import com.obvora.internal.features.feed.viewholder.PulsateTalkViewHolder
import com.obvora.internal.util.PulsateUtils
import com.obvora.internal.view.PulsateOnSingleClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.rx3.rxSingle

/**
 * mApplication is the context for every Glide load, and mLayoutInflater is used for all inflation
 * until clear() sets it to null; after that, onCreateViewHolder fails on the !! and createCardView
 * passes null to the card holder.
 */
class PulsateFeedRecyclerAdapter(
    private val mApplication: Application,
    private var mLayoutInflater: LayoutInflater?,
    pulsateDataManager: PulsateDataManager
) : RecyclerView.Adapter<PulsateViewHolder>() {

    /**
     * Item added by setSingleItem, kept so that a later call adds nothing while this item is still
     * in mFeedItems.
     */
    private var mSingleFeedItem: PulsateFeedItem? = null

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so clicks
     * made before getOnClickEvents is subscribed are not replayed.
     */
    private val mOnClickSubject: PublishSubject<PulsateFeedClickEvent> = PublishSubject.create()
    /**
     * Emits once for each bind of a card or talk row, so a row scrolled off and back in is
     * reported again.
     */
    private val mCardImpressionSubject: PublishSubject<PulsateCardImpression> = PublishSubject.create()
    /**
     * Entries may be null because setSingleItem accepts null; a null entry gets INBOX_ITEM_NONE
     * and binds nothing, but getItemId throws on it through the !!.
     */
    private val mFeedItems: MutableList<PulsateFeedItem?>
    /**
     * Initials of the current user, empty until the startup load finishes; while it stays empty
     * the user message rows fall back to initials taken from each message.
     */
    private var mInitials: String
    /**
     * Stays false until the settings arrive, and also if the load fails, so no initials are
     * written before then.
     */
    private var mUseInitials: Boolean = false

    /**
     * Holds the startup subscription so clear() can cancel it before it calls notifyDataSetChanged
     * on a torn-down adapter.
     */
    private val mCompositeDisposable: CompositeDisposable

    init {
        mFeedItems = ArrayList()
        mInitials = ""

        mCompositeDisposable = CompositeDisposable()

        // rxSingle wraps the suspending getUserData call in a Single, which only runs once the zip
        // below is subscribed.
        val getDbo: Single<PulsateUserDataDBO> = rxSingle { PulsateProvider.getDI().userUseCases().getUserData() }
        val getSettings = pulsateDataManager.getPulsateSettings()
        // zip waits for both sources and runs the combiner once, with the user record and the
        // settings. The full name is joined with one space, so empty first and last names give
        // getInitials the string " ". The empty string returned is a placeholder that only
        // triggers onSuccess.
        Single.zip(getDbo, getSettings) { dbo, dbo1 ->
            mInitials = PulsateUtils.getInitials(dbo.firstName + " " + dbo.lastName)
            mUseInitials = dbo1.useInitialsForUserAvatar
            ""
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                // Registering the disposable here lets mCompositeDisposable.clear() in clear()
                // stop a load that is still running.
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(string: String) {
                    // Initials can appear on every user message row already on screen, so all rows
                    // are rebound rather than any single one.
                    notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                    // On failure mInitials and mUseInitials keep their defaults and the error goes
                    // to caughtException on the manager from PulsateProvider.
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Appends feedItem only when no single item is stored yet, or when the stored one has left
     * mFeedItems, for example after setFeedData replaced the list. Calling with A and then B in a
     * row keeps A and ignores B, because A is still in the list.
     */
    fun setSingleItem(feedItem: PulsateFeedItem?) {
        if (mSingleFeedItem == null || !mFeedItems.contains(mSingleFeedItem)) {
            mSingleFeedItem = feedItem
            mFeedItems.add(feedItem)
            // Notifies just the insertion, so the rows already shown are not rebound.
            notifyItemInserted(mFeedItems.indexOf(feedItem))
        }
    }

    /**
     * Both lists are sorted with the same PulsateInboxComparator so the diff compares two
     * orderings built the same way. Note that feedDataObjects is sorted in place, so the caller's
     * list is reordered.
     */
    fun setFeedData(feedDataObjects: List<PulsateFeedItem>) {
        // sort the existing list
        Collections.sort<PulsateFeedItem?>(mFeedItems, PulsateInboxComparator())
        // sort the new list
        Collections.sort<PulsateFeedItem>(feedDataObjects, PulsateInboxComparator())

        // mFeedItems itself is handed to the callback, so the diff has to finish before the list
        // is changed below.
        val diffCb = PulsateFeedDiffUtilCallback(mFeedItems, feedDataObjects)
        // The diff is computed on the calling thread, and its cost grows with the size of both
        // lists.
        val diffUtilResult = DiffUtil.calculateDiff(diffCb)

        // The contents are swapped only after the diff is done, because the adapter must already
        // report the new items when dispatchUpdatesTo triggers rebinding.
        mFeedItems.clear()
        mFeedItems.addAll(feedDataObjects)

        // update mFeedItems before this call
        diffUtilResult.dispatchUpdatesTo(this)
    }

    /**
     * Same flow as setFeedData for thread messages, using PulsateMessageComparator and the thread
     * diff callback; the messages go into the same mFeedItems list, so the adapter shows either
     * feed items or messages.
     */
    fun setMessageData(inboxObjects: MutableList<PulsateMessage>) {
        // sort the existing list
        Collections.sort<PulsateFeedItem?>(mFeedItems, PulsateMessageComparator())
        // sort the new list
        Collections.sort<PulsateMessage>(inboxObjects, PulsateMessageComparator())
        // mFeedItems is given to the callback as the old list while it still holds the previous
        // rows.
        val diffCb = PulsateThreadDiffUtilCallback(mFeedItems, inboxObjects)
        val diffUtilResult = DiffUtil.calculateDiff(diffCb)

        mFeedItems.clear()
        mFeedItems.addAll(inboxObjects)

        // update mFeedItems before this call
        diffUtilResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns mFeedItems itself, not a copy, so the caller sees every later change the adapter
     * makes.
     */
    fun getFeedObjects(): List<PulsateFeedItem?> {
        return mFeedItems
    }

    /**
     * The id is the 32-bit hash of guid widened to Long, so two guids with equal hashes get the
     * same id.
     */
    override fun getItemId(position: Int): Long {
        val feedItem = mFeedItems[position]!!
        return feedItem.guid.hashCode().toLong()
    }

    /**
     * Checks run in a fixed order on the item's class. A message counts as admin only when sender
     * is exactly "admin"; any other sender is treated as a user. For example, an admin message
     * "See you soon" (12 characters) gives TALK_ITEM_ADMIN_MESSAGE_SHORT, and a user message of 25
     * characters gives TALK_ITEM_USER_MESSAGE_LONG.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mFeedItems[position] is PulsateFeedItemCard) {
            INBOX_ITEM_CARD
        } else if (mFeedItems[position] is PulsateFeedItemTalk) {
            INBOX_ITEM_TALK
        } else if (mFeedItems[position] is PulsateFeedItemLoading) {
            INBOX_ITEM_LOADING
        } else if (mFeedItems[position] is PulsateFeedItemEnd) {
            INBOX_ITEM_END
        } else if (mFeedItems[position] is PulsateMessage) {
            val message = mFeedItems[position] as PulsateMessage?
            if (message!!.sender == "admin") {
                // The cutoff is strict: content of 19 characters is short and content of exactly
                // 20 characters is long.
                if (message.content.length < 20) {
                    TALK_ITEM_ADMIN_MESSAGE_SHORT
                } else {
                    TALK_ITEM_ADMIN_MESSAGE_LONG
                }
            } else {
                if (message.content.length < 20) {
                    TALK_ITEM_USER_MESSAGE_SHORT
                } else {
                    TALK_ITEM_USER_MESSAGE_LONG
                }
            }
        } else {
            // A null entry or any other item class ends here.
            INBOX_ITEM_NONE
        }
    }

    override fun getItemCount(): Int {
        return mFeedItems.size
    }

    /**
     * Each view type maps to exactly one binding and holder, which onBindViewHolder relies on when
     * it casts the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PulsateViewHolder {
        //create a new view
        return when (viewType) {
            // Campaign cards use PulsateCardViewHolder, which does its own field binding in
            // bind().
            INBOX_ITEM_CARD -> {
                val cardBinding = InboxCardCampaignParentBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                PulsateCardViewHolder(cardBinding)
            }
            INBOX_ITEM_TALK -> {
                val talkBinding = InboxCardTalkParentBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                PulsateTalkViewHolder(talkBinding)
            }
            // The loading row plays its slide animation each time it is bound.
            INBOX_ITEM_LOADING -> {
                val loadingBinding = ItemLoadMoreBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                InboxItemLoadingViewHolder(loadingBinding)
            }
            INBOX_ITEM_END -> {
                val inboxItemEndBinding = ItemInboxEndBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                InboxItemEndViewHolder(inboxItemEndBinding)
            }
            TALK_ITEM_USER_MESSAGE_LONG -> {
                val userLongMessageBinding = TalkUserMessageLongItemBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                TalkUserMessageLongViewHolder(userLongMessageBinding)
            }
            TALK_ITEM_ADMIN_MESSAGE_LONG -> {
                val adminLongMessageBinding = TalkAdminMessageLongItemBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                TalkAdminMessageLongViewHolder(adminLongMessageBinding)
            }
            TALK_ITEM_USER_MESSAGE_SHORT -> {
                val userShortMessageBinding = TalkUserMessageShortItemBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                TalkUserMessageShortViewHolder(userShortMessageBinding)
            }
            TALK_ITEM_ADMIN_MESSAGE_SHORT -> {
                val adminShortMessageBinding = TalkAdminMessageShortItemBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                TalkAdminMessageShortViewHolder(adminShortMessageBinding)
            }
            else -> {
                // INBOX_ITEM_NONE and any unknown type get the end layout, so such rows show that
                // layout and get no data in onBindViewHolder.
                val messageEndBinding = ItemInboxEndBinding.inflate(
                    mLayoutInflater!!, parent, false
                )
                InboxItemEndViewHolder(messageEndBinding)
            }
        }
    }

    // Replace the contents of the view
    override fun onBindViewHolder(holder: PulsateViewHolder, position: Int) {
        // - get element from the data set
        // - replace the content of the view with that element
        when (holder.itemViewType) {
            // holder.itemViewType is the type from getItemViewType when the holder was created, so
            // each cast below matches the class made in onCreateViewHolder.
            INBOX_ITEM_CARD -> {
                val pulsateFeedCardItem = mFeedItems[position] as PulsateFeedItemCard?
                createCardView(holder as PulsateCardViewHolder, pulsateFeedCardItem)
            }
            INBOX_ITEM_TALK -> {
                val pulsateFeedTalkItem = mFeedItems[position] as PulsateFeedItemTalk?
                createTalkView(holder as PulsateTalkViewHolder, pulsateFeedTalkItem)
            }
            // The loading and end rows carry no item data, so the position is not read.
            INBOX_ITEM_LOADING -> (holder as InboxItemLoadingViewHolder).bind()

            INBOX_ITEM_END -> (holder as InboxItemEndViewHolder).bind()

            // Each message branch casts the entry to PulsateMessage and hands it to the fill
            // method for that holder.
            TALK_ITEM_USER_MESSAGE_LONG -> {
                val longUserMessage = mFeedItems[position] as PulsateMessage?
                createUserMessageView(holder as TalkUserMessageLongViewHolder, longUserMessage)
            }
            TALK_ITEM_ADMIN_MESSAGE_LONG -> {
                val longAdminMessage = mFeedItems[position] as PulsateMessage?
                createAdminMessageView(holder as TalkAdminMessageLongViewHolder, longAdminMessage)
            }
            TALK_ITEM_USER_MESSAGE_SHORT -> {
                val shortUserMessage = mFeedItems[position] as PulsateMessage?
                createShortUserMessageView(holder as TalkUserMessageShortViewHolder, shortUserMessage)
            }
            TALK_ITEM_ADMIN_MESSAGE_SHORT -> {
                val shortAdminMessage = mFeedItems[position] as PulsateMessage?
                createShortAdminMessageView(holder as TalkAdminMessageShortViewHolder, shortAdminMessage)
            }
            else -> {}
        }
    }

    // Custom viewholder
    private class TalkAdminMessageShortViewHolder constructor(val binding: TalkAdminMessageShortItemBinding) :
        PulsateViewHolder(binding.root)

    // Custom viewholder
    private class TalkAdminMessageLongViewHolder constructor(val binding: TalkAdminMessageLongItemBinding) :
        PulsateViewHolder(binding.root)

    // Custom viewholder
    private class TalkUserMessageShortViewHolder constructor(val binding: TalkUserMessageShortItemBinding) :
        PulsateViewHolder(binding.root)

    // Custom viewholder
    private class TalkUserMessageLongViewHolder constructor(val binding: TalkUserMessageLongItemBinding) :
        PulsateViewHolder(binding.root)

    // Custom loading viewholder
    internal class InboxItemLoadingViewHolder constructor(val binding: ItemLoadMoreBinding) :
        PulsateViewHolder(binding.root) {
        /**
         * The animation is loaded again on each bind and restarted on mainLayout, so a recycled
         * loading row slides in every time it appears; the listener callbacks do nothing.
         */
        fun bind() {
            // Load the animation like this
            val slideAnimation = AnimationUtils.loadAnimation(
                binding.root.context, R.anim.slid_in_from_bottom
            )
            // Add animation listener like this
            slideAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })

            // Finally, Start animation for your View widget like this
            binding.mainLayout.startAnimation(slideAnimation)
        }
    }

    // Custom end viewholder
    private class InboxItemEndViewHolder constructor(binding: ItemInboxEndBinding) :
        PulsateViewHolder(binding.root) {
        /**
         * The end row shows static layout only, so there is nothing to bind.
         */
        fun bind() {}
    }

    /**
     * Fills a short admin bubble: the text, a spoken description of the form "<admin name> sent
     * message <content>", a relative time, the admin colours, initials from the admin's name and
     * the admin avatar. The message is required to be non-null by the !!.
     */
    private fun createShortAdminMessageView(
        messageHolder: TalkAdminMessageShortViewHolder,
        message: PulsateMessage?
    ) {
        messageHolder.binding.textMessage.text = message!!.content
        messageHolder.binding.textMessage.contentDescription = message.admin.name +
                " sent message " + message.content
        messageHolder.binding.textMessage.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_admin_bubble_text_color
            )
        )

        // createdAt is multiplied by 1000 to turn seconds into the milliseconds the relative-time
        // formatter expects, so a createdAt of 90 becomes 90000; 1000L keeps the product a Long.
        messageHolder.binding.textDate.text = DateUtils.getRelativeTimeSpanString(
            message.createdAt * 1000L
        )
        // The same relative time is set as the content description so screen readers speak it.
        messageHolder.binding.textDate.contentDescription = DateUtils
            .getRelativeTimeSpanString(message.createdAt * 1000L)
        messageHolder.binding.textDate.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_admin_bubble_date_color
            )
        )

        messageHolder.binding.textAvatar.text = PulsateUtils.getInitials(message.admin.name)
        // SRC_ATOP tints only the opaque pixels of the bubble background, so its shape stays and
        // its colour becomes the admin bubble colour.
        messageHolder.binding.bubbleLayout.background.setColorFilter(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_admin_bubble_color
            ),
            PorterDuff.Mode.SRC_ATOP
        )

        // The avatar is made visible and Glide replaces whatever image a recycled view held,
        // cropping it to a circle.
        messageHolder.binding.imageAvatar.visibility = View.VISIBLE
        Glide.with(mApplication)
            .load(message.admin.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(messageHolder.binding.imageAvatar)
    }

    /**
     * Same steps as createShortAdminMessageView, applied to the long admin layout.
     */
    private fun createAdminMessageView(
        messageHolder: TalkAdminMessageLongViewHolder,
        message: PulsateMessage?
    ) {
        messageHolder.binding.textMessage.text = message!!.content
        messageHolder.binding.textMessage.contentDescription = message.admin.name +
                " sent message " + message.content
        messageHolder.binding.textMessage.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_admin_bubble_text_color
            )
        )

        messageHolder.binding.textDate.text = DateUtils.getRelativeTimeSpanString(
            message.createdAt * 1000L
        )
        messageHolder.binding.textDate.contentDescription = DateUtils
            .getRelativeTimeSpanString(message.createdAt * 1000L)
        messageHolder.binding.textDate.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_admin_bubble_date_color
            )
        )

        messageHolder.binding.textAvatar.text = PulsateUtils.getInitials(message.admin.name)
        messageHolder.binding.bubbleLayout.background.setColorFilter(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_admin_bubble_color
            ),
            PorterDuff.Mode.SRC_ATOP
        )

        messageHolder.binding.imageAvatar.visibility = View.VISIBLE
        Glide.with(mApplication).load(message.admin.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(messageHolder.binding.imageAvatar)
    }

    /**
     * Fills a short user bubble. Unlike the admin version, the avatar depends on mUseInitials,
     * mInitials and whether the avatar URL contains "anony".
     */
    private fun createShortUserMessageView(
        messageHolder: TalkUserMessageShortViewHolder,
        message: PulsateMessage?
    ) {
        messageHolder.binding.textMessage.text = message!!.content
        messageHolder.binding.textMessage.contentDescription = message.user.fullname +
                " sent message " + message.content
        messageHolder.binding.textMessage.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_user_bubble_text_color
            )
        )

        messageHolder.binding.textDate.text = DateUtils.getRelativeTimeSpanString(
            message.createdAt * 1000L
        )
        messageHolder.binding.textDate.contentDescription = DateUtils
            .getRelativeTimeSpanString(message.createdAt * 1000L)
        messageHolder.binding.textDate.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_user_bubble_date_color
            )
        )

        // Only runs when initials are enabled; when they are not, textAvatar is left unchanged by
        // this method.
        if (mUseInitials) {
            messageHolder.binding.textAvatar.text = PulsateUtils.getInitials(message.user.fullname)
        }

        messageHolder.binding.bubbleLayout.background.setColorFilter(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_user_bubble_color
            ),
            PorterDuff.Mode.SRC_ATOP
        )

        // This overrides the block above: the final text is mInitials when it is not empty,
        // otherwise the initials of the message sender. For example, with mUseInitials true and
        // mInitials "", a sender named in fullname gets their own initials; once the startup load
        // sets mInitials, every user row shows that value instead.
        if (mUseInitials) {
            if (mInitials == "") {
                messageHolder.binding.textAvatar.text = PulsateUtils.getInitials(message.user.fullname)
            } else {
                messageHolder.binding.textAvatar.text = mInitials
            }
        }

        // Any avatar URL without the substring "anony" is loaded as a circular image.
        if (!message.user.avatar.contains("anony")) {
            messageHolder.binding.imageAvatar.visibility = View.VISIBLE
            Glide.with(mApplication).load(message.user.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(messageHolder.binding.imageAvatar)
        } else {
            // For an avatar URL containing "anony", the tinted person icon is set only when
            // initials are off or mInitials is "", " ", "UU" or "U U"; otherwise imageAvatar is
            // not changed here.
            if (!mUseInitials || mInitials == "" || mInitials == " " || mInitials == "UU" || mInitials == "U U") {
                messageHolder.binding.imageAvatar.setImageResource(R.drawable.ic_person_white_36dp)
                // The tint is applied to the drawable just set, with SRC_ATOP so only its opaque
                // pixels take the anonymous icon colour.
                messageHolder.binding.imageAvatar.drawable.setColorFilter(
                    ContextCompat.getColor(messageHolder.binding.root.context, R.color.pulsate_anonymous_talk_icon_color),
                    PorterDuff.Mode.SRC_ATOP
                )
                messageHolder.binding.imageAvatar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same steps as createShortUserMessageView, applied to the long user layout, with the same
     * rules for initials and avatar.
     */
    private fun createUserMessageView(
        messageHolder: TalkUserMessageLongViewHolder,
        message: PulsateMessage?
    ) {
        messageHolder.binding.textMessage.text = message!!.content
        messageHolder.binding.textMessage.contentDescription = message.user.fullname +
                " sent message " + message.content
        messageHolder.binding.textMessage.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_user_bubble_text_color
            )
        )

        messageHolder.binding.textDate.text = DateUtils.getRelativeTimeSpanString(
            message.createdAt * 1000L
        )
        messageHolder.binding.textDate.contentDescription = DateUtils
            .getRelativeTimeSpanString(message.createdAt * 1000L)
        messageHolder.binding.textDate.setTextColor(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_user_bubble_date_color
            )
        )

        if (mUseInitials) {
            messageHolder.binding.textAvatar.text = PulsateUtils.getInitials(message.user.fullname)
        }

        messageHolder.binding.bubbleLayout.background.setColorFilter(
            ContextCompat.getColor(
                messageHolder.binding.root.context,
                R.color.pulsate_thread_card_user_bubble_color
            ),
            PorterDuff.Mode.SRC_ATOP
        )

        if (mUseInitials) {
            if (mInitials == "") {
                messageHolder.binding.textAvatar.text = PulsateUtils.getInitials(message.user.fullname)
            } else {
                messageHolder.binding.textAvatar.text = mInitials
            }
        }

        if (!message.user.avatar.contains("anony")) {
            messageHolder.binding.imageAvatar.visibility = View.VISIBLE
            Glide.with(mApplication).load(message.user.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(messageHolder.binding.imageAvatar)
        } else {
            if (!mUseInitials || mInitials == "" || mInitials == " " || mInitials == "UU" || mInitials == "U U") {
                messageHolder.binding.imageAvatar.setImageResource(R.drawable.ic_person_white_36dp)
                messageHolder.binding.imageAvatar.drawable.setColorFilter(
                    ContextCompat.getColor(messageHolder.binding.root.context, R.color.pulsate_anonymous_talk_icon_color),
                    PorterDuff.Mode.SRC_ATOP
                )
                messageHolder.binding.imageAvatar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each bind emits an impression and then binds the card and attaches delete, first-button and
     * second-button listeners. Each listener captures this card and reads adapterPosition only
     * when clicked, so the event reports where the row is at click time. That value is
     * RecyclerView.NO_POSITION if the row is being removed.
     */
    private fun createCardView(
        cardHolder: PulsateCardViewHolder,
        pulsateFeedItemCard: PulsateFeedItemCard?
    ) {
        // The timestamp is whole seconds as a string, because the integer division drops the
        // milliseconds: 1700000123456 ms becomes "1700000123". The impression uses the campaign
        // guid and the type "campaign".
        val impressionEvent = PulsateCardImpression(pulsateFeedItemCard!!.campaignGuid,
            "card_front_impression", "campaign", ""+System.currentTimeMillis()/1000)
        mCardImpressionSubject.onNext(impressionEvent)
        // The adapter's inflater is passed through and is null after clear().
        cardHolder.bind(pulsateFeedItemCard, mLayoutInflater)
        cardHolder.setOnClickDeleteButtonListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                // notify subscriber with the click event
                val clickEvent = PulsateFeedClickEvent(
                    pulsateFeedItemCard,
                    cardHolder.adapterPosition,
                    PulsateFeedClickEvent.EVENT_DELETE
                )
                // The event goes out to subscribers of getOnClickEvents; after clear() has
                // completed the subject, onNext does nothing.
                mOnClickSubject.onNext(clickEvent)
            }
        })

        cardHolder.setOnClickOneListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                // notify subscriber with the click event
                val clickEvent = PulsateFeedClickEvent(
                    pulsateFeedItemCard,
                    cardHolder.adapterPosition,
                    PulsateFeedClickEvent.EVENT_BTN_ONE
                )
                mOnClickSubject.onNext(clickEvent)
            }
        })

        cardHolder.setOnClickTwoListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                // notify subscriber with the click event
                val clickEvent = PulsateFeedClickEvent(
                    pulsateFeedItemCard,
                    cardHolder.adapterPosition,
                    PulsateFeedClickEvent.EVENT_BTN_TWO
                )
                mOnClickSubject.onNext(clickEvent)
            }
        })
    }

    /**
     * Same pattern as createCardView for a talk: the impression uses the talk's guid and the type
     * "talk", and only the delete and reply listeners are attached.
     */
    private fun createTalkView(
        talkHolder: PulsateTalkViewHolder,
        pulsateFeedItemTalk: PulsateFeedItemTalk?
    ) {
        // The timestamp is built the same way as for cards, in whole seconds.
        val impressionEvent = PulsateCardImpression(pulsateFeedItemTalk!!.guid,
            "card_front_impression", "talk", ""+System.currentTimeMillis()/1000)
        mCardImpressionSubject.onNext(impressionEvent)
        talkHolder.bind(pulsateFeedItemTalk)
        talkHolder.setOnClickDeleteButtonListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                // notify subscriber with the click event
                val clickEvent = PulsateFeedClickEvent(
                    pulsateFeedItemTalk,
                    talkHolder.adapterPosition,
                    PulsateFeedClickEvent.EVENT_DELETE
                )
                mOnClickSubject.onNext(clickEvent)
            }
        })

        // The reply listener tags its event EVENT_REPLY so subscribers can tell it apart from
        // delete.
        talkHolder.setOnClickReplyButtonListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                // notify subscriber with the click event
                val clickEvent = PulsateFeedClickEvent(
                    pulsateFeedItemTalk,
                    talkHolder.adapterPosition,
                    PulsateFeedClickEvent.EVENT_REPLY
                )
                mOnClickSubject.onNext(clickEvent)
            }
        })
    }

    /**
     * subscribeOn has no effect on which thread a subject emits from, so the work stays on the
     * caller's thread, while observeOn moves delivery to the main thread. Each call builds a new
     * chain on the same subject.
     */
    fun getOnClickEvents(): Observable<PulsateFeedClickEvent> {
        return mOnClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Impressions are emitted during binding and delivered to observers on the main thread through
     * observeOn.
     */
    fun getCardImpressionEvents(): Observable<PulsateCardImpression> {
        return mCardImpressionSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Tears down the adapter. Current observers get onComplete, later subscribers get onComplete
     * at once, and further events are dropped. Because the inflater is null afterwards, the
     * adapter cannot create views again.
     */
    fun clear() {
        mFeedItems.clear()
        mLayoutInflater = null
        mOnClickSubject.onComplete()
        mCardImpressionSubject.onComplete()

        // clear() rather than dispose() cancels the startup load but leaves the container usable.
        mCompositeDisposable.clear()
    }

    /**
     * View type codes. Each value must be distinct because it alone selects the holder class in
     * onCreateViewHolder and the cast in onBindViewHolder. The four message types are private.
     */
    companion object {
        // Item Types
        const val INBOX_ITEM_NONE: Int = 0
        const val INBOX_ITEM_CARD: Int = 1
        const val INBOX_ITEM_TALK: Int = 2
        const val INBOX_ITEM_LOADING: Int = 3
        const val INBOX_ITEM_END: Int = 4
        private const val TALK_ITEM_USER_MESSAGE_LONG: Int = 5
        private const val TALK_ITEM_ADMIN_MESSAGE_LONG: Int = 6
        private const val TALK_ITEM_USER_MESSAGE_SHORT: Int = 7
        private const val TALK_ITEM_ADMIN_MESSAGE_SHORT: Int = 8
    }
}
