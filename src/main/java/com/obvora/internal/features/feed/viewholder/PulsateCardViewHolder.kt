/*
 * Fills one recycled inbox row from a card. bind resets every part to hidden, then shows and fills
 * only the parts the card's front lists, in the comparator's order, and re-tints the delete icon.
 * Click handling is wired separately through the three setters, which only attach listeners to the
 * delete button and the two call-to-action buttons.
 */
package com.obvora.internal.features.feed.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvora.R
import com.obvora.databinding.InboxCardCampaignParentBinding
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardAdminHeaderWithMessageAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardHeadlineAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardImageAttrs
import com.obvora.internal.features.feed.utils.PulsateCardPartComparator
import com.obvora.internal.features.feed.utils.PulsateViewHolder
import com.obvora.internal.util.PulsateUtils
import com.obvora.internal.view.PulsateOnSingleClickListener

/**
 * Inbox row of a campaign card: shows the card's front parts (admin header, headline, text, image
 * and up to two call-to-action buttons) in position order.
 */
internal class PulsateCardViewHolder(val mBinding: InboxCardCampaignParentBinding) :
    PulsateViewHolder(mBinding.root) {

    /**
     * Set only by bind, so it always holds the card this row last showed, or null.
     */
    var pulsateFeedItem: PulsateFeedItem? = null
        private set

    fun bind(pulsateFeedItemCard: PulsateFeedItemCard?, layoutInflater: LayoutInflater?) {
        // Assigned before any view work, even for a null card, so binding null also clears the
        // previous item.
        pulsateFeedItem = pulsateFeedItemCard

        hideAllViews()
        // Parts that share views overwrite each other: if a card has two headline parts, the one
        // sorted later wins. A null card or front leaves every part hidden.
        pulsateFeedItemCard?.front?.sortedWith(PulsateCardPartComparator())?.forEach { setupPart(it) }

        // SRC_ATOP paints the colour over only the icon's opaque pixels, so the icon keeps its
        // shape.
        mBinding.imageButtonDelete.drawable.setColorFilter(ContextCompat.getColor(mBinding.root.context,
            R.color.pulsate_card_delete_icon_color), android.graphics.PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Passing null removes the button's listener. bind never touches these listeners, so they stay
     * across binds until replaced.
     */
    fun setOnClickDeleteButtonListener(onClickListener: PulsateOnSingleClickListener?) =
        mBinding.imageButtonDelete.setOnClickListener(onClickListener)

    fun setOnClickOneListener(onClickListener: PulsateOnSingleClickListener?) =
        mBinding.cardContent.btnCardOne.setOnClickListener(onClickListener)

    fun setOnClickTwoListener(onClickListener: PulsateOnSingleClickListener?) =
        mBinding.cardContent.btnCardTwo.setOnClickListener(onClickListener)

    /**
     * The holder is recycled, so every part and any swipe offset of the previous bind is cleared.
     */
    private fun hideAllViews() {
        with(mBinding.cardContent) {
            layoutAdminHeader.visibility = View.GONE
            layoutHeadline.visibility = View.GONE
            layoutText.visibility = View.GONE
            layoutImage.visibility = View.GONE
            cardButtonsLayout.visibility = View.GONE
            btnCardOne.visibility = View.GONE
            btnCardTwo.visibility = View.GONE
            layoutCardView.translationX = 0f
            cardView.translationX = 0f
        }
    }

    private fun setupPart(part: PulsateCardFrontBack) {
        val content = mBinding.cardContent
        // Only the first attrs entry picks the branch. A part with an empty attrs list is skipped
        // and stays hidden.
        val attrs = part.attrs.firstOrNull() ?: return
        when (attrs) {
            is PulsateCardAdminHeaderWithMessageAttrs -> {
                content.layoutAdminHeader.visibility = View.VISIBLE
                // With name N and an empty job title the line is just N; with job title T it is N
                // - T.
                content.textAdminTitle.text = if (attrs.admin.jobTitle.isEmpty()) attrs.admin.name
                    else "${attrs.admin.name} - ${attrs.admin.jobTitle}"
                content.textAdminTitle.setTextColor(ContextCompat.getColor(mBinding.root.context,
                    R.color.pulsate_card_admin_name_text_color))
                content.textMessage.text = attrs.message
                content.textAvatar.text = PulsateUtils.getInitials(attrs.admin.name)
                // With no URL, the pending Glide load is cancelled and the image cleared, so an
                // avatar from the row's previous card can't appear or arrive late.
                if (attrs.admin.avatarUrl.isNotEmpty()) {
                    Glide.with(mBinding.root.context)
                        .load(attrs.admin.avatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(content.imageAvatar)
                } else {
                    Glide.with(mBinding.root.context).clear(content.imageAvatar)
                    content.imageAvatar.setImageDrawable(null)
                }
            }
            is PulsateCardHeadlineAttrs -> {
                // Text parts carry the same attrs type as headlines; the part's type tells them
                // apart.
                if (part.type == "text") {
                    content.layoutText.visibility = View.VISIBLE
                    content.itemText.text = attrs.text
                } else {
                    content.layoutHeadline.visibility = View.VISIBLE
                    content.itemTextHeader.text = attrs.text
                }
            }
            is PulsateCardImageAttrs -> {
                content.layoutImage.visibility = View.VISIBLE
                // Glide ties the request to the view, so loading here replaces any earlier request
                // still in flight for this recycled view.
                Glide.with(mBinding.root.context)
                    .load(attrs.imageUrl)
                    .into(content.itemImage)
            }
            is PulsateCardCallToActionAttrs -> {
                content.cardButtonsLayout.visibility = View.VISIBLE
                // Walks every attrs entry, not just the first. The index decides the button, so
                // entries past the second are dropped and a non-CTA entry still uses up its slot.
                // Example: [CTA, image, CTA] fills button one only.
                part.attrs.forEachIndexed { index, button ->
                    if (button !is PulsateCardCallToActionAttrs) return@forEachIndexed
                    val view = when (index) {
                        0 -> content.btnCardOne
                        1 -> content.btnCardTwo
                        else -> return@forEachIndexed
                    }
                    view.visibility = View.VISIBLE
                    view.text = button.label
                    parseColor(button.txtColor)?.let { view.setTextColor(it) }
                    parseColor(button.btnColor)?.let { view.setBackgroundColor(it) }
                }
            }
        }
    }

    /**
     * A colour the back end sends that Android can't read (or none) leaves the view's own colour.
     */
    private fun parseColor(color: String): Int? = try {
        // An unknown format throws IllegalArgumentException, which is a RuntimeException and so
        // lands in the catch.
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        null
    }
}
