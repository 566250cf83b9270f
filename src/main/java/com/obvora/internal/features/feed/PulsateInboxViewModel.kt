/*
 * Shared inbox state is loaded as soon as the ViewModel is built: user data through a use case on
 * an IO coroutine, and settings through an Rx Single, each pushed into LiveData that the screens
 * observe. loadFragment reads a notification's extras once, rejects an expired notification with
 * an alert, and otherwise fetches the matching inbox item. It then stores that item as the
 * selected item and emits a navigation action id. Rx subscriptions go into one
 * CompositeDisposable, and onCleared clears it after the inbox manager drops its impression data.
 */
package com.obvora.internal.features.feed

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.common.PulsateLiveEvent
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared ViewModel of the inbox screens.
 * It loads the user data and settings, passes the selected inbox item to the other fragments
 * and exposes alert messages and navigation destinations.
 */
internal class PulsateInboxViewModel : ViewModel() {

    private val mPulsateDataManager: PulsateDataManager = PulsateProvider.getDI().dataManager()
    private val mPulsateUserDataLiveData: MutableLiveData<PulsateUserDataDBO> = MutableLiveData()
    private val mPulsateSettingsLiveData: MutableLiveData<PulsateSettingsDBO> = MutableLiveData()
    private val mSelectedInboxItemLiveData: MutableLiveData<PulsateFeedItem> = MutableLiveData()
    private val mAlertMessageLiveData: MutableLiveData<String> = PulsateLiveEvent()
    private val mNavigationDestinationLiveData: MutableLiveData<Int> = PulsateLiveEvent()

    private val mCompositeDisposable = CompositeDisposable()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so the other loads
     * can still run; Dispatchers.IO keeps the use-case call off the main thread.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Reports any exception that escapes a coroutine launched with this handler, instead of
     * letting it reach the default uncaught handler.
     */
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    /**
     * Set on the first call that passes a non-null bundle, even when the later checks fail, so
     * every later bundle is ignored for the life of this ViewModel.
     */
    private var didNavigate = false

    /**
     * Both loads start at construction; observers that attach later still receive the latest value
     * that LiveData holds.
     */
    init {
        getPulsateUserData()
        getPulsateSettings()
    }

    fun getPulsateUserDataLiveData(): LiveData<PulsateUserDataDBO> {
        return mPulsateUserDataLiveData
    }

    private fun getPulsateUserData() {
        mScope.launch (mHandler) {
            try {
                val userData =  PulsateProvider.getDI().userUseCases().getUserData.invoke()
                // Assigning value is allowed only on the main thread, so the result is switched
                // off the IO dispatcher before it is set.
                withContext(Dispatchers.Main) {
                    mPulsateUserDataLiveData.value = userData
                }
            } catch (ex: Exception) {
                // Exceptions from the use case are reported here, so the coroutine completes
                // normally instead of reaching mHandler.
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
            }
        }
    }

    fun getPulsateSettingsLiveData(): LiveData<PulsateSettingsDBO> {
        return mPulsateSettingsLiveData
    }

    private fun getPulsateSettings() {
        mPulsateDataManager.getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {
                // Kept in the composite so the subscription is disposed in onCleared.
                mCompositeDisposable.add(d)
            }

            // Sets value directly, so the Single must deliver on the main thread for this
            // assignment to be valid.
            override fun onSuccess(t: PulsateSettingsDBO) {
                mPulsateSettingsLiveData.value = t
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
        })
    }

    fun loadFragment(bundle: Bundle?) {
        if (bundle != null && !didNavigate) {
            // Guard against multiple calls
            didNavigate = true
            // Get the activity name from the bundle
            val fragmentToLoad = bundle.getString("PULSATE_ACTIVITY_NAME", "")
            // Get the GUID from the bundle
            val guid = bundle.getString("PULSATE_GUID", "")
            // Get the expiry from the bundle
            val expiry = bundle.getString("PULSATE_EXPIRY", "")
            // Get the CTAOrigin from the bundle
            val ctaOrigin: PulsateConstants.CTAOrigin? =
                bundle.get("PULSATE_CTA_ORIGIN") as PulsateConstants.CTAOrigin?

            // If both key are non empty strings
            if (fragmentToLoad.isNotEmpty() && guid.isNotEmpty()) {

                // Compare the current time in seconds with the expiry
                val time = System.currentTimeMillis() / 1000
                // An expiry of 0 means the notification never expires. Otherwise it is compared in
                // epoch seconds: with expiry 1000 and time 1500, the alert is shown and no item is
                // loaded.
                if (expiry.toLong() != 0L && expiry.toLong() < time) {
                    setAlertMessageLiveData("This notification has expired.")
                }
                    /** The guid can be of two types, one for inbox cards campaign
                     * and one for talk threads. So, the type of guid being passed here
                     * is determined by the fragment being loaded **/
                else {
                    // A thread notification refers to a talk thread, and every other activity name
                    // refers to a campaign card.
                    var guidType = "campaign"
                    if(fragmentToLoad == "ThreadActivity"){
                        guidType = "talk"
                    }
                    // Load an Inbox item using the GUID.
                    mPulsateDataManager.getInboxItem(guid, guidType).subscribe(object :
                        Observer<PulsateFeedItem> {
                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onNext(item: PulsateFeedItem) {
                            // The item is stored before the destination is emitted, so the target
                            // screen can read the selected item as soon as it opens. An activity
                            // name outside the three below stores the item but does not navigate.
                            setSelectedInboxItem(item)
                            when (fragmentToLoad) {
                                "CardFrontActivity" -> setNavigationDestination(R.id.action_pulsateFeedFragment_to_pulsateCardFrontFragment)
                                "CardBackActivity" -> setNavigationDestination(R.id.action_pulsateFeedFragment_to_pulsateCardBackFragment)
                                "ThreadActivity" -> setNavigationDestination(
                                    R.id.action_pulsateFeedFragment_to_pulsateThreadFragment
                                )
                            }
                        }

                        // Any load failure is shown as a generic alert, and the error itself is
                        // not reported.
                        override fun onError(e: Throwable) {
                            setAlertMessageLiveData("Downloading the notification failed.")
                        }

                        // A stream that completes without items produces neither navigation nor
                        // alert.
                        override fun onComplete() {}
                    })
                }
            }
        }
    }

    fun setSelectedInboxItem(feedItem: PulsateFeedItem?) {
        mSelectedInboxItemLiveData.value = feedItem
    }

    fun getSelectedFeedItemLiveData(): LiveData<PulsateFeedItem> {
        return mSelectedInboxItemLiveData
    }

    fun setAlertMessageLiveData(alertMessage: String?) {
        mAlertMessageLiveData.value = alertMessage
    }

    fun getAlertMessageLiveData(): LiveData<String> {
        return mAlertMessageLiveData
    }

    fun setNavigationDestination(navigationDestination: Int) {
        mNavigationDestinationLiveData.value = navigationDestination
    }

    fun getNavigationDestinationLiveData(): LiveData<Int> {
        return mNavigationDestinationLiveData
    }

    /**
     * Runs when the owning scope is destroyed for good, not on configuration changes.
     */
    override fun onCleared() {
        super.onCleared()

        // When the user leaves the feed screen the inbox impression data is cleared
        PulsateProvider.getDI().inboxManager().apply {
            clearCardImpressionList()
            cleanup()
        }

        // clear disposes every subscription that was added but leaves the composite usable, unlike
        // dispose.
        mCompositeDisposable.clear()
    }
}
