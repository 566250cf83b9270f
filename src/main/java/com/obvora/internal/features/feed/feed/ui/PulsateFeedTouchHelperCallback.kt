package com.obvora.internal.features.feed.feed.ui

import android.graphics.Canvas
import android.widget.ImageButton

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.obvora.internal.features.feed.viewholder.PulsateCardViewHolder
import com.obvora.internal.features.feed.viewholder.PulsateTalkViewHolder

import kotlin.math.min

internal class PulsateFeedTouchHelperCallback :
    ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag flags are 0, so the long-press drag enabled below never starts a drag. Only
        // horizontal swipes are tracked.
        return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * The thresholds below are out of reach, so in practice a swipe never completes and nothing is
     * dismissed here.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float,
        dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            var img: ImageButton? = null
            var cv: CardView? = null
            // view type 2 is a talk item, view type 1 is a card item
            if (viewHolder.itemViewType == 2) {
                img = (viewHolder as PulsateTalkViewHolder).mBinding.imageButtonDelete
                cv = viewHolder.mBinding.cardTalkContent.cardView

            } else if (viewHolder.itemViewType == 1) {
                img = (viewHolder as PulsateCardViewHolder).mBinding.imageButtonDelete
                cv = viewHolder.mBinding.cardContent.cardView
            }

            if (img != null && cv != null) {
                var swipeValue = 0f
                if (isCurrentlyActive) {

                    //user is still swiping, set dX what user has swiped
                    swipeValue = dX

                    // If the card is already open by more than a sixth of the width, shift it by
                    // another quarter width so it stays open. For width 600, past 100 px this
                    // gives swipeValue = dX - 150.
                    if (cv.translationX < 0 && cv.translationX - dX < -(viewHolder.itemView.width / 6).toFloat()) {
                        swipeValue = dX - (viewHolder.itemView.width / 4).toFloat()
                    }

                    // Converts to a positive leftward distance. Rightward motion becomes 0, and
                    // the result is capped at the item width.
                    swipeValue = min(-min(0f, swipeValue), viewHolder.itemView.width.toFloat())
                } else {
                    //user dragged item out of its min threshold to max and released its finger drag item back to zero, or
                    //user dragged item out of its min threshold to max and released its finger drag item back to mid way of zero & its min threshold
                    //user dragged item to mid way of zero & its min threshold and released its finger drag item is remained like that.
                    if (dX > 0) {
                        //user dragged right side of zero.  translate card to zero
                    } else {
                        // A fully scaled button means the card was opened. On release, keep at
                        // least a quarter width exposed.
                        if (img.scaleX == 1f && img.scaleY == 1f) {
                            //user is dragging left side of zero.If button is full scale button is visible show dX
                            swipeValue = -dX
                            swipeValue = swipeValue.coerceAtLeast((viewHolder.itemView.width / 4).toFloat())
                        } else {
                            swipeValue = -dX
                        }
                    }
                }

                // The button grows with the offset and reaches full size at a quarter width. For
                // width 600, a 75 px offset gives 0.5. Below width 4 the divisor is 0, so 0/0
                // gives NaN and is skipped.
                var scaleValue = swipeValue / (viewHolder.itemView.width / 4).toFloat()
                scaleValue = scaleValue.coerceAtMost(1.0f)

                if (!scaleValue.isNaN()) {
                    img.scaleX = scaleValue
                    img.scaleY = scaleValue
                }

                cv.cardElevation = 7.0f
                // Only the card moves, not the whole item view, so the delete button behind it
                // stays in place.
                cv.translationX = -swipeValue

                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    cv,
                    -swipeValue,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }

    /**
     * Both values are far beyond any real swipe, so ItemTouchHelper never treats a swipe as
     * finished.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 16777215f
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return 16777215f
    }
}
