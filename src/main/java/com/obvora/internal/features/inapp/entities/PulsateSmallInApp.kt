/*
 * Builds and runs a small in-app notification as a transient bar pinned to the top or bottom of a
 * parent view. The companion make inflates a personal or corporate layout according to the
 * notification type. It then positions the bar, fills its image, title and message from the front
 * entries, wires the click action, and attaches dismiss and swipe handling; showInApp then
 * displays it. The bar's own dismiss callback reports timeouts and similar events, while
 * code-driven exits remove that callback before dismissing and report their own dismiss type or
 * click.
 */
package com.obvora.internal.features.inapp.entities

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.obvora.databinding.SmallInAppCorporateMessageBinding
import com.obvora.databinding.SmallInAppPersonalMessageBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAttrEvents
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.inapp.PulsateInAppSwipeListener
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder.IPulsateInAppListener

import java.util.ArrayList

/**
 * The constructor is private, so instances come only from make through inflateSmallInApp. mRoot
 * must be non-null because it becomes the bar's content view, and mTitle is null for corporate
 * layouts.
 */
class PulsateSmallInApp private constructor(
    private val mInAppNotification: PulsateInAppNotification,
    private val mApplication: Application,
    parent: ViewGroup,
    private val mRoot: View?,
    private val mImage: ImageView?,
    private val mTitle: TextView?,
    private val mMessage: TextView?,
    animationCallback: AnimationCallback,
    private val mListener: IPulsateInAppListener) : BaseTransientBottomBar<PulsateSmallInApp>(parent,
    mRoot!!, animationCallback), IPulsateInApp {

    /**
     * Translates the base bar's dismiss events into the listener's dismiss types; it is registered
     * once in setDismissListeners and removed by every code-driven dismissal.
     */
    private val mCallback: BaseTransientBottomBar.BaseCallback<PulsateSmallInApp> =
        object : BaseTransientBottomBar.BaseCallback<PulsateSmallInApp>() {
            override fun onDismissed(transientBottomBar: PulsateSmallInApp, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Only swipe, action, timeout and manual events are forwarded; any other event
                // code reaches no listener call.
                when (event) {
                    DISMISS_EVENT_SWIPE -> mListener.onDismiss(mInAppNotification, IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_SWIPE)
                    DISMISS_EVENT_ACTION -> mListener.onDismiss(mInAppNotification, IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_ACTION)
                    DISMISS_EVENT_TIMEOUT -> mListener.onDismiss(mInAppNotification, IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_TIMEOUT)
                    DISMISS_EVENT_MANUAL -> mListener.onDismiss(mInAppNotification, IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_MANUAL)
                    else -> {}
                }
            }

            override fun onShown(transientBottomBar: PulsateSmallInApp) {
                super.onShown(transientBottomBar)
            }
        }

    /**
     * Places the bar by the notification position: "top" anchors it under any toolbar found in the
     * parent, and every other value, null included, anchors it above any bottom navigation.
     */
    private fun updatePosition(position: String?, parent: ViewGroup) {
        // Padding is cleared first so the margins set below alone decide the offset from the
        // toolbar or navigation bar.
        view.setPadding(0, 0, 0, 0)
        if (position == "top") {
            // For example, an app bar 168 px tall found in the parent gives a topMargin of 168, so
            // the notification sits directly under it; with no app bar the margin is left as it
            // was.
            val findView = returnToolbarIfExists(parent)
            val layoutParams = view.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.gravity = Gravity.TOP
                if (findView != null) {
                    layoutParams.topMargin = findView.height
                }
            } else {
                // Any parent whose layout params are neither CoordinatorLayout nor FrameLayout
                // params fails this cast, so the parent must be one of those two layouts.
                val frameParams = layoutParams as FrameLayout.LayoutParams
                frameParams.gravity = Gravity.TOP
                if (findView != null) {
                    frameParams.topMargin = findView.height
                }
            }
            // The params were changed in place; assigning them back makes the view request a new
            // layout with the new gravity and margin.
            view.layoutParams = layoutParams
        } else {
            val findView = returnBottomNavigationIfExists(parent)
            val layoutParams = view.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.gravity = Gravity.BOTTOM
                if (findView != null) {
                    layoutParams.bottomMargin = findView.height
                }
            } else {
                val frameParams = layoutParams as FrameLayout.LayoutParams
                frameParams.gravity = Gravity.BOTTOM
                if (findView != null) {
                    frameParams.bottomMargin = findView.height
                }
            }
            view.layoutParams = layoutParams
            if (findView != null) {
                // The same navigation height is also written into the bar's stored originalMargins
                // so that field matches the bottom margin just set.
                fixSnackBarMarginBottomBug(this, findView.getHeight())
            }
        }
    }

    /**
     * Walks the front entries in order, skipping null ones, and fills views by entry type; unknown
     * types change nothing. Only the first attribute of each entry is read.
     */
    private fun createFrontView(listener: IPulsateInAppListener) {
        for (frontView in mInAppNotification.front) {
            if (frontView == null) {
                continue
            }
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER, "Creating " + frontView.type)
            when (frontView.type) {
                "admin_header_with_message" -> {
                    if (frontView.attrs.isEmpty()) {
                        // This break leaves the whole for loop, so an entry with no attributes
                        // stops processing of every later entry as well.
                        break
                    }
                    val admin = frontView.attrs[0]!!.admin
                    val adminAvatar = admin.avatarUrl
                    val adminName = admin.name
                    val adminTitle = admin.jobTitle
                    val message = frontView.attrs[0]!!.message
                    // With name N and job title T the title becomes "N, " followed by T in grey;
                    // an empty job title leaves just "N" with no comma.
                    var adminInfo: String? = "$adminName, "
                    var title = "<font color='#999999'>$adminTitle</font>"

                    // If job title is empty
                    if (adminTitle!!.isEmpty()) {
                        adminInfo = adminName
                        title = ""
                    }
                    val text = Html.fromHtml(adminInfo + title)
                    setAdminTitle(text)
                    setImage(adminAvatar)
                    setMessage(message)
                }
                "image_header_with_message" -> {
                    if (frontView.attrs.isEmpty()) {
                        break
                    }
                    val imageUrlA = frontView.attrs[0]!!.imageUrl
                    val message = frontView.attrs[0]!!.message
                    setImage(imageUrlA)
                    setMessage(message)
                }
                "call_to_action" -> {
                    if (frontView.attrs.isEmpty()) {
                        break
                    }
                    val destination = frontView.attrs[0]!!.destination
                    val destinationType = frontView.attrs[0]!!.destinationType
                    val inAppEventsList = frontView.attrs[0]!!.inAppEvents
                    // A call_to_action entry adds no content; it only makes the whole root view
                    // clickable.
                    setOnClickListener(destination, destinationType, inAppEventsList, listener)
                }
            }
        }
    }

    /**
     * Must run once after construction so that timeouts and other bar-driven dismissals reach the
     * listener.
     */
    private fun setDismissListeners() {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER, "setShowDismissListeners()")
        addCallback(mCallback)
    }

    private fun setSwipeListeners() {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER, "setSwipeListeners()")
        val onSwipeListener: PulsateInAppSwipeListener = object : PulsateInAppSwipeListener() {
            override fun onSwipeEvent() {}
            // Swipe dismissal goes through dismissInApp, which reports SWIPE itself and removes
            // mCallback before the bar closes.
            override fun onDismissEvent() {
                if (mListener != null) {
                    dismissInApp(IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_SWIPE)
                }
            }
        }
        mRoot?.setOnTouchListener(onSwipeListener)
    }

    private fun setAdminTitle(text: CharSequence?) {
        mTitle?.text = text
    }

    private fun setMessage(text: CharSequence?) {
        mMessage?.text = text
    }

    /**
     * Does nothing when the layout has no image view. Glide is given the Application context, so
     * the request follows the application lifecycle rather than an activity's.
     */
    private fun setImage(text: String?) {
        if (mImage == null) {
            return
        }
        // Personal notifications get a circular avatar; all other types keep the image uncropped.
        if (mInAppNotification.type!!.contains("personal")) {
            Glide.with(mApplication).load(text).apply(RequestOptions.circleCropTransform()).into(mImage)
        } else {
            Glide.with(mApplication).load(text).into(mImage)
        }
    }

    /**
     * On a click, the event values are collected, the call to action is handled, and the bar
     * closes; the listener then receives onClick and no onDismiss.
     */
    private fun setOnClickListener(destination: String?, destinationType: String?,
                                   inAppEventsList: List<PulsateFrontAttrEvents?>?, listener: IPulsateInAppListener) {
        mRoot?.setOnClickListener { view: View? ->
            val eventsList: MutableList<String> = ArrayList()
            if (inAppEventsList != null) {
                for (events in inAppEventsList) {
                    // Every event entry must be non-null, or the assertion throws inside the click
                    // handler.
                    eventsList.add(events!!.value)
                }
            }
            PulsateProvider.getDI().utils().handleCallToAction(PulsateConstants.CTAOrigin.IN_APP_NOTIFICATION,
                mInAppNotification.campaignGuid, "0", destination, destinationType, eventsList)
            // Removing mCallback before dismiss() stops the closing bar from also reporting a
            // dismiss event.
            removeCallback(mCallback)
            dismiss()
            listener.onClick(mInAppNotification, IPulsateInAppListener.PulsateClickType.PULSATE_IN_APP_CLICK_BODY)
        }
    }

    override fun showInApp(activity: Activity) {
        show()
    }

    /**
     * Removes the callback before dismissing so that ACTIVITY_SWAP is the only dismiss type
     * reported for this exit.
     */
    override fun swapActivity() {
        removeCallback(mCallback)
        dismiss()
        mListener.onDismiss(mInAppNotification, IPulsateInAppListener.PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_ACTIVITY_SWAP)
    }

    /**
     * Reports the caller's dismiss type first, then removes mCallback so the following dismiss()
     * adds no second report.
     */
    override fun dismissInApp(dismissType: IPulsateInAppListener.PulsateDismissType) {
        mListener.onDismiss(mInAppNotification, dismissType)
        removeCallback(mCallback)
        dismiss()
    }

    /**
     * Supplies the content slide animation, using the same position rule as updatePosition: "top"
     * slides from above, anything else from below.
     */
    private class AnimationCallback(private val mView: View, private val mPosition: String?) : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            if (mPosition == "top") {
                // The view starts two heights off-screen; with a height of 120 and duration 250 a
                // top bar starts at -240 and slides to 0 over 500 ms after the delay.
                mView.translationY = (-mView.height * 2).toFloat()
            } else {
                mView.translationY = (mView.height * 2).toFloat()
            }
            ViewCompat.animate(mView).translationY(0f).setDuration(2 * duration.toLong()).setStartDelay(delay.toLong())
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            // A top bar slides up by two heights; for other positions no view animation is started
            // here.
            if (mPosition == "top") {
                ViewCompat.animate(mView).translationY((-mView.height * 2).toFloat()).setDuration(duration.toLong()).setStartDelay(delay.toLong())
            }
        }
    }

    companion object {
        /**
         * Configures a freshly inflated bar in a fixed order: duration, transparent container
         * background, position, front content, then dismiss and swipe listeners.
         */
        fun make(inApp: PulsateInAppNotification, application: Application, parent: ViewGroup,
                 duration: Int, listener: IPulsateInAppListener): PulsateSmallInApp? {
            var inAppNotif: PulsateSmallInApp? = null

            val smallInAppView = inflateSmallInApp(inApp, application, parent, listener)

            smallInAppView.let {
                it.setDuration(duration)
                // The container is made fully transparent so only the inflated layout's own
                // background shows.
                it.view.setBackgroundColor(Color.parseColor("#00000000"))

                it.updatePosition(inApp.position, parent)
                it.createFrontView(listener)
                it.setDismissListeners()
                it.setSwipeListeners()

                inAppNotif = it
            }
            return inAppNotif
        }

        /**
         * The type must be non-null; a type containing "personal" selects the personal layout with
         * a title view, and any other type selects the corporate layout.
         */
        private fun inflateSmallInApp(inApp: PulsateInAppNotification, application: Application,
                                      parent: ViewGroup, listener: IPulsateInAppListener):
                                            PulsateSmallInApp {

            val layoutInflater = LayoutInflater.from(parent.context)
            val smallInApp: PulsateSmallInApp
            if (inApp.type!!.contains("personal")) {
                ///For personal messages
                val content = SmallInAppPersonalMessageBinding.inflate(layoutInflater)
                smallInApp = PulsateSmallInApp(inApp, application, parent, content.root,
                    content.imageAvatar,
                    content.textAdminTitle,
                    content.textMessage,
                    AnimationCallback(content.root,
                        inApp.position),
                    listener)
            } else {
                ///For corporate messages
                val content = SmallInAppCorporateMessageBinding.inflate(layoutInflater)
                smallInApp = PulsateSmallInApp(inApp, application, parent, content.root,
                    content.imageAvatar,
                    null,
                    content.textMessage,
                    AnimationCallback(content.root,
                        inApp.position),
                    listener)
            }
            return smallInApp
        }

        /**
         * Depth-first search in child order that returns the first AppBarLayout or Toolbar, or
         * null when none exists or the view is not a ViewGroup.
         */
        private fun returnToolbarIfExists(view: View?): View? {
            if (view is ViewGroup) {
                val viewGroup = view
                for (i in 0 until viewGroup.childCount) {
                    val childAt = viewGroup.getChildAt(i)
                    // AppBarLayout is tested before descending, so a Toolbar inside an
                    // AppBarLayout yields the AppBarLayout and its full height.
                    if (childAt is AppBarLayout) {
                        return childAt
                    }
                    if (childAt is Toolbar) {
                        return childAt
                    }
                    if (childAt is ViewGroup) {
                        val result = returnToolbarIfExists(childAt)
                        if (result != null) {
                            return result
                        }
                    }
                }
            }
            return null
        }

        /**
         * Depth-first search in child order that returns the first BottomNavigationView, or null
         * when none is found.
         */
        private fun returnBottomNavigationIfExists(view: View?): View? {
            if (view is ViewGroup) {
                val viewGroup = view
                for (i in 0 until viewGroup.childCount) {
                    val childAt = viewGroup.getChildAt(i)
                    if (childAt is BottomNavigationView) {
                        return childAt
                    }
                    if (childAt is ViewGroup) {
                        val result = returnBottomNavigationIfExists(childAt)
                        if (result != null) {
                            return result
                        }
                    }
                }
            }
            return null
        }

        /**
         * Uses reflection to find the originalMargins field declared in Snackbar's superclass and
         * set it on the given object. Returns true only when the field was set.
         */
        private fun fixSnackBarMarginBottomBug(snackbar: Any?, height: Int): Boolean {
            var isFixed = false
            try {
                val clazzSnackbar: Class<*> = Class.forName("com.google.android.material.snackbar.Snackbar")
                if (clazzSnackbar.superclass != null) {
                    val fieldOriginalMargins = clazzSnackbar.superclass.getDeclaredField("originalMargins")
                    fieldOriginalMargins.isAccessible = true
                    val originalMargins = Rect()
                    // Only the bottom side is set; the other sides of the new Rect stay 0.
                    originalMargins.bottom = height
                    fieldOriginalMargins.set(snackbar, originalMargins)
                    isFixed = true
                }
            } catch (e: IllegalAccessException) {
                // A missing class or field, or denied access, is reported through
                // pulsateNewRelicManager and leaves the result false, so the bar still shows with
                // the margin already set.
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            } catch (e: NoSuchFieldException) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            } catch (e: ClassNotFoundException) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
            return isFixed
        }
    }
}
