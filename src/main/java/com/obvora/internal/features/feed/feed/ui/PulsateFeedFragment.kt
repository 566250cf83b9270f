/*
 * Displays the inbox feed as a scrolling list with pull-to-refresh, paging, a new-thread button, a
 * "new cards" banner and an offline snackbar. onCreateView inflates the binding, builds the views
 * and adapter, then observes the activity-scoped feed and inbox view models, which push refresh
 * state, feed pages and navigation requests back into the views. onResume starts the network-state
 * collector and the adapter's click and impression streams, and onPause and onDestroyView tear
 * these down through one CompositeDisposable and a coroutine Job. Scroll position is saved into a
 * companion-object Bundle whenever the list hides and restored when it shows again, so it outlives
 * this fragment instance.
 */
package com.obvora.internal.features.feed.feed.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.obvora.R
import com.obvora.databinding.ActivityInboxFragmentBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.data.model.PulsateCardImpression
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.features.feed.PulsateInboxManager
import com.obvora.internal.features.feed.PulsateInboxViewModel
import com.obvora.internal.features.feed.feed.model.PulsateFeedClickEvent
import com.obvora.internal.pulsate.PulsateManager
import com.obvora.internal.view.PulsateOnSingleClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered as the swipe layout's refresh listener in setupViews; the new-cards banner also calls
 * onRefresh directly.
 */
class PulsateFeedFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Held in the companion, so one Bundle is shared by every instance of this fragment and
         * survives view and fragment recreation within the process; hideRecyclerView writes it and
         * showRecyclerView reads it back.
         */
        private var mBundleRecyclerViewState: Bundle? = null
    }

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can fire later (posted
     * runnables, timers, observers) check it for null before touching views.
     */
    private var _mBinding: ActivityInboxFragmentBinding? = null
    /**
     * Built in setupRecyclerView and cleared and dropped in onDestroyView; onResume subscribes to
     * its click and impression streams, which relies on it having been created by then.
     */
    private var mAdapter: PulsateFeedRecyclerAdapter? = null
    /**
     * The offline snackbar currently held, or null once hideSnackbar has dismissed it.
     */
    private var mInternetSnackbar: Snackbar? = null
    /**
     * Guards showRecyclerView and hideRecyclerView so repeated refresh states trigger only one
     * fade and one save or restore per transition.
     */
    private var mIsRecyclerViewVisible = false
    /**
     * The layout manager state last saved or restored, moved through the companion Bundle under
     * KEY_RECYCLER_STATE.
     */
    private var mListState: Parcelable? = null
    /**
     * Both managers are fetched in onCreate; the !! uses in setupViews, setupViewListeners and the
     * impression observer depend on onCreate having run before the view is created.
     */
    private var mPulsateInboxManager: PulsateInboxManager? = null
    private var mPulsateManager: PulsateManager? = null
    /**
     * Activity-scoped, so both view models are shared with other fragments of the same activity;
     * selection and navigation requests are written to mInboxViewModel rather than handled here.
     */
    private val mInboxViewModel: PulsateInboxViewModel by activityViewModels()
    private val mFeedViewModel: PulsateFeedViewModel by activityViewModels()
    /**
     * Key for the layout manager state in the shared Bundle; the same string in every instance, so
     * a new instance can read what an older one saved.
     */
    private val KEY_RECYCLER_STATE = "recycler_state"
    /**
     * Mirrors the new-thread setting; when false, onScrolled leaves the thread button alone
     * instead of hiding or showing it.
     */
    private var mIsThreadButtonEnabled = true
    /**
     * Cleared rather than disposed in onPause and onDestroyView: clear disposes the held
     * subscriptions but keeps the container usable, so onResume and hideNewCardsMessage can add
     * fresh ones.
     */
    private val mCompositeDisposable: CompositeDisposable
    /**
     * Collector of network state started in onResume and cancelled in onPause, so updates arrive
     * only while the fragment is resumed.
     */
    private var mNetworkStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPulsateManager = PulsateProvider.getDI().pulsateManager()
        mPulsateInboxManager = PulsateProvider.getDI().inboxManager()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _mBinding = ActivityInboxFragmentBinding.inflate(inflater, container, false)
        setupViews()
        setupViewListeners()
        setColors()
        setupRecyclerView()
        // The observers are attached after setupRecyclerView because handleInboxState dereferences
        // mAdapter, which exists only once the recycler view has been set up.
        mFeedViewModel.isRefreshingLiveData.observe(viewLifecycleOwner,
            { isRefreshing ->
                handleIsRefreshingState(isRefreshing)
            })
        // Each state carries the network state, page number and items; the connection state is
        // handled first, then the page is applied to the adapter.
        mFeedViewModel.inboxStateLiveData
            .observe(viewLifecycleOwner,
                { state ->
                    handleConnectionErrorState(state!!.mPulsateNetworkState)
                    handleInboxState(
                        state.mCurrentPage,
                        state.mFeedItems
                    )
                })
        // The destination is a pair of item and destination id; it is forwarded only when both
        // parts are non-null, selecting the item before setting the destination.
        mFeedViewModel.navigationDestinationLiveData
            .observe(viewLifecycleOwner,
                { destination ->
                    if (destination?.first != null && destination.second != null) {
                        mInboxViewModel.setSelectedInboxItem(destination.first)
                        mInboxViewModel.setNavigationDestination(destination.second)
                    }
                })
        return _mBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Collection runs on the IO dispatcher, but each value is handed to the main thread
        // because onPulsateConnectionErrorStateEvent touches views and the snackbar.
        mNetworkStateJob = lifecycleScope.launch(Dispatchers.IO) {
            PulsateProvider.getDI().networkConnectionMonitor().networkState
                .collect { networkState ->
                    withContext(Dispatchers.Main) {
                        onPulsateConnectionErrorStateEvent(networkState)
                    }
                }
        }

        // Subscribed anew on every resume; the disposable goes into mCompositeDisposable in
        // onSubscribe, so the clear in onPause ends it and a later resume does not stack a second
        // subscription.
        mAdapter?.getOnClickEvents()?.subscribe(object : Observer<PulsateFeedClickEvent> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(pulsateInboxClickEvent: PulsateFeedClickEvent) {
                mFeedViewModel.handlePulsateInboxClickEvent(pulsateInboxClickEvent)
            }

            override fun onError(e: Throwable) {
                // Stream errors are reported to the provider's New Relic manager rather than
                // rethrown; after onError the subscription has ended and is only renewed on the
                // next resume.
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {

            }
        })

        mAdapter?.getCardImpressionEvents()
            ?.subscribe(object : Observer<PulsateCardImpression> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(pulsateCardImpression: PulsateCardImpression) {
                    // Each impression emitted by the adapter is handed to the inbox manager.
                    mPulsateInboxManager!!.addCardImpression(pulsateCardImpression)
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                override fun onComplete() {

                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Stops the adapter streams and any pending banner-hide timer started by
        // hideNewCardsMessage.
        mCompositeDisposable.clear()
        mNetworkStateJob?.cancel()
        mNetworkStateJob = null
        // Resets both loading indicators on leaving the screen; handleIsRefreshingState also turns
        // them off, but only when the view model reports refreshing as false.
        if (_mBinding != null) {
            val content = _mBinding!!.activityInboxContent
            if (content != null) {
                content.aicProgressBar.visibility = View.GONE
                content.aicSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes remaining subscriptions before the adapter and binding go away, so no stream or
        // timer callback reaches a cleared adapter.
        mCompositeDisposable.clear()
        if (mAdapter != null) {
            mAdapter!!.clear()
            mAdapter = null
        }
        // From here on, posted runnables, timers and observers that reach this fragment see a null
        // binding and return early.
        _mBinding = null
    }

    private fun setupViews() {
        if (_mBinding != null) {
            val binding = _mBinding!!
            ViewCompat.setAccessibilityDelegate(
                binding.toolbarBackButton,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // announce the back button as a clickable control
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                binding.toolbarBackButton.contentDescription
                            )
                        )
                    }
                }
            )
            _mBinding!!.createThreadButton.visibility = View.VISIBLE
            // The right toolbar button is hidden when the feed manager has no listener for it;
            // setupViewListeners assigns that same listener, possibly null.
            if (mPulsateManager!!.pulsateFeedManager.mOnRightButtonClickListener == null) {
                _mBinding!!.toolbarRightButton.visibility = View.GONE
            }
            // Applies the static default first; the settings observer then overrides it and
            // mIsThreadButtonEnabled once settings arrive, while null settings are ignored and
            // keep the last value.
            setNewThreadButtonEnabled(PulsateInboxManager.mIsNewThreadButtonEnabled)
            mInboxViewModel.getPulsateSettingsLiveData().observe(viewLifecycleOwner) { settingsDBO ->
                if (settingsDBO == null) return@observe
                mIsThreadButtonEnabled = settingsDBO.isNewThreadBtnEnabled
                setNewThreadButtonEnabled(mIsThreadButtonEnabled)
            }
            // The content section of the binding is nullable, so each use of activityInboxContent
            // is checked first.
            if (_mBinding!!.activityInboxContent != null) {
                val content = _mBinding!!.activityInboxContent
                if (content != null) {
                    content.aicSwipeRefreshLayout.setOnRefreshListener(this)
                    // These four colour resources are cycled by the refresh spinner.
                    content.aicSwipeRefreshLayout.setColorSchemeResources(
                        android.R.color.black,
                        android.R.color.darker_gray,
                        android.R.color.white,
                        android.R.color.black
                    )
                    // Starts in the loading state: banner invisible until setupViewListeners moves
                    // it off screen, empty view gone, progress bar shown until
                    // handleIsRefreshingState reports false.
                    content.aicNewCardView.visibility = View.INVISIBLE
                    content.activityInboxEmpty.aieLayout.visibility = View.GONE
                    content.aicProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupViewListeners() {
        if (_mBinding != null) {
            _mBinding!!.createThreadButton.setOnClickListener(object : PulsateOnSingleClickListener() {
                override fun onSingleClick(v: View, action: String) {
                    // Builds a fresh empty talk item with guid "-1" and selects it before setting
                    // the destination, so the selection is already in place when the navigation
                    // request is issued.
                    val inboxItemTalk = PulsateFeedItemTalk.createEmptySelf()
                    inboxItemTalk.guid = "-1"

                    // set the selected item
                    mInboxViewModel.setSelectedInboxItem(inboxItemTalk)

                    // navigate to the thread screen
                    mInboxViewModel.setNavigationDestination(R.id.action_pulsateFeedFragment_to_pulsateThreadFragment)
                }
            })
            _mBinding!!.toolbarBackButton.setOnClickListener(object : PulsateOnSingleClickListener() {
                override fun onSingleClick(v: View, action: String) {
                    // activity is checked because a click can arrive while the fragment is
                    // detached.
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }
            })
            _mBinding!!.toolbarRightButton.setOnClickListener(
                mPulsateManager!!.pulsateFeedManager.mOnRightButtonClickListener
            )
            if (_mBinding!!.activityInboxContent != null) {
                val mBindingInbox = _mBinding!!.activityInboxContent
                if (mBindingInbox != null) {

                    // Hide the view initially
                    mBindingInbox.aicNewCardView.post {
                        // Posted so it runs after layout, when height and top are known. The
                        // offset -(height + top) puts the banner's bottom edge at its parent's
                        // top; for example height 120 and top 16 give translationY -136, fully
                        // above the visible area.
                        mBindingInbox.aicNewCardView.visibility = View.VISIBLE
                        mBindingInbox.aicNewCardView.translationY = -(mBindingInbox.aicNewCardView.height + mBindingInbox.aicNewCardView.top).toFloat()
                    }
                    mBindingInbox.aicNewCardView.setOnClickListener(object : PulsateOnSingleClickListener() {
                        override fun onSingleClick(v: View, action: String) {
                            // Refreshes the feed, starts a one-second timer to slide the banner
                            // away and scrolls to the top; the scroll is posted so it runs after
                            // the current pass rather than immediately.
                            onRefresh()
                            hideNewCardsMessage(1)
                            mBindingInbox.aicRecyclerView.post { mBindingInbox.aicRecyclerView.scrollToPosition(0) }
                        }
                    })
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Returns when there is no binding, no activity or no content section, since the layout
        // manager and inflater need the activity.
        if (_mBinding == null || activity == null || _mBinding!!.activityInboxContent == null) return
        if (_mBinding != null) {
            val content = _mBinding!!.activityInboxContent
            if (content != null) {
                content.aicRecyclerView.setHasFixedSize(false)

                // The list stays invisible until showRecyclerView fades it in after the first
                // finished refresh.
                content.aicRecyclerView.visibility = View.INVISIBLE

                val layoutManager = LinearLayoutManager(requireActivity())
                layoutManager.initialPrefetchItemCount = 4
                content.aicRecyclerView.layoutManager = layoutManager
                val application = PulsateProvider.getDI().application()
                val inflater = requireActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                val dataManager = PulsateProvider.getDI().dataManager()
                mAdapter = PulsateFeedRecyclerAdapter(application, inflater, dataManager)
                content.aicRecyclerView.adapter = mAdapter

                // Init swipe listener
                val itemTouchHelperCallback =
                    PulsateFeedTouchHelperCallback()
                val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
                touchHelper.attachToRecyclerView(content.aicRecyclerView)
                // Removes any earlier scroll listeners so only the one added below is attached.
                content.aicRecyclerView.clearOnScrollListeners()
                content.aicRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (mAdapter!!.itemCount == 0) return
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager?
                        if (linearLayoutManager != null) {
                            val lastVisibleItemPosition =
                                linearLayoutManager.findLastVisibleItemPosition()
                            // Paging triggers on any scroll-state change while the last item is
                            // visible and the adapter holds at least five feed objects. With 12
                            // items and last visible position 11, getMoreFeedItems is called; with
                            // 3 items it never is, so a short first page requests nothing more.
                            if (lastVisibleItemPosition == mAdapter!!.itemCount - 1) {
                                if (mAdapter == null || mAdapter!!.getFeedObjects() == null) return
                                val adapterLen = if (mAdapter != null && mAdapter!!.getFeedObjects() != null) mAdapter!!.getFeedObjects()!!.size else 0
                                if (adapterLen >= 5) {
                                    mFeedViewModel.getMoreFeedItems()
                                }
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // When the thread button is disabled scrolling leaves it as it is;
                        // otherwise scrolling down (dy > 0) hides it, scrolling up shows it, and
                        // dy == 0 changes nothing.
                        if (!mIsThreadButtonEnabled) return
                        if (_mBinding == null) return
                        if (dy > 0) {
                            _mBinding!!.createThreadButton.hide()
                        } else if (dy < 0) {
                            _mBinding!!.createThreadButton.show()
                        }
                    }
                })
            }
        }
    }

    private fun setColors() {
        if (_mBinding == null || activity == null) return
        if (_mBinding != null) {
            // SRC_ATOP draws the colour only over the drawable's opaque pixels, tinting the back
            // and pencil icons while keeping their shapes.
            val mode = PorterDuff.Mode.SRC_ATOP
            var color = ContextCompat.getColor(requireActivity(), R.color.pulsate_back_button_color)
            var drawable = _mBinding!!.toolbarBackButton.drawable
            drawable.setColorFilter(color, mode)
            _mBinding!!.toolbarBackButton.setImageDrawable(drawable)
            color = ContextCompat.getColor(requireActivity(), R.color.pulsate_feed_pencil_color)
            drawable = _mBinding!!.createThreadButton.drawable
            drawable.setColorFilter(color, mode)
            _mBinding!!.createThreadButton.setImageDrawable(drawable)
        }
    }

    private fun handleIsRefreshingState(isRefreshing: Boolean) {
        // When refreshing ends, the thread button is made visible and slid back to translationY 0
        // over 666 ms, both indicators are cleared and the list fades in; while refreshing, the
        // list fades out with its scroll position saved.
        if (_mBinding != null && !isRefreshing) {
            _mBinding!!.createThreadButton.visibility = View.VISIBLE
            _mBinding!!.createThreadButton.animate().setDuration(666).translationY(0f)
            if (_mBinding!!.activityInboxContent != null) {
                val content = _mBinding!!.activityInboxContent
                if (content != null) {
                    content.aicSwipeRefreshLayout.isRefreshing = false
                    content.aicProgressBar.visibility = View.GONE
                    content.aicRecyclerView.visibility = View.VISIBLE
                }
            }
            showRecyclerView()
        } else {
            hideRecyclerView()
        }
    }

    private fun handleConnectionErrorState(connectionErrorEvent: PulsateNetworkState?) {
        // A null network state dismisses any snackbar here; non-null states go through
        // onPulsateConnectionErrorStateEvent, which decides from connected and message.
        if (connectionErrorEvent == null) {
            if (mInternetSnackbar != null) {
                mInternetSnackbar!!.dismiss()
                mInternetSnackbar = null
            }
        } else {
            onPulsateConnectionErrorStateEvent(connectionErrorEvent)
        }
    }

    private fun handleInboxState(pageNumber: Int, feedItems: List<PulsateFeedItem>?) {
        if (_mBinding == null || _mBinding!!.activityInboxContent == null) return
        if (_mBinding == null) return
        val content = _mBinding!!.activityInboxContent ?: return
        // An empty result on page 1 clears the adapter and shows the empty layout; an empty later
        // page leaves the loaded items and empty layout as they are, so reaching the end of paging
        // does not wipe the list.
        if (feedItems == null || feedItems.isEmpty()) {
            if (pageNumber == 1) {
                mAdapter!!.setFeedData(ArrayList())
                content.activityInboxEmpty.aieLayout.visibility = View.VISIBLE
            }
        } else {
            // A non-empty state replaces the adapter's data with its whole item list; INVISIBLE
            // keeps the empty layout's space rather than removing it.
            mAdapter!!.setFeedData(feedItems)
            content.activityInboxEmpty.aieLayout.visibility = View.INVISIBLE
        }
    }

    private fun showRecyclerView() {
        if (mIsRecyclerViewVisible) return
        mIsRecyclerViewVisible = true
        if (_mBinding == null) return
        if (_mBinding!!.activityInboxContent == null) return
        if (_mBinding != null) {
            val content = _mBinding!!.activityInboxContent
            if (content != null) {
                // Delayed 50 ms, and skipped if the binding is gone by then. The state is read
                // from the shared companion Bundle, so the list returns to the position saved by
                // the last hideRecyclerView, possibly by an earlier instance.
                content.aicRecyclerView.postDelayed({
                    if (_mBinding == null) return@postDelayed
                    if (mBundleRecyclerViewState != null) {
                        mListState = mBundleRecyclerViewState!!.getParcelable(KEY_RECYCLER_STATE)
                        if (content.aicRecyclerView.layoutManager != null) {
                            content.aicRecyclerView.layoutManager!!
                                .onRestoreInstanceState(mListState)
                        }
                    }
                    // A property fade: the list keeps the alpha it ends at, and it is drawn at
                    // its current alpha by any host (a view animation follows the draw clock of
                    // the window's frames, which a host that draws the view itself never sets).
                    content.aicRecyclerView.alpha = 0f
                    content.aicRecyclerView.animate().alpha(1f).duration = 300
                }, 50)
            }
        }
    }

    private fun hideRecyclerView() {
        if (!mIsRecyclerViewVisible) return
        mIsRecyclerViewVisible = false
        if (_mBinding == null) return
        if (_mBinding!!.activityInboxContent == null) return
        if (_mBinding != null) {
            val content = _mBinding!!.activityInboxContent
            if (content != null) {
                // Delayed 50 ms like showRecyclerView; each call replaces the shared Bundle with a
                // new one holding the layout manager's current state, which a later
                // showRecyclerView restores. The fade-out always starts from alpha 1.
                content.aicRecyclerView.postDelayed({
                    if (_mBinding == null) return@postDelayed
                    mBundleRecyclerViewState = Bundle()
                    if (content.aicRecyclerView.layoutManager != null) {
                        mListState = content.aicRecyclerView.layoutManager!!
                            .onSaveInstanceState()
                    }
                    mBundleRecyclerViewState!!.putParcelable(KEY_RECYCLER_STATE, mListState)
                    content.aicRecyclerView.alpha = 1f
                    content.aicRecyclerView.animate().alpha(0f).duration = 300
                }, 50)
            }
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh and the new-cards banner both lead here; the resulting refresh state
        // comes back through isRefreshingLiveData.
        mFeedViewModel.refreshFeed()
    }

    /**
     * Public entry for outside callers; the work moves to the UI thread, so it may be called from
     * another thread. The guid is passed as both first and second argument, with the type chosen
     * by isTalk; the banner then slides in to translationY 0 over 350 ms and a six-second timer
     * slides it away.
     */
    fun update(guid: String, isTalk: Boolean) {
        if (_mBinding == null || activity == null) return
        requireActivity().runOnUiThread {
            if (activity == null) return@runOnUiThread
            if (isTalk) {
                mFeedViewModel.updateFeedItem(guid, guid, "talk", false)
            } else {
                mFeedViewModel.updateFeedItem(guid, guid, "campaign", false)
            }
            if (_mBinding?.activityInboxContent != null) {
                val content = _mBinding?.activityInboxContent
                if (content != null) {
                    content.aicNewCardView.visibility = View.VISIBLE
                    content.aicNewCardView.animate().translationY(0f).duration = 350
                }
            }
            hideNewCardsMessage(6)
        }
    }

    /**
     * Posted to the UI thread so it can be called from other threads. Disabling also blanks the
     * second to fifth empty-feed texts and removes the empty-feed image's background and image;
     * enabling again does not restore them.
     */
    fun setNewThreadButtonEnabled(enabled: Boolean) {
        if (_mBinding == null || activity == null) return
        requireActivity().runOnUiThread {
            if (_mBinding != null) {
                _mBinding!!.createThreadButton.setButtonEnabled(enabled)
                if (!enabled) {
                    val activityInboxEmpty =
                        if (_mBinding != null && _mBinding!!.activityInboxContent != null) _mBinding!!.activityInboxContent!!.activityInboxEmpty else null
                    if (activityInboxEmpty != null) {
                        activityInboxEmpty.aieTextEmptyFeed2.text = ""
                        activityInboxEmpty.aieTextEmptyFeed3.text = ""
                        activityInboxEmpty.aieTextEmptyFeed4.text = ""
                        activityInboxEmpty.aieTextEmptyFeed5.text = ""
                        activityInboxEmpty.aieImageEmptyFeed.setBackgroundResource(0)
                        activityInboxEmpty.aieImageEmptyFeed.setImageResource(0)
                        activityInboxEmpty.aieImageEmptyFeed.setImageDrawable(null)
                    }
                }
            }
        }
    }

    /**
     * Observable.timer emits once on the main thread after the delay and then completes, and the
     * hide runs in onComplete. The disposable joins mCompositeDisposable, so onPause or
     * onDestroyView cancels a pending hide and the banner stays where it is. The offset matches
     * the one used at setup.
     */
    private fun hideNewCardsMessage(timeInSeconds: Int) {
        Observable.timer(
            timeInSeconds.toLong(),
            TimeUnit.SECONDS,
            AndroidSchedulers.mainThread()
        )
            .subscribe(
                object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(aLong: Long) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        if (_mBinding == null) return
                        val content = if (_mBinding == null) null else _mBinding!!.activityInboxContent ?: return
                        if (content != null) {
                            content.aicNewCardView.animate()
                                .translationY(-(content.aicNewCardView.height + content.aicNewCardView.top).toFloat()).duration = 350
                        }
                    }
                }
            )
    }

    /**
     * Shows an indefinite snackbar only for a disconnected state with a non-zero message while a
     * binding exists; a null event, a connected state, a message of 0 or a missing binding hide
     * the current one instead. event.message is passed to Snackbar.make as a string resource id.
     */
    fun onPulsateConnectionErrorStateEvent(event: PulsateNetworkState?) {
        if (event == null) {
            hideSnackbar()
            return
        }
        if (event.connected) {
            hideSnackbar()
            return
        }
        if (event.message == 0) {
            hideSnackbar()
            return
        }
        if (_mBinding == null) {
            hideSnackbar()
            return
        }
        mInternetSnackbar = Snackbar.make(
            _mBinding!!.coordinatorLayout, event.message,
            Snackbar.LENGTH_INDEFINITE
        )
        val snackbarView = mInternetSnackbar?.view
        // Tapping the snackbar dismisses it; the field keeps the dismissed instance until
        // hideSnackbar or the next event replaces it.
        snackbarView?.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View, action: String) {
                if (mInternetSnackbar != null) {
                    mInternetSnackbar!!.dismiss()
                }
            }
        })
        // Colours are applied only while a context is attached, because requireContext throws
        // otherwise; the text view is found by Material's snackbar_text id to recolour and centre
        // the message.
        if (context != null) {
            snackbarView?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pulsate_no_internet_background_color
                )
            )
            var textView: TextView? = null
            if (snackbarView != null) {
                textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            }
            textView?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pulsate_no_internet_text_color
                )
            )
            textView?.gravity = Gravity.CENTER
        }
        mInternetSnackbar?.show()
    }

    /**
     * Dismisses and forgets the snackbar; does nothing when none is held.
     */
    private fun hideSnackbar() {
        if (mInternetSnackbar != null) {
            mInternetSnackbar!!.dismiss()
            mInternetSnackbar = null
        }
    }

    /**
     * Runs at construction, so the composite exists before onResume, onPause or any timer adds to
     * or clears it.
     */
    init {
        mCompositeDisposable = CompositeDisposable()
    }
}
