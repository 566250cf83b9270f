/*
 * Shows one selected card, read from the activity-scoped inbox view model, as a single-item
 * recycler list. Taps on its two front buttons become a recorded user action, a call-to-action
 * dispatch and, for card-back destinations, a navigation request. Cards flow from the view model's
 * LiveData into mFeedItemCard and then into the adapter. Adapter click and impression streams are
 * subscribed in onResume and cleared in onPause through one shared CompositeDisposable. The
 * binding exists only between onCreateView and onDestroyView, and the card is saved as JSON so a
 * recreated fragment can push it back into the view model.
 */
package com.obvora.internal.features.feed.card

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.obvora.R
import com.obvora.databinding.ActivityCardFrontFragmentBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.PulsateCardImpression
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOCard
import com.obvora.internal.features.feed.PulsateInboxManager
import com.obvora.internal.features.feed.PulsateInboxViewModel
import com.obvora.internal.features.feed.feed.model.PulsateFeedClickEvent
import com.obvora.internal.features.feed.feed.ui.PulsateFeedRecyclerAdapter
import com.obvora.internal.util.PulsateUtils
import com.obvora.internal.view.PulsateOnSingleClickListener

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fragment that renders the front of the Pulsate Card
 */
internal class PulsateCardFrontFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every helper that touches views returns
     * early while it is null, so calls outside the view lifecycle do nothing.
     */
    private var _mBinding: ActivityCardFrontFragmentBinding? = null

    /**
     * Rebuilt for each view in setupRecyclerView and released in onDestroyView; its click and
     * impression streams are what onResume subscribes to.
     */
    private var mAdapter: PulsateFeedRecyclerAdapter? = null
    private var mPulsateDataManager: PulsateDataManager? = null
    /**
     * Looked up in onCreate, which runs before onResume, so the impression handler can dereference
     * it with !!.
     */
    private var mPulsateInboxManager: PulsateInboxManager? = null

    // Scoped to the activity so the selected card and navigation are shared with the card back
    private val mInboxViewModel: PulsateInboxViewModel by activityViewModels()

    /**
     * The card last delivered by the view model; showCardData renders it and onSaveInstanceState
     * serializes it. It stays null until a card arrives.
     */
    private var mFeedItemCard: PulsateFeedItemCard? = null

    /**
     * Shared by both onResume subscriptions. clear() disposes the held subscriptions but leaves
     * the container usable, so the next onResume can add new ones.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Background scope for recording user actions off the main thread; SupervisorJob keeps one
     * failed launch from cancelling later ones.
     */
    private val mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Passed to each launch so uncaught exceptions in the recording coroutines are reported
     * instead of crashing the app.
     */
    private val mHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(throwable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the card so it can be restored when the fragment is recreated.
        val gson: Gson = PulsateUtils.gson
        // With no card yet, toJson(null) writes the string "null", which fromJson later reads back
        // as null.
        outState.putString(INBOX_ITEM_STATE, gson.toJson(mFeedItemCard?.asDTOModel()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPulsateDataManager = PulsateProvider.getDI().dataManager()
        mPulsateInboxManager = PulsateProvider.getDI().inboxManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the setup helpers run, since each one returns early when
        // it is null.
        _mBinding = ActivityCardFrontFragmentBinding.inflate(inflater, container, false)

        setupViews()
        setupViewListeners()
        setupRecyclerView()
        setColors()

        // Assigned just above, so non-null here.
        return _mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions hold the adapter's streams, so they are dropped before the adapter itself
        // is released.
        mCompositeDisposable.clear()

        // The adapter is cleared and forgotten with the view; the next onCreateView builds a fresh
        // one.
        mAdapter?.let {
            it.clear()
            mAdapter = null
        }

        _mBinding = null
    }

    private fun setupViews() {
        if (_mBinding == null) return
        _mBinding?.menuBackArrow?.apply {
            // super keeps the default node info, and only the class name reported to accessibility
            // services is replaced.
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Announce the back arrow as a button
                    info.className = Button::class.java.name
                }
            })
        }
    }

    private fun setupViewListeners() {
        if (_mBinding == null) return
        // Back handling is left to the activity, so whatever it has registered for back presses
        // decides where the user goes.
        _mBinding?.menuBackArrow?.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(view: View?, action: String?) {
                activity?.onBackPressed()
            }
        })
    }

    private fun setupRecyclerView() {
        if (_mBinding == null) return
        if (activity != null) {
            // The adapter gets the application context and data manager from the provider, but an
            // inflater from the activity.
            mAdapter = PulsateFeedRecyclerAdapter(
                PulsateProvider.getDI().application(),
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                PulsateProvider.getDI().dataManager()
            )
            // A vertical linear list that only ever holds the single card set in showCardData.
            _mBinding?.activityCardFrontContent?.recyclerView?.layoutManager =
                LinearLayoutManager(requireActivity() as Context)
            _mBinding?.activityCardFrontContent?.recyclerView?.adapter = mAdapter
        }
    }

    private fun setColors() {
        if (_mBinding == null) return
        if (activity != null) {
            // SRC_ATOP tints only the drawable's opaque pixels, so the arrow keeps its shape and
            // transparency.
            val layerType = PorterDuff.Mode.SRC_ATOP
            val backArrowColor = ContextCompat.getColor(
                requireActivity(),
                R.color.pulsate_back_button_color
            )

            _mBinding?.menuBackArrow?.apply {
                // The existing drawable is tinted in place and then set back on the view.
                val backArrowDrawable = drawable
                backArrowDrawable.setColorFilter(backArrowColor, layerType)
                setImageDrawable(backArrowDrawable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the card saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            // Reload the inbox item in the inbox view model.
            val gson = PulsateUtils.gson
            // A missing key falls back to "{}", which parses to an empty DTO. A saved "null"
            // parses to null, so the view model then receives null and the observer below ignores
            // it.
            val dto = gson.fromJson(
                savedInstanceState.getString(INBOX_ITEM_STATE, "{}"),
                PulsateFeedItemDTOCard::class.java
            )
            // Restoring into the shared view model before observing lets the observer below
            // receive the restored card.
            mInboxViewModel.setSelectedInboxItem(dto?.asDomainModel())
        }

        // Re-render whenever the selected feed item changes.
        mInboxViewModel.getSelectedFeedItemLiveData().observe(viewLifecycleOwner) {
            // When this is triggered, re-render views
            if (it == null) return@observe
            // Non-card feed items are ignored, because this screen renders only cards.
            if (it is PulsateFeedItemCard) {
                mFeedItemCard = it
                showCardData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears again in case subscriptions are still held when the fragment is finally
        // destroyed.
        mCompositeDisposable.clear()
    }

    /**
     * ## Rendering the Pulsate Card Front
     *
     * Shows the selected card in the recycler view.
     */
    private fun showCardData() {
        if (_mBinding == null) return
        if (activity == null) return

        // mFeedItemCard is the same object the view model holds, so this reset is also visible
        // through the view model.
        mFeedItemCard?.lastInteractionAt = -1L
        // The adapter is created in setupRecyclerView only when an activity exists, and the checks
        // above apply the same condition before the !!.
        mAdapter!!.setSingleItem(mFeedItemCard)
        _mBinding?.activityCardFrontContent?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Only card items are handled. EVENT_BTN_ONE maps to the first front call-to-action (index 0)
     * and EVENT_BTN_TWO to the second (index 1). Other types are ignored.
     */
    private fun handlePulsateInboxClickEvent(event: PulsateFeedClickEvent) {
        // Turns a button tap from the adapter into three effects: an action record, a
        // call-to-action dispatch and, when needed, a navigation request.
        val feedItem = event.mFeedItem
        if (feedItem is PulsateFeedItemCard) {
            when (event.mEventType) {
                // First Inner Button
                PulsateFeedClickEvent.EVENT_BTN_ONE -> {
                    // When the card has no call-to-action at this index, cta is null. Destination
                    // and type are then passed as null, and the in-app event list stays empty.
                    val cta = feedItem.getFrontCallToActionAttrs(0)

                    // If the inner button is supposed to fire in app events, get the string array from the button object
                    val inAppEventsArray = cta?.inAppEvents
                    val inAppEventsList: MutableList<String> = ArrayList()
                    // Only each entry's value is forwarded; its key is dropped.
                    inAppEventsArray?.forEach { pair ->
                        inAppEventsList.add(pair.value)
                    }

                    val useCases = PulsateProvider.getDI().userUseCases()
                    // Recording runs on the IO scope without being awaited, so call-to-action
                    // handling below proceeds at once on the calling thread.
                    mScope.launch(mHandler) {
                        useCases.insertUserAction(
                            feedItem.campaignGuid,
                            "card_front_button_click_one",
                            "campaign",
                            false
                        )
                    }
                    PulsateProvider.getDI().utils().handleCallToAction(
                        PulsateConstants.CTAOrigin.FRONT_OF_CARD,
                        feedItem.campaignGuid,
                        "0",
                        cta?.destination,
                        cta?.destinationType,
                        inAppEventsList
                    )
                    // Navigation is only requested through the shared view model, not performed
                    // here. It happens just for the "card_back" destination type, after the
                    // call-to-action handler has run.
                    if ("card_back" == cta?.destinationType) {
                        mInboxViewModel.setNavigationDestination(R.id.action_pulsateCardFrontFragment_to_pulsateCardBackFragment)
                    }
                }

                // Second Inner Button
                PulsateFeedClickEvent.EVENT_BTN_TWO -> {
                    // Same flow as the first button, but with call-to-action index 1 and its own
                    // action name.
                    val cta = feedItem.getFrontCallToActionAttrs(1)

                    // If the inner button is supposed to fire in app events, get the string array from the button object
                    val inAppEventsArray = cta?.inAppEvents
                    val inAppEventsList: MutableList<String> = ArrayList()
                    inAppEventsArray?.forEach { pair ->
                        inAppEventsList.add(pair.value)
                    }

                    val useCases = PulsateProvider.getDI().userUseCases()
                    mScope.launch(mHandler) {
                        useCases.insertUserAction(
                            feedItem.campaignGuid,
                            "card_front_button_click_two",
                            "campaign",
                            false
                        )
                    }
                    PulsateProvider.getDI().utils().handleCallToAction(
                        PulsateConstants.CTAOrigin.FRONT_OF_CARD,
                        feedItem.campaignGuid,
                        "0",
                        cta?.destination,
                        cta?.destinationType,
                        inAppEventsList
                    )
                    if ("card_back" == cta?.destinationType) {
                        mInboxViewModel.setNavigationDestination(R.id.action_pulsateCardFrontFragment_to_pulsateCardBackFragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on resume and cleared on pause, so taps are handled only while the fragment
        // is resumed; each resume adds fresh disposables.
        mAdapter?.getOnClickEvents()?.subscribe(object : Observer<PulsateFeedClickEvent> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(pulsateInboxClickEvent: PulsateFeedClickEvent) {
                handlePulsateInboxClickEvent(pulsateInboxClickEvent)
            }

            // After onError the stream sends nothing more, so taps go unhandled until the next
            // resume subscribes again.
            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {
                // no custom behavior
            }
        })

        mAdapter?.getCardImpressionEvents()?.subscribe(object : Observer<PulsateCardImpression> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(pulsateCardImpression: PulsateCardImpression) {
                // Impressions are handed to the inbox manager as they are reported.
                mPulsateInboxManager!!.addCardImpression(pulsateCardImpression)
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

            override fun onComplete() {
                // no custom behavior
            }
        })
    }

    override fun onPause() {
        // Ends both adapter subscriptions so no events are handled while paused.
        super.onPause()
        // rx subscriptions
        mCompositeDisposable.clear()
    }

    /**
     * Key under which the card's JSON is kept in the saved-state bundle.
     */
    companion object {
        // State tracking string for passing the inbox item around.
        private const val INBOX_ITEM_STATE = "INBOX_ITEM_STATE"
    }
}
