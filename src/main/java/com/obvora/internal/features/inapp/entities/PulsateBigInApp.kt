/*
 * Builds a full-screen in-app notification card inside a PopupWindow and shows it over a parent
 * view. make inflates the layout, shows the popup while the content is still invisible, and posts
 * the card build so that the card's width has been measured. The notification's front items are
 * then sorted and turned into text, headline, image, admin header and up to two call-to-action
 * buttons. While the card is built, an accessibility description is reset and extended on the
 * shared notification object, then copied onto the card. showInApp fades and scales the content
 * in; button clicks, the close button, activity swaps and popup dismissal each reach the listener
 * with a click or dismiss type.
 */
package com.obvora.internal.features.inapp.entities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvora.R
import com.obvora.databinding.BigInAppItemAdminHeaderBinding
import com.obvora.databinding.BigInAppItemDividerBinding
import com.obvora.databinding.BigInAppItemHeadlineBinding
import com.obvora.databinding.BigInAppItemImageBinding
import com.obvora.databinding.BigInAppItemTextBinding
import com.obvora.databinding.BigInAppMessageWhiteBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAttr
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppFront
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder.IPulsateInAppListener
import com.obvora.internal.view.PulsateOnSingleClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Owns one popup and its binding for the lifetime of a single notification; instances only come
 * from make.
 */
internal class PulsateBigInApp private constructor(
    private val mInAppNotification: PulsateInAppNotification?,
    private val mApplication: Application,
    private val mBinding: BigInAppMessageWhiteBinding,
    private val mPopupWindow: PopupWindow?,
    private val mListener: PulsateInAppBuilder.IPulsateInAppListener?
): IPulsateInApp {

    /**
     * Inflater bound to the binding's context, used to add each child item layout to the card.
     */
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mBinding.root.context)

    companion object {

        // Returns null when the popup cannot be created because the parent has no display. The
        // card build must be queued before the dismiss listeners are wired.
        fun make(
            inApp: PulsateInAppNotification?,
            application: Application,
            parent: ViewGroup?,
            listener: PulsateInAppBuilder.IPulsateInAppListener?
        ): PulsateBigInApp? {
            val instance = inflateBigInApp(inApp, application, parent, listener)
            if (instance == null) {
                return null
            } else {
                // Initialize views based on data
                instance.createFrontView()

                // Prepare listeners
                instance.setDismissListeners()

                // Done!
                return instance
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun inflateBigInApp(
            inApp: PulsateInAppNotification?,
            application: Application,
            parent: ViewGroup?,
            listener: PulsateInAppBuilder.IPulsateInAppListener?
        ) : PulsateBigInApp? {
            // The parent must be non-null; it supplies the inflation context and the anchor for
            // the popup.
            val binding = BigInAppMessageWhiteBinding.inflate(LayoutInflater.from(parent!!.context))
            binding.root.visibility = View.GONE

            // Hide it
            binding.root.visibility = View.INVISIBLE

            // Show it in a popup window at the bottom of the parent
            val popupWindow = createPopupWindow(parent, binding) ?: return null
            // The popup is shown now, with its content still invisible, so the card is laid out
            // and has a width before the posted build in createFrontView runs.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)

            // Return instance PulsateBigInApp
            return PulsateBigInApp(inApp, application, binding, popupWindow, listener)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun createPopupWindow(
            parent: ViewGroup?,
            binding: BigInAppMessageWhiteBinding
        ): PopupWindow? {
            // A parent not attached to a display yields null, which make passes on as a null
            // result.
            val display = parent!!.display ?: return null
            val size = Point()
            display.getSize(size)
            // Width is the full display width and height is 10 px less than the display height;
            // the last argument makes the popup focusable.
            return PopupWindow(binding.root, size.x, (size.y - 10), true)
        }
    }

    // Methods
    private fun createFrontView() {
        // Sorts the notification's own list in place by position, treating a null item or position
        // as 0. The sort is stable, so positions 2, null, 1 become null, 1, 2. A missing
        // notification or front list gives an empty list, leaving only the trailing divider.
        val front = mInAppNotification?.front ?: ArrayList()
        Collections.sort(front, Comparator { first, second ->
            compareValues(first?.position ?: 0, second?.position ?: 0)
        })

        // Create the view
        mBinding.root.post {
            // Runs after layout, so cardView.width is known to setupImage. The description is
            // reset here, and each setup method below appends to it.
            mInAppNotification?.let {
                it.contentDescription = mApplication.getString(R.string.big_in_app_content_desc_0) + "."
            }
            for (f in front) {
                if (f != null) {
                    addViewToCard(f)
                }
            }

            // Divider at the end of the card
            addMarginToCard()
            // Copies the description built up by the setup calls onto the card, after every item
            // has been added.
            mBinding.cardView.contentDescription = mInAppNotification?.contentDescription
            mBinding.cardView.requestLayout()
        }
    }

    private fun addViewToCard(inAppFront: PulsateInAppFront) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER, "addViewToCard() ${inAppFront.type}")
        val parent = mBinding.scrollViewChild
        // Text, headline and image go into the scroll child in sorted order. Call-to-action items
        // reuse the fixed buttons in the layout, and the admin header goes into its own container.
        // Unknown types add nothing.
        when (inAppFront.type) {
            "text" -> {
                setupText(inAppFront, parent)
            }

            "headline" -> {
                setupHeadline(inAppFront, parent)
            }

            "image" -> {
                setupImage(inAppFront, parent)
            }

            "call_to_action" -> {
                setupCTA(inAppFront)
            }

            "admin_header_with_message" -> {
                setupAdminHeader(inAppFront)
            }

            else -> {}
        }
    }

    private fun addMarginToCard() {
        // Inflated with attachToParent true, so the divider is appended after every item added in
        // createFrontView.
        val binding = BigInAppItemDividerBinding.inflate(mLayoutInflater, mBinding.scrollViewChild, true)
        binding.root.visibility = View.VISIBLE
    }

    private fun setupAdminHeader(inAppFront: PulsateInAppFront) {
        // Only the first attribute is read; an item with no attributes adds nothing.
        if (inAppFront.attrs.isEmpty()) return
        val attr = inAppFront.attrs[0]
        val admin = attr.admin
        val avatarUrl: String? = admin.avatarUrl
        val name: String = admin.name
        val jobTitle: String = admin.jobTitle
        val message: String = attr.message
        val binding = BigInAppItemAdminHeaderBinding.inflate(mLayoutInflater, mBinding.contentAdminHeader, true)

        // Load image
        Glide.with(mApplication)
            .load(avatarUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.imageAvatar)

        // Set Text
        var nameAndJobTitle = "$name, "
        // The job title is wrapped in a font tag coloured from the resource. For name N and title
        // T the text is "N, " followed by T in that colour; an empty title leaves just "N".
        var formattedJobTitle = "<font color='${ContextCompat.getColor(mApplication, R.color.pulsate_card_admin_title_text_color)}'>$jobTitle</font>"

        // But if there's no job title get rid of it
        if (jobTitle.isEmpty()) {
            formattedJobTitle = ""
            nameAndJobTitle = name
        }
        binding.textAdminTitle.setTextColor(ContextCompat.getColor(mApplication, R.color.pulsate_card_admin_name_text_color))
        // The single-argument Html.fromHtml is deprecated on newer APIs, so the warning is
        // suppressed here.
        @Suppress("DEPRECATION")
        binding.textAdminTitle.text = Html.fromHtml(nameAndJobTitle + formattedJobTitle)
        binding.textMessage.text = message

        // Appends the admin's name, job title and message to the description, using localized
        // connecting phrases.
        mInAppNotification!!.contentDescription = mInAppNotification.contentDescription
                .plus(" ${mApplication.getString(R.string.big_in_app_content_desc_1)} $name $jobTitle. ${mApplication.getString(R.string.big_in_app_content_desc_2)} $name $message.")
    }

    private fun setupImage(inAppFront: PulsateInAppFront, content: ViewGroup) {
        if (inAppFront.attrs.isEmpty()) return
        val attr = inAppFront.attrs[0]
        val url = attr.imageUrl
        val binding = BigInAppItemImageBinding.inflate(mLayoutInflater, content, true)
        binding.root.visibility = View.VISIBLE

        // Calculate and set the height and width
        val height = attr.height
        // Scales the image to the card's width. For a card 1080 px wide and an image of 540 by
        // 300, scale is 2 and calculatedHeight is 600.
        val scale = (mBinding.cardView.width.toFloat() / attr.width)
        // The image, its progress view and its background all get the same minimum size, so the
        // space is reserved before Glide finishes loading; Glide then loads at that exact size
        // with a centre crop.
        binding.itemImage.minimumWidth = mBinding.cardView.width
        binding.itemImageProgress.minimumWidth = mBinding.cardView.width
        binding.itemImageBackground.minimumWidth = mBinding.cardView.width
        val calculatedHeight = (height * scale).toInt()
        binding.itemImage.minimumHeight = calculatedHeight
        binding.itemImageProgress.minimumHeight = calculatedHeight
        binding.itemImageBackground.minimumHeight = calculatedHeight

        // Load image
        Glide.with(mApplication)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .apply(RequestOptions.overrideOf(mBinding.cardView.width, calculatedHeight))
            .into(binding.itemImage)
    }

    private fun setupHeadline(inAppFront: PulsateInAppFront, content: ViewGroup) {
        if (inAppFront.attrs.isEmpty()) return
        val text = inAppFront.attrs[0].text
        val binding = BigInAppItemHeadlineBinding.inflate(mLayoutInflater, content, true)
        binding.root.visibility = View.VISIBLE
        binding.itemTextHeader.text = text

        // Adds the headline to the description after a localized label.
        mInAppNotification!!.contentDescription =
            mInAppNotification.contentDescription.plus(" ${mApplication.getString(R.string.big_in_app_content_desc_3)}. $text.")
    }

    private fun setupText(inAppFront: PulsateInAppFront, content: ViewGroup) {
        if (inAppFront.attrs.isEmpty()) return
        val text = inAppFront.attrs[0].text
        val binding = BigInAppItemTextBinding.inflate(mLayoutInflater, content, true)
        binding.root.visibility = View.VISIBLE
        binding.itemText.text = text

        // Adds the body text to the description after a localized label.
        mInAppNotification!!.contentDescription = mInAppNotification.contentDescription
                .plus(" ${mApplication.getString(R.string.big_in_app_content_desc_4)}. $text.")
    }

    private fun setupCTA(inAppFront: PulsateInAppFront) {
        val attrs = inAppFront.attrs
        if (attrs.isEmpty()) return

        // With exactly one attribute, button one is used whatever its orderNumber. With two or
        // more, buttons are matched by orderNumber "1" or "2", and attributes with any other value
        // are skipped.
        when (attrs.size) {
            1 -> {
                val attr = attrs[0]

                // Update the layout margins
                val params = mBinding.cardViewFrameLayout.layoutParams as ViewGroup.MarginLayoutParams
                val scale = mApplication.resources?.displayMetrics?.density ?: 1f
                // Converts 56 dp to pixels to leave room for the button below the card. At density
                // 3 this gives 168 px; when no resources are available the density falls back to
                // 1, giving 56 px.
                params.bottomMargin = (56 * scale).toInt() // dp to px
                mBinding.cardViewFrameLayout.layoutParams = params

                // Show button one
                setupButton(mBinding.buttonInappOne, attr, IPulsateInAppListener.PulsateClickType.PULSATE_IN_APP_CLICK_ONE)
                setupButtonColors(mBinding.buttonInappOne, attr)
                mInAppNotification!!.contentDescription = mInAppNotification.contentDescription
                        .plus(" ${mApplication.getString(R.string.big_in_app_content_desc_5)}. ${attr.label}.")
            }

            else -> {
                for (attr in attrs) {
                    if (attr.orderNumber == "1") {
                        // Show button one
                        setupButton(mBinding.buttonInappOne, attr, IPulsateInAppListener.PulsateClickType.PULSATE_IN_APP_CLICK_ONE)
                        setupButtonColors(mBinding.buttonInappOne, attr)
                    } else if (attr.orderNumber == "2") {
                        // Show button two
                        setupButton(mBinding.buttonInappTwo, attr, IPulsateInAppListener.PulsateClickType.PULSATE_IN_APP_CLICK_TWO)
                        setupButtonColors(mBinding.buttonInappTwo, attr)
                    }
                }
                // The description names attrs[1] first and attrs[0] second, whatever their
                // orderNumber values.
                val buttonOne = attrs[1]
                val buttonTwo = attrs[0]
                mInAppNotification!!.contentDescription = mInAppNotification.contentDescription
                        .plus(" ${mApplication.getString(R.string.big_in_app_content_desc_5)}. ${buttonOne.label} ${mApplication.getString(R.string.big_in_app_content_desc_7)} ${buttonTwo.label}.")
            }
        }
    }

    /**
     * Makes the button visible with its label. A single-click listener passes the attribute and
     * click type to handleClick.
     */
    private fun setupButton(button: Button, attr: PulsateFrontAttr, clickType: IPulsateInAppListener.PulsateClickType) {
        button.visibility = View.VISIBLE
        button.text = attr.label
        button.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(view: View, action: String) {
                handleClick(attr, clickType)
            }
        })
    }

    private fun setupButtonColors(button: Button, attr: PulsateFrontAttr) {
        // A blank colour removes the tint; a colour that Color.parseColor rejects is only logged,
        // and the button keeps its current tint.
        if (attr.btnColor.isNotBlank()) {
            try {
                button.background.setTint(Color.parseColor(attr.btnColor))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            button.background.setTintList(null)
        }
        if (attr.txtColor.isNotBlank()) {
            try {
                button.setTextColor(Color.parseColor(attr.txtColor))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            // With no text colour given, the resource colour is chosen by orderNumber. Any other
            // orderNumber keeps the layout's own text colour.
            if (attr.orderNumber == "1") {
                button.setTextColor(mBinding.root.context.getColor(R.color.pulsate_big_in_app_one_button_text_color))
            } else if (attr.orderNumber == "2") {
                button.setTextColor(mBinding.root.context.getColor(R.color.pulsate_big_in_app_two_button_text_color))
            }
        }
    }

    /**
     * A dismissal started by the popup itself is reported as an action dismiss. The close button
     * animates the card out first and then dismisses.
     */
    private fun setDismissListeners() {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER, "setShowDismissListeners()")
        mPopupWindow?.setOnDismissListener {
            dismissInApp(IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_ACTION)
        }

        mBinding.imageClose.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(view: View, action: String) {
                animateOutApp()
            }
        })
    }

    /**
     * Starts from fully transparent and zero scale, then fades the root and grows the main layout
     * together over 350 ms.
     */
    private fun animateInApp() {
        // Set initial state
        mBinding.root.alpha = 0f
        mBinding.mainLayout.scaleX = 0f
        mBinding.mainLayout.scaleY = 0f
        mBinding.root.visibility = View.VISIBLE
        mBinding.root.animate()
            .alpha(1f)
            .setDuration(350)
            .start()
        mBinding.mainLayout.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(350)
            .start()
    }

    /**
     * Reverses animateInApp; the visibility is set so the fade is seen even if the card has not
     * yet been shown.
     */
    private fun animateOutApp() {
        // Set initial state
        mBinding.root.alpha = 1f
        mBinding.mainLayout.scaleX = 1f
        mBinding.mainLayout.scaleY = 1f
        mBinding.root.visibility = View.VISIBLE
        mBinding.root.animate()
            .alpha(0f)
            .setDuration(350)
            .start()
        mBinding.mainLayout.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(350)
            .start()

        // Dismiss once the animation is done
        Completable.timer(350, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    dismissInApp(IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_ACTION)
                }
            })
    }

    private fun handleClick(attr: PulsateFrontAttr, pulsateClickType: IPulsateInAppListener.PulsateClickType) {
        // Collects the values of the attribute's in-app events to pass along with the destination.
        val inAppEventIds = ArrayList<String>()
        for (events in attr.inAppEvents) {
            inAppEventIds.add(events.value)
        }
        // Passes the campaign guid, "0", the destination and its type, and the event ids to the
        // shared call-to-action handler.
        PulsateProvider.getDI().utils().handleCallToAction(PulsateConstants.CTAOrigin.IN_APP_NOTIFICATION, mInAppNotification!!.campaignGuid, "0", attr.destination, attr.destinationType, inAppEventIds)
        // Clearing the dismiss listener first means this dismissal is reported only as a click,
        // not also as a dismiss.
        mPopupWindow?.setOnDismissListener(null)
        mPopupWindow?.dismiss()
        mListener?.onClick(mInAppNotification, pulsateClickType)
    }

    /**
     * Hides the soft keyboard only when the activity has a focused view attached to a window;
     * otherwise it returns without doing anything.
     */
    private fun hideSoftKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus == null) {
            return
        }
        if (activity.currentFocus!!.windowToken == null) {
            return
        }
        inputManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }

    // --------------------------------------------------
    //  IPulsateInApp Implementation
    // --------------------------------------------------
    override fun showInApp(activity: Activity) {
        // Deferred through the card's message queue and run on the main thread, then hides the
        // keyboard before the content animates in.
        mBinding.cardView.post {
            // Hide the keyboard
            hideSoftKeyboard(activity)

            // Animate the banner
            animateInApp()
        }
    }

    /**
     * Closes the popup without firing its dismiss callback and reports the activity-swap dismiss
     * type instead; a listener call requires a notification.
     */
    override fun swapActivity() {
        mPopupWindow?.setOnDismissListener(null)
        mPopupWindow?.dismiss()
        if (mListener != null) {
            mListener.onDismiss(mInAppNotification!!, IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_ACTIVITY_SWAP)
        }
    }

    /**
     * The listener hears first; clearing the popup's dismiss listener before dismiss stops its
     * callback from calling back into this method.
     */
    override fun dismissInApp(dismissType: IPulsateInAppListener.PulsateDismissType) {
        if (mListener != null) {
            mListener.onDismiss(mInAppNotification!!, dismissType)
        }
        mPopupWindow?.setOnDismissListener(null)
        mPopupWindow?.dismiss()
    }
}
