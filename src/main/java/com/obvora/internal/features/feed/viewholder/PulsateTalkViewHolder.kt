/*
 * Binds one conversation card in the feed: bind clears the recycled views, then setupFront walks
 * the item's lastMessages, filling the first or second user/admin bubble and re-adding the used
 * layouts to layoutCardContent in message order. The sender of the message at index 0 is stored in
 * lastMessageFrom, which both the header (setupTalkHeader) and the reply button label
 * (updateTalkReplyButton) read. So the loop must set it before either runs. The header is filled
 * from a settings Single, so its text and avatar may appear after the rest of the card. Admin
 * titles are also cut to fit the measured view width.
 */
package com.obvora.internal.features.feed.viewholder

import android.graphics.Color
import android.graphics.Rect
import android.text.Html
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvora.R
import com.obvora.databinding.InboxCardTalkParentBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardLastMessage
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.feed.utils.PulsateViewHolder
import com.obvora.internal.util.PulsateUtils
import com.obvora.internal.view.PulsateOnSingleClickListener

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class PulsateTalkViewHolder(val mBinding: InboxCardTalkParentBinding) :
    PulsateViewHolder(mBinding.root) {

    /**
     * Set only by bind, so click handlers can read which item this holder shows.
     */
    var pulsateFeedItem: PulsateFeedItem? = null
        private set

    /**
     * Either "user" or "admin", taken from the sender of message index 0. bind does not reset it,
     * so an empty lastMessages list leaves the value from the previous bind.
     */
    private var lastMessageFrom: String = ""

    /**
     * hideAllViews must run before setupFront, because a recycled holder still shows the previous
     * item's bubbles and swipe offset. setupFront only turns on the layouts the new item uses.
     */
    fun bind(pulsateFeedItemTalk: PulsateFeedItemTalk?) {
        pulsateFeedItem = pulsateFeedItemTalk

        hideAllViews()
        setupFront(pulsateFeedItemTalk)
    }

    private fun hideAllViews() {
        mBinding.cardTalkContent.firstAdminMessageLayout.visibility = View.GONE
        mBinding.cardTalkContent.secondAdminMessageLayout.visibility = View.GONE
        mBinding.cardTalkContent.firstUserMessageLayout.visibility = View.GONE
        mBinding.cardTalkContent.secondUserMessageLayout.visibility = View.GONE

        mBinding.cardTalkContent.layoutCardView.translationX = 0f
        mBinding.cardTalkContent.cardView.translationX = 0f

        // After this, only the layouts that setupFront adds back are attached to the card content.
        mBinding.cardTalkContent.layoutCardContent.removeAllViews()
    }

    fun setOnClickDeleteButtonListener(onClickListener: PulsateOnSingleClickListener?) =
        mBinding.imageButtonDelete.setOnClickListener(onClickListener)

    /**
     * The card body and the reply button share one listener, so a tap on either goes to the same
     * handler.
     */
    fun setOnClickReplyButtonListener(onClickListener: PulsateOnSingleClickListener?) {
        mBinding.cardTalkContent.cardView.setOnClickListener(onClickListener)
        mBinding.cardTalkContent.btnReply.setOnClickListener(onClickListener)
    }

    private fun setupFront(pulsateFeedItemTalk: PulsateFeedItemTalk?) {
        val messageViewList = mutableListOf<View>()
        // A null item throws here. Index 0 builds the header and the first bubble. Every later
        // index fills the single second bubble of its sender. For example, [admin, user] shows the
        // admin header, firstAdmin, then secondUser.
        pulsateFeedItemTalk!!.lastMessages.forEachIndexed { index, message ->
            if (message.sender == "user") {
                if (index == 0) {
                    lastMessageFrom = "user"
                    setupTalkHeader(pulsateFeedItemTalk)
                    setupFirstUserMessage(message)
                    messageViewList.add(mBinding.cardTalkContent.layoutAdminHeader)
                    messageViewList.add(mBinding.cardTalkContent.firstUserMessageLayout)
                } else {
                    setupSecondUserMessage(message)
                    messageViewList.add(mBinding.cardTalkContent.secondUserMessageLayout)
                }
            } else {
                if (index == 0) {
                    lastMessageFrom = "admin"
                    setupTalkHeader(pulsateFeedItemTalk)
                    setupFirstAdminMessage(message)
                    messageViewList.add(mBinding.cardTalkContent.layoutAdminHeader)
                    messageViewList.add(mBinding.cardTalkContent.firstAdminMessageLayout)
                } else {
                    setupSecondAdminMessage(message)
                    messageViewList.add(mBinding.cardTalkContent.secondAdminMessageLayout)
                }
            }
        }

        // Each view is inserted at its list position, so the visible order matches
        // messageViewList. The removeView before addView detaches a view that is listed twice, so
        // it is not added while it already has this parent.
        for (i in 0 until messageViewList.size) {
            mBinding.cardTalkContent.layoutCardContent.removeView(messageViewList[i])
            mBinding.cardTalkContent.layoutCardContent.addView(messageViewList[i], i)
        }

        updateTalkReplyButton(pulsateFeedItemTalk)

        mBinding.imageButtonDelete.drawable.setColorFilter(ContextCompat.getColor(mBinding.root.context,
            R.color.pulsate_card_delete_icon_color), android.graphics.PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Label rules: unread > 0 and bothReplied shows "● N new message(s)". Unread > 0 without
     * bothReplied shows the reply label in the new-message colour. No unread messages shows "view
     * conversation" when the user spoke first, otherwise the reply label.
     */
    private fun updateTalkReplyButton(pulsateFeedItemTalk: PulsateFeedItemTalk?) {
        if (pulsateFeedItemTalk!!.userMessagesUnread != 0) {
            if (pulsateFeedItemTalk.bothReplied) {
                var newMessageString = mBinding.root.context.getString(R.string.pulsate_new_messages_button_label)
                // Singular label only for exactly one unread message. An unread count of 3 gives
                // "●  3 " plus the plural string.
                if (pulsateFeedItemTalk.userMessagesUnread == 1) {
                    newMessageString = mBinding.root.context.getString(R.string.pulsate_new_message_button_label)
                }

                mBinding.cardTalkContent.btnReply.text = "\u25cf  " + pulsateFeedItemTalk.userMessagesUnread + " " + newMessageString
                mBinding.cardTalkContent.btnReply.setTextColor(ContextCompat.getColor(mBinding.root.context,
                    R.color.pulsate_thread_card_new_message_text_color))
            } else {
                mBinding.cardTalkContent.btnReply.text = mBinding.root.context.getString(R.string.pulsate_reply_button_label)
                mBinding.cardTalkContent.btnReply.setTextColor(ContextCompat.getColor(mBinding.root.context,
                    R.color.pulsate_thread_card_new_message_text_color))
            }
        } else {
            if (lastMessageFrom == "user") {
                mBinding.cardTalkContent.btnReply.text = mBinding.root.context.getString(R.string.pulsate_view_conversation_button_label)
                mBinding.cardTalkContent.btnReply.setTextColor(ContextCompat.getColor(mBinding.root.context,
                    R.color.pulsate_card_reply_text_color))
            } else {
                mBinding.cardTalkContent.btnReply.text = mBinding.root.context.getString(R.string.pulsate_reply_button_label)
                mBinding.cardTalkContent.btnReply.setTextColor(ContextCompat.getColor(mBinding.root.context,
                    R.color.pulsate_card_reply_text_color))
            }
        }
    }

    private fun setupTalkHeader(pulsateFeedItemTalk: PulsateFeedItemTalk?) {
        // Settings are fetched on every bind. onSuccess reads lastMessageFrom when it runs, not
        // the value at subscription, and failures are only passed to caughtException.
        PulsateProvider.getDI()
            .dataManager()
            .getPulsateSettings()
            .subscribe(object: SingleObserver<PulsateSettingsDBO> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
                override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                    if (lastMessageFrom == "user") {
                        val textAvatar = mBinding.cardTalkContent.textAvatar
                        val imageAvatar = mBinding.cardTalkContent.imageAvatar


                        val showInitials = pulsateSettingsDBO.useInitialsForUserAvatar

                        // The user counts as anonymous when the avatar URL contains "anony"; only
                        // non-anonymous avatars are loaded into the image.
                        val userIsAnon = pulsateFeedItemTalk!!.user.avatar.contains("anony")

                        if (!userIsAnon) {
                            Glide.with(PulsateProvider.getDI().application())
                                .load(pulsateFeedItemTalk.user.avatar)
                                .apply(RequestOptions.circleCropTransform())
                                .into(imageAvatar)
                        } else {
                            // User is anonymous
                            if (showInitials && pulsateFeedItemTalk.user.fullname != "" && pulsateFeedItemTalk.user.fullname != " " && pulsateFeedItemTalk.user.fullname != "Unknown User") {
                                // With initials enabled and a usable name (not empty, a single
                                // space or "Unknown User"), the image is hidden so textAvatar
                                // carries the avatar. Otherwise a tinted person icon is shown.
                                imageAvatar.visibility = View.INVISIBLE
                            } else {
                                imageAvatar.setImageResource(R.drawable.ic_person_white_36dp)
                                imageAvatar.drawable.setColorFilter(ContextCompat.getColor(mBinding.root.context,
                                    R.color.pulsate_anonymous_inbox_icon_color), android.graphics.PorterDuff.Mode.SRC_ATOP)

                                imageAvatar.visibility = View.VISIBLE
                            }
                        }


                        // Setup Admin Message Text
                        val textAdminTitle = mBinding.cardTalkContent.textAdminTitle
                        // This first value is always replaced below. The name is HTML-escaped
                        // because it is spliced into markup parsed by Html.fromHtml.
                        var text1 = "<b>" + TextUtils.htmlEncode(pulsateFeedItemTalk.user.fullname) + "</b>"
                        if (showInitials && pulsateFeedItemTalk.user.fullname != "" && pulsateFeedItemTalk.user.fullname != " " && pulsateFeedItemTalk.user.fullname != "Unknown User") {
                            text1 = "<b>" + TextUtils.htmlEncode(pulsateFeedItemTalk.user.fullname) + "</b>"
                        } else {
                            text1 = "<b>" + mBinding.root.context.getString(R.string.pulsate_YOU_in_message_card) + "</b>"
                        }

                        // The colour resource is an ARGB Int written into the font tag as a
                        // decimal number.
                        val text2 = "<font color='" + ContextCompat.getColor(mBinding.root.context,
                            R.color.pulsate_card_admin_title_text_color) + "'>" + mBinding.root.context.getString(R.string.pulsate_sent_a_message) + "</font>"

                        textAdminTitle.setTextColor(ContextCompat.getColor(mBinding.root.context,
                            R.color.pulsate_card_admin_name_text_color))
                        textAdminTitle.text = Html.fromHtml("$text1 $text2")

                        // Initials are set whenever showInitials is on, even for names that the
                        // check above rejects.
                        if (showInitials) {
                            textAvatar.text = PulsateUtils.getInitials(pulsateFeedItemTalk.user.fullname)
                        }
                    } else {
                        val textAvatar = mBinding.cardTalkContent.textAvatar
                        val imageAvatar = mBinding.cardTalkContent.imageAvatar

                        Glide.with(PulsateProvider.getDI().application())
                            .load(pulsateFeedItemTalk!!.admin.avatar)
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageAvatar)

                        // Setup Admin Message Text
                        val textAdminTitle = mBinding.cardTalkContent.textAdminTitle
                        // Deferred with post so textAdminTitle has been laid out and its width is
                        // non-zero when getMaxTextWidth compares against it.
                        textAdminTitle.post {
                            val adminName = pulsateFeedItemTalk.admin.name
                            var adminJobTitle = pulsateFeedItemTalk.admin.jobTitle

                            // The second variable holds a character count, not a pixel width. It
                            // is the length of the longest prefix of "name - title" that fits the
                            // view.
                            val totalLength = "$adminName - $adminJobTitle".length
                            val maxTextWidthWithoutJobTitle = getMaxTextWidth("$adminName - $adminJobTitle", textAdminTitle)

                            // Example: "Ann - Support Lead" has 17 characters. If only 14 fit, the
                            // title keeps 14 - 3 - 6 = 5 characters, "Suppo...". The 6 covers " -
                            // " and "...". A negative count is clamped to 0, leaving just "...".
                            if (totalLength != maxTextWidthWithoutJobTitle) {
                                adminJobTitle = adminJobTitle.substring(0, if (maxTextWidthWithoutJobTitle - adminName.length - 6 >= 0) maxTextWidthWithoutJobTitle - adminName.length - 6 else 0) + "..."
                            }

                            val text1 = "<b>${TextUtils.htmlEncode(adminName)}</b>"
                            // An empty job title drops the " - " separator entirely.
                            var text2 = if ((adminJobTitle.isEmpty())) "" else " - <font color='" + ContextCompat.getColor(
                                mBinding.root.context, R.color.pulsate_card_admin_title_text_color) + "'>" + TextUtils.htmlEncode(adminJobTitle) + "</font>"
                            // The second line says "replied" when both sides have replied,
                            // otherwise "sent a message".
                            val text3 = if (pulsateFeedItemTalk.bothReplied) "<font color='" + ContextCompat.getColor(
                                mBinding.root.context, R.color.pulsate_card_admin_title_text_color) + "'><br>" + mBinding.root.context.getString(R.string.pulsate_replied_to_your_message) + "</font>" else "<font color='" + ContextCompat.getColor(
                                mBinding.root.context, R.color.pulsate_card_admin_title_text_color) + "'><br>" + mBinding.root.context.getString(R.string.pulsate_sent_a_message) + "</font>"


                            textAdminTitle.text = Html.fromHtml("$text1$text2$text3")
                        }


                        // Set straight away, outside the posted block, so the initials do not wait
                        // for layout.
                        textAvatar.text = PulsateUtils.getInitials(pulsateFeedItemTalk.admin.name)
                    }
                }
            })
    }

    /**
     * Recursively drops the last character until the text's measured bounds are no wider than
     * textAdminTitle. It returns the length that fits. The bounds are measured with the given
     * view's paint but compared against textAdminTitle's width. An empty string has zero width, so
     * recursion stops there. Depth can reach the text length.
     */
    private fun getMaxTextWidth(text: String, textView: TextView): Int {
        val bounds = Rect()
        val textPaint: TextPaint = textView.paint
        textPaint.getTextBounds(text, 0, text.length, bounds)
        val textHeight = bounds.height()

        val width = bounds.width()

        val maxTextWidth: Int
        if (width > mBinding.cardTalkContent.textAdminTitle.width) {
            val newText = text.substring(0,  text.length - 1)

            maxTextWidth = getMaxTextWidth(newText, textView)
        } else {
            maxTextWidth = text.length
        }

        return maxTextWidth
    }

    /**
     * First bubbles also drive the card-level date badge (isFirst = true); the second-bubble
     * variants pass null for the badge views.
     */
    private fun setupFirstUserMessage(pulsateCardLastMessage: PulsateCardLastMessage) {
        setupMessage(pulsateCardLastMessage, mBinding.cardTalkContent.firstUserMessageLayout,
            mBinding.cardTalkContent.firstUserBubbleLayout, R.color.pulsate_thread_card_user_bubble_color,
            mBinding.cardTalkContent.firstUserTextMessage, mBinding.cardTalkContent.firstUserTextDate,
            mBinding.cardTalkContent.firstUserImageMargin, mBinding.cardDate.dateCardView, mBinding.cardDate.textDate,
            true)
    }

    private fun setupSecondUserMessage(pulsateCardLastMessage: PulsateCardLastMessage) {
        setupMessage(pulsateCardLastMessage, mBinding.cardTalkContent.secondUserMessageLayout,
            mBinding.cardTalkContent.secondUserBubbleLayout, R.color.pulsate_thread_card_user_bubble_color,
            mBinding.cardTalkContent.secondUserTextMessage, mBinding.cardTalkContent.secondUserTextDate,
            mBinding.cardTalkContent.secondUserImageMargin, null, null,
            false)
    }

    private fun setupFirstAdminMessage(pulsateCardLastMessage: PulsateCardLastMessage) {
        setupMessage(pulsateCardLastMessage, mBinding.cardTalkContent.firstAdminMessageLayout,
            mBinding.cardTalkContent.firstAdminBubbleLayout, R.color.pulsate_thread_card_admin_bubble_color,
            mBinding.cardTalkContent.firstAdminTextMessage, mBinding.cardTalkContent.firstAdminTextDate,
            mBinding.cardTalkContent.firstAdminImageMargin, mBinding.cardDate.dateCardView, mBinding.cardDate.textDate,
            true)
    }

    private fun setupSecondAdminMessage(pulsateCardLastMessage: PulsateCardLastMessage) {
        setupMessage(pulsateCardLastMessage, mBinding.cardTalkContent.secondAdminMessageLayout,
            mBinding.cardTalkContent.secondAdminBubbleLayout, R.color.pulsate_thread_card_admin_bubble_color,
            mBinding.cardTalkContent.secondAdminTextMessage, mBinding.cardTalkContent.secondAdminTextDate,
            mBinding.cardTalkContent.secondAdminImageMargin, null, null,
            false)
    }

    /**
     * Shared filler for every bubble: shows the layout, tints the bubble, sets text, accessibility
     * text and the relative time. Badge views may be null only when isFirst is false, since they
     * are dereferenced with !! in that branch.
     */
    private fun setupMessage(pulsateCardLastMessage: PulsateCardLastMessage, messageLayout: RelativeLayout,
                             messageBubble: RelativeLayout, bubbleColor: Int, messageText: TextView,
                             messageDateText: TextView, imageMargin: ImageView, messageDateCard: CardView?,
                             messageDateCardText: TextView?, isFirst: Boolean) {
        messageLayout.visibility = View.VISIBLE

        val messageTexted = pulsateCardLastMessage.content
        val unixMillis = pulsateCardLastMessage.createdAt
        val sender = pulsateCardLastMessage.sender

        messageBubble.background.setColorFilter(ContextCompat.getColor(mBinding.root.context,
            bubbleColor), android.graphics.PorterDuff.Mode.SRC_ATOP)
        messageText.text = messageTexted
        messageText.contentDescription = "$sender sent message $messageTexted"

        // createdAt is in seconds and is multiplied to milliseconds. When the relative time
        // renders as "0 minutes ago", the just-now string is used instead.
        if (DateUtils.getRelativeTimeSpanString(unixMillis * 1000) == "0 minutes ago") {
            messageDateText.setText(R.string.pulsate_just_now)
        } else {
            messageDateText.text = DateUtils.getRelativeTimeSpanString(unixMillis * 1000)
        }

        // Texts longer than 20 characters collapse the margin image (GONE). Shorter ones keep its
        // space (INVISIBLE).
        if (messageTexted.length > 20) {
            imageMargin.visibility = View.GONE
        } else {
            imageMargin.visibility = View.INVISIBLE
        }

        if (isFirst) {
            // A createdAt of -1 hides the date badge, but its text is still set below.
            if (unixMillis == -1L) {
                messageDateCard!!.visibility = View.GONE
            }

            if (DateUtils.getRelativeTimeSpanString(unixMillis * 1000) == "0 minutes ago") {
                messageDateCardText!!.setText(R.string.pulsate_just_now)
                messageDateCardText.setTextColor(Color.parseColor("#bcbdbf"))
            } else {
                // Shortens units for the badge, for example "5 minutes ago" becomes "5 mins ago"
                // and "1 minute ago" becomes "1 min ago".
                messageDateCardText!!.text = DateUtils.getRelativeTimeSpanString(unixMillis * 1000).toString().replace("minutes", "mins").replace("minute", "min")
                messageDateCardText.setTextColor(Color.parseColor("#bcbdbf"))
            }
        }
    }

}
