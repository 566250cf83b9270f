/*
 * Builds the back side of a feed card from the card currently selected in the activity-scoped
 * inbox view model. When a card arrives, the back parts are sorted by position, a view is inflated
 * for each known part type into mainBackground, and then up to two call-to-action buttons are
 * filled in and slid into view. The binding exists only between onCreateView and onDestroyView, so
 * each build method checks it before touching views. The shown card is saved as JSON and pushed
 * back into the inbox view model in onCreate, and the observer then redraws it. Impressions and
 * button clicks go to the fragment's own view model.
 */
package com.obvora.internal.features.feed.card

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obvora.R
import com.obvora.databinding.ActivityCardBackFragmentBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardAdminHeaderWithMessageAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardHeadlineAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardImageAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardTableAttrs
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOCard
import com.obvora.internal.features.feed.PulsateInboxViewModel
import com.obvora.internal.util.PulsateUtils
import com.obvora.internal.view.PulsateOnSingleClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Collections
import java.util.Comparator
import kotlin.math.sign
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PulsateCardBackFragment : Fragment() {
    /**
     * Card currently drawn. Set by the observer and read by the button setup, the click handlers
     * and onSaveInstanceState. Before the first card arrives it is null, and Gson writes the JSON
     * text null, which reads back as null on restore.
     */
    internal var mInboxItemCard: PulsateFeedItemCard? = null
    /**
     * Non-null only from onCreateView to onDestroyView. Posted runnables check it because they can
     * run after the view is gone.
     */
    private var _mBinding: com.obvora.databinding.ActivityCardBackFragmentBinding? = null
    private val mPulsateCardBackViewModel: PulsateCardBackViewModel by viewModels()
    /**
     * Shared with the activity, so the selected item outlives this fragment's view and is the
     * single source the observer redraws from.
     */
    private val mInboxViewModel: PulsateInboxViewModel by activityViewModels()
    /**
     * clear() disposes whatever was added but leaves the container usable, so calling it in both
     * onDestroyView and onDestroy is allowed.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * SupervisorJob keeps the failure of one child coroutine from cancelling its siblings in this
     * scope.
     */
    internal val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Logs the stack trace of an uncaught coroutine failure and otherwise swallows it.
     */
    internal val mHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    private class CardPartComparator : Comparator<PulsateCardFrontBack> {
        override fun compare(object1: PulsateCardFrontBack, object2: PulsateCardFrontBack): Int {
            // Only the sign of the difference is returned. Positions 3 and 1 give 2, then 1, so
            // parts sort in ascending position and equal positions compare as 0.
            return (object1.position - object2.position).sign
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore runs only when there is saved state and an attached activity. If the key is
        // missing, the default "{}" is parsed into a DTO built from an empty object.
        if (activity != null && savedInstanceState != null) {
            PulsateUtils.gson.fromJson(
                    savedInstanceState.getString("mInboxItemCardCache", "{}"),
                    PulsateFeedItemDTOCard::class.java
            )?.apply {
                // Setting the item in the shared view model makes the observer in onViewCreated
                // rebuild the card once the view exists.
                mInboxViewModel.setSelectedInboxItem(this.asDomainModel())
            }
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Stored under the same key onCreate reads, in DTO form, so asDomainModel can rebuild the
        // card.
        savedInstanceState.putString(
                "mInboxItemCardCache",
                PulsateUtils.gson.toJson(mInboxItemCard?.asDTOModel())
        )
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        _mBinding = ActivityCardBackFragmentBinding.inflate(inflater, container, false)
        // The static chrome (back arrow, hidden avatar, hidden buttons) is set up before any card
        // content is observed.
        setupViews()
        return _mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so delivery stops at onDestroyView. A new view receives the
        // current value again when it starts.
        mInboxViewModel.getSelectedFeedItemLiveData().observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Guards against a delivery racing with view teardown.
            if (_mBinding == null) {
                return@observe
            }
            _mBinding?.apply {
                // Assumes the selected item is a card. The cast throws for any other feed item
                // type.
                mInboxItemCard = it as PulsateFeedItemCard
                // An empty string is passed when the card has no campaign guid.
                PulsateProvider.getDI().inboxManager().hideNotification(mInboxItemCard?.campaignGuid ?: "")
                // createCard clears mainBackground first, so repeated deliveries redraw the card
                // rather than stacking copies.
                createCard()
                if (mInboxItemCard != null) {
                    // Runs on every delivery, including the re-delivery to a recreated view.
                    mPulsateCardBackViewModel.recordImpression(mInboxItemCard)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCompositeDisposable.clear()
        _mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.clear()
    }

    private fun setupViews() {
        if (_mBinding == null) {
            return
        }
        _mBinding?.apply {

            // Changes only how accessibility services describe the arrow. Its click behaviour is
            // set below.
            ViewCompat.setAccessibilityDelegate(menuBackArrow, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Announce the back arrow as a button
                    info.className = Button::class.java.name
                }
            })

            // INVISIBLE keeps the header's space. It becomes visible only when an
            // admin_header_with_message part is drawn.
            textAdminAvatar.visibility = View.INVISIBLE

            menuBackArrow.setOnClickListener(object : PulsateOnSingleClickListener() {
                override fun onSingleClick(v: View, action: String) {
                    // Back navigation is handed to the host activity. Nothing happens if the
                    // fragment is detached.
                    activity?.onBackPressed()
                }
            })
        }


        _mBinding?.activityCardBackContent?.apply {

            // Both buttons start hidden. createCardButtonClick shows only those that have
            // call-to-action attrs.
            btnCardBackOne.visibility = View.GONE
            btnCardBackTwo.visibility = View.GONE

            if (activity != null) {
                _mBinding?.apply {
                    val color = ContextCompat.getColor(requireActivity(), R.color.pulsate_back_button_color)
                    val toolbarBack = menuBackArrow.drawable
                    // SRC_ATOP recolors only the drawable's opaque pixels, so the arrow shape
                    // keeps its outline in the resource color.
                    toolbarBack.setColorFilter(
                        color, PorterDuff.Mode.SRC_ATOP
                    )
                    menuBackArrow.setImageDrawable(toolbarBack)
                }
            }
        }
    }

    /**
     * Click setup comes first because it sets visibility and labels. The animation then posts
     * against the laid-out buttons.
     */
    private fun createCardButtons() {
        createCardButtonClick()
        createCardButtonAnimations()
    }

    private fun createCardButtonClick() {

        if (_mBinding == null) {
            return
        }

        _mBinding?.activityCardBackContent?.apply {

            var mCallToActionAttrs = mInboxItemCard?.getBackCallToActionAttrs()
            val mButtonOne = btnCardBackOne
            val mButtonTwo = btnCardBackTwo

            // A null list does nothing, so the buttons stay hidden from setupViews. An empty list
            // hides them explicitly. A list with more than two entries matches neither branch, so
            // no button is shown.
            if (mCallToActionAttrs != null && mCallToActionAttrs.isEmpty()) {
                mButtonOne.visibility = View.GONE
                mButtonTwo.visibility = View.GONE
                return
            }

            if (mCallToActionAttrs != null && mCallToActionAttrs.size == 1) {
                // With a single action, button one is used whatever its orderNumber is.
                setupButton(mButtonOne, mCallToActionAttrs[0], "card_back_button_click_one")
            } else if (mCallToActionAttrs != null && mCallToActionAttrs.size == 2) {
                // With two actions, orderNumber "1" goes to button one and any other value to
                // button two. Two entries both marked "2" therefore both configure button two, and
                // the later one wins.
                mCallToActionAttrs.forEach { callToAction ->
                    if (callToAction.orderNumber == "1") {
                        setupButton(mButtonOne, callToAction, "card_back_button_click_one")
                    } else {
                        setupButton(mButtonTwo, callToAction, "card_back_button_click_two")
                    }
                }
            }
        }
    }

    /**
     * Shows, labels and colors one button. The click passes the current card, its action and the
     * event name to the card-back view model.
     */
    private fun setupButton(button: Button, callToAction: PulsateCardCallToActionAttrs, event: String) {
        button.visibility = View.VISIBLE
        button.text = callToAction.label
        setupButtonColors(button, callToAction)
        button.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                // mInboxItemCard is read at click time, so a card redrawn later is the one
                // reported.
                mPulsateCardBackViewModel.onCallToActionClicked(mInboxItemCard, callToAction, event)
            }
        })
    }

    private fun setupButtonColors(button: Button, attr: PulsateCardCallToActionAttrs) {

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise. The catch logs it and leaves the background tint as
        // it was.
        if (attr.btnColor.isNotEmpty() && !attr.btnColor.isBlank()) {
            try {
                button.background.setTint(Color.parseColor(attr.btnColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no button color, the tint is cleared so the background shows its own colors.
            button.background.setTintList(null)
        }

        if (attr.txtColor.isNotEmpty() && !attr.txtColor.isBlank()) {
            try {
                button.setTextColor(Color.parseColor(attr.txtColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The fallback text color depends on orderNumber. Any value other than "1" or "2", or
            // a detached fragment, leaves the current text color.
            activity?.apply {
                if (attr.orderNumber == "1") {
                    button.setTextColor(getColor(R.color.pulsate_card_back_one_txt_color))
                } else if (attr.orderNumber == "2") {
                    button.setTextColor(getColor(R.color.pulsate_card_back_two_txt_color))
                }
            }
        }
    }

    /**
     * Buttons start shifted down by the height of cardButtonsLayout and glide back to 0 over 500
     * ms. For example, a 180 px layout makes them start 180 px lower.
     */
    private fun createCardButtonAnimations() {

        if (_mBinding == null) {
            return
        }

        _mBinding?.activityCardBackContent?.apply {

            val callToActionAttrs = mInboxItemCard?.getBackCallToActionAttrs()
            val mMainLayout = cardButtonsLayout
            val mButtonOne = btnCardBackOne
            val mButtonTwo = btnCardBackTwo

            when (callToActionAttrs?.size) {
                1 -> {
                    // Posting defers the work until after layout, when cardButtonsLayout has a
                    // real height. Before layout the height would read 0 and there would be no
                    // slide.
                    mButtonOne.post {
                        if (_mBinding != null) {
                            mButtonOne.translationY = mMainLayout.height.toFloat()
                            mButtonOne.animate().translationY(0f).duration = 500
                        }
                    }
                }
                // Both buttons animate for two actions, even if both actions were assigned to the
                // same button.
                2 -> {
                    mButtonOne.post {
                        if (_mBinding != null) {
                            mButtonOne.translationY = mMainLayout.height.toFloat()
                            mButtonTwo.translationY = mMainLayout.height.toFloat()
                            mButtonOne.animate().translationY(0f).duration = 500
                            mButtonTwo.animate().translationY(0f).duration = 500
                        }
                    }
                }
            }
        }
    }


    private fun createCard() {
        if (_mBinding == null) {
            return
        }

        _mBinding?.activityCardBackContent?.apply {
            if (activity != null) {
                val layoutInflater =
                    requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                // Clearing first makes createCard safe to repeat for each delivered card.
                mainBackground.removeAllViews()

                val backs = mInboxItemCard?.back ?: ArrayList()
                // Sorts the card's back list in place, so this list stays ordered by position
                // after this call.
                Collections.sort(backs, CardPartComparator())
                for (i in 0 until backs.size) {
                    val back = backs[i]

                    // The part's own position is passed, not the loop index. The image branch uses
                    // it to drop the leading margin when the position is 0.
                    createDynamicView(layoutInflater, back, back.position)

                    // A trailing margin follows the last part. With no parts, none is added.
                    if (i == backs.size - 1) {
                        layoutInflater.inflate(R.layout.card_item_margins, this.mainBackground)
                    }
                }

                // Buttons are configured after the content, from the same card.
                createCardButtons()
            }
        }
    }

    private fun createDynamicView(
            layoutInflater: LayoutInflater,
            backPart: PulsateCardFrontBack,
            position: Int
    ) {
        // Assigned exactly once in each branch that uses it. Part types with no branch draw
        // nothing.
        val mLinearLayout: LinearLayout

        if (_mBinding == null) {
            return
        }

        when (backPart.type) {

            "headline" -> {
                _mBinding?.activityCardBackContent?.apply {

                    // Every branch first checks that the first attr has the expected class. An
                    // empty list or another class skips the part silently.
                    if (backPart.attrs.isEmpty() || backPart.attrs[0] !is PulsateCardHeadlineAttrs) {
                        return@createDynamicView
                    }
                    val headlineText = (backPart.attrs[0] as PulsateCardHeadlineAttrs).text

                    mLinearLayout = this.mainBackground

                    // Each headline gets a spacing view above it.
                    layoutInflater.inflate(R.layout.card_item_margins, this.mainBackground)
                    val mTextView = layoutInflater.inflate(R.layout.card_item_headline, this.mainBackground).findViewById<TextView>(R.id.item_text_header)

                    // For RTL of centered/gravity attributes
                    mTextView.gravity = Gravity.START

                    mTextView.text = headlineText

                    if (activity != null) {
                        mTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pulsate_card_back_text_color))
                    }
                }
            }
            "text" -> {
                _mBinding?.activityCardBackContent?.apply {

                    // Text parts reuse the headline attr class for their text.
                    if (backPart.attrs.isEmpty() || backPart.attrs[0] !is PulsateCardHeadlineAttrs) {
                        return@createDynamicView
                    }
                    val textText = (backPart.attrs[0] as PulsateCardHeadlineAttrs).text

                    mLinearLayout = this.mainBackground

                    layoutInflater.inflate(R.layout.card_item_margins, mLinearLayout)
                    val mTextView =
                            layoutInflater.inflate(R.layout.card_item_text, mLinearLayout)
                                    .findViewById<TextView>(
                                            R.id.item_text
                                    )

                    mTextView?.text = textText

                    if (activity != null) {
                        mTextView?.setTextColor(
                                ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.pulsate_card_back_text_color
                                )
                        )
                    }
                }
            }
            "heading" -> {
                _mBinding?.activityCardBackContent?.apply {

                    if (backPart.attrs.isEmpty() || backPart.attrs[0] !is PulsateCardHeadlineAttrs) {
                        return@createDynamicView
                    }
                    val headlineText = (backPart.attrs[0] as PulsateCardHeadlineAttrs).text

                    mLinearLayout = this.mainBackground

                    layoutInflater.inflate(R.layout.card_item_margins, mLinearLayout)
                    val mTextView =
                            layoutInflater.inflate(R.layout.card_item_heading, mLinearLayout)
                                    .findViewById<TextView>(
                                            R.id.item_text_heading
                                    )

                    // For RTL of centered/gravity attributes
                    mTextView?.gravity = Gravity.START

                    mTextView?.text = headlineText

                    if (activity != null) {
                        mTextView?.setTextColor(
                                ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.pulsate_card_back_text_color
                                )
                        )
                    }
                }
            }
            "image" -> {

                _mBinding?.activityCardBackContent?.apply {
                    if (backPart.attrs.isEmpty() || backPart.attrs[0] !is PulsateCardImageAttrs) {
                        return@createDynamicView
                    }
                    val mImageAttrs = backPart.attrs[0] as PulsateCardImageAttrs
                    val imageURL = mImageAttrs.imageUrl
                    val aspectRatioX = mImageAttrs.width
                    val aspectRatioY = mImageAttrs.height

                    mLinearLayout = this.mainBackground
                    // An image at position 0 gets no spacing above it, so it can sit flush at the
                    // top.
                    if (position != 0) {
                        layoutInflater.inflate(R.layout.card_item_margins, mLinearLayout)
                    }

                    val view = layoutInflater.inflate(R.layout.card_item_image, mLinearLayout)
                    val mImageView = view.findViewById<ImageView>(R.id.item_image)

                    val mImageProgress = view.findViewById<ProgressBar>(R.id.item_progress)


                    // Deferred until mainBackground is laid out, because its width sizes the
                    // image.
                    this@apply.mainBackground.post {

                        // Height keeps the attrs' aspect ratio at the container width. For
                        // example, width 1080 with attrs 1200 by 800 gives 800 times 0.9, which is
                        // 720.
                        val mImageViewProportionalHeight =
                                (aspectRatioY * (this@apply.mainBackground.width.toFloat() / aspectRatioX)).toInt()

                        mImageView.minimumHeight = mImageViewProportionalHeight

                        // Loaded through the application context, so the request is not bound to
                        // this fragment's lifecycle. The override sizes the decode to the computed
                        // box, and centerCrop fills it.
                        Glide.with(PulsateProvider.getDI().application())
                                .load(imageURL)
                                .apply(RequestOptions.centerCropTransform())
                                .apply(
                                        RequestOptions.overrideOf(
                                                this@apply.mainBackground.width,
                                                mImageViewProportionalHeight
                                        )
                                )
                                .listener(object : RequestListener<Drawable> {
                                    // The progress bar is hidden on failure too. Returning false
                                    // lets Glide handle the target as usual.
                                    override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean
                                    ): Boolean {
                                        mImageProgress.visibility = View.GONE
                                        return false
                                    }

                                    // Returning false lets Glide set the drawable on mImageView
                                    // itself.
                                    override fun onResourceReady(
                                            resource: Drawable,
                                            model: Any,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                    ): Boolean {
                                        mImageProgress.visibility = View.GONE
                                        return false
                                    }
                                })
                                .into(mImageView)
                    }
                }
            }
            "admin_header_with_message" -> {
                // Uses the outer binding. It fills the avatar header outside mainBackground and
                // adds no margin. A later part of the same type overwrites an earlier one.
                _mBinding?.apply {
                    if (backPart.attrs.isEmpty() || backPart.attrs[0] !is PulsateCardAdminHeaderWithMessageAttrs) {
                        return@createDynamicView
                    }
                    val mTextHeaderMessageAttrs =
                            backPart.attrs[0] as PulsateCardAdminHeaderWithMessageAttrs
                    val imageAvatarURL = mTextHeaderMessageAttrs.admin.avatarUrl
                    val personalMsg = mTextHeaderMessageAttrs.message

                    // circleCrop gives the admin avatar a round shape.
                    Glide.with(PulsateProvider.getDI().application())
                            .load(imageAvatarURL)
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageAdminAvatar)

                    textPersonalMessage.text = personalMsg

                    // Announces the message to accessibility services, since it appears without
                    // user focus.
                    sendAccessibilityMessage(activity, personalMsg)

                    textAdminAvatar.visibility = View.VISIBLE
                }
            }
            "table" -> {
                _mBinding?.activityCardBackContent?.apply {
                    if (backPart.attrs.isEmpty() || backPart.attrs[0] !is PulsateCardTableAttrs) {
                        return@createDynamicView
                    }

                    // Each row becomes one single-line TextView inside the table layout.
                    val labelValues = (backPart.attrs[0] as PulsateCardTableAttrs).rows
                    mLinearLayout = this.mainBackground

                    layoutInflater.inflate(R.layout.card_item_margins, mLinearLayout)
                    val mTableLayout =
                            layoutInflater.inflate(R.layout.card_item_table, mLinearLayout)
                                    .findViewById<LinearLayout>(
                                            R.id.table_layout
                                    )

                    for (ownerIndex in 0 until labelValues.size) {

                        if (activity != null) {
                            val mLabelValue = labelValues[ownerIndex]
                            // Label and value are wrapped in font tags with resource colors. The
                            // five non-breaking spaces keep a fixed gap that HTML whitespace
                            // collapsing would otherwise remove.
                            val labelColorString =
                                    "<font color='${ContextCompat.getColor(requireActivity(), R.color.pulsate_card_back_table_label_text_color)}'>${mLabelValue.label}</font>"
                            val valueColorString =
                                    "<font color='${ContextCompat.getColor(requireActivity(), R.color.pulsate_card_back_table_value_text_color)}'>${mLabelValue.value}</font>"
                            val textView = TextView(activity)

                            // The first row has no top padding. Later rows get 10 raw pixels, not
                            // dp.
                            if (ownerIndex == 0) {
                                textView.setPadding(0, 0, 0, 0)
                            } else {
                                textView.setPadding(0, 10, 0, 0)
                            }

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            textView.maxLines = 1
                            // A long row is cut with an ellipsis at the end instead of wrapping.
                            textView.ellipsize = TextUtils.TruncateAt.END
                            textView.text = Html.fromHtml(
                                    labelColorString + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + valueColorString
                            )
                            mTableLayout.addView(textView)
                        }
                    }
                }
            }
            "divider" -> {
                _mBinding?.activityCardBackContent?.apply {
                    mLinearLayout = this.mainBackground

                    // Dividers take no attrs and get no spacing view.
                    layoutInflater.inflate(R.layout.card_item_divider, mLinearLayout)
                }
            }
        }
    }

    companion object {

        /**
         * Sends nothing unless an activity is present and accessibility is enabled. The message is
         * delivered as a TYPE_ANNOUNCEMENT event.
         */
        private fun sendAccessibilityMessage(activity: Activity?, message: String?) {

            if (activity != null) {
                val accessibilityManager =
                        activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled) {
                    val accessibilityEvent = AccessibilityEvent.obtain()
                    accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    accessibilityEvent.text.add(message)
                    accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
                }
            }
        }
    }
}
