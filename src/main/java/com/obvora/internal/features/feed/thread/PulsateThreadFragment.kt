/*
 * Runs one message thread screen, either replying in an existing thread or composing a new one
 * with a chosen category. The selected item comes from the activity-scoped inbox view model.
 * Setting it on the fragment-scoped thread view model makes threadGuid available, and that guid
 * drives loading, sending and refreshing. The thread view model's LiveData then drives the
 * adapter, toolbar title, status labels and bottom bar. Rx subscriptions share one
 * CompositeDisposable, which is cleared on pause and view destruction. Each UI method checks the
 * binding first, because late callbacks can arrive after the view is gone.
 */
package com.obvora.internal.features.feed.thread

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.obvora.R
import com.obvora.databinding.ActivityThreadBottomBarBinding
import com.obvora.databinding.ActivityThreadContentBinding
import com.obvora.databinding.ActivityThreadFragmentBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.PulsateProvider.Companion.getDI
import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOTalk
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.feed.PulsateInboxManager
import com.obvora.internal.features.feed.PulsateInboxViewModel
import com.obvora.internal.features.feed.feed.ui.PulsateFeedRecyclerAdapter
import com.obvora.internal.features.feed.feed.ui.PulsateFeedViewModel
import com.obvora.internal.features.feed.thread.model.PulsateThreadState
import com.obvora.internal.features.feed.thread.model.PulsateThreadViewModel
import com.obvora.internal.util.PulsateUtils
import com.obvora.internal.view.PulsateOnSingleClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle

class PulsateThreadFragment : Fragment(), AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and nulled in onDestroyView. LiveData, timer and Glide callbacks can
     * land after the view is destroyed, so each of them checks this field before touching views.
     */
    private var _mBinding: ActivityThreadFragmentBinding? = null

    /**
     * Throws if read while the view is destroyed, which is why callers check _mBinding first.
     */
    private val mBinding: ActivityThreadFragmentBinding
        get() = _mBinding!!

    /**
     * Shortcut to the nested thread-content binding. It has the same non-null requirement as
     * mBinding.
     */
    private val mBindingThread: ActivityThreadContentBinding
        get() {
            return _mBinding!!.activityThreadContent
        }

    /**
     * Shortcut two levels down to the bottom bar binding inside the thread content. It has the
     * same non-null requirement.
     */
    private val mBindingBottomBar : ActivityThreadBottomBarBinding
        get() {
            return _mBinding!!.activityThreadContent.activityThreadBottomBar
        }

    /**
     * The feed and inbox view models are shared with the host activity, so other screens see the
     * changes made here. The thread view model below belongs only to this fragment.
     */
    private val mFeedViewModel: PulsateFeedViewModel by activityViewModels()
    private val mInboxViewModel: PulsateInboxViewModel by activityViewModels()
    val mThreadViewModel: PulsateThreadViewModel by viewModels()

    private var mAdapter: PulsateFeedRecyclerAdapter? = null
    /**
     * Spinner index shared by mCategoryValues and mCategoryStrings. onItemSelected writes it and
     * the send click reads it.
     */
    private var selectedCategory = 0
    /**
     * Filled only in new-thread mode by setupUI, as a parallel list to mCategoryStrings with
     * matching indices. It stays empty in reply mode.
     */
    private var mCategoryValues: List<String> = ArrayList()
    private var mCategoryStrings: List<String> = ArrayList()
    /**
     * Stays true until setupUI sees a real thread guid. It decides whether send creates a thread
     * or posts a message, and whether pull-to-refresh queries the server.
     */
    private var newTread = true
    /**
     * Holds every Rx subscription made here, including the one-second status timers. Clearing it
     * in onPause or onDestroyView cancels pending loads and timers.
     */
    val mCompositeDisposable = CompositeDisposable()
    private var mInternetSnackbar: Snackbar? = null
    private var mNetworkJob: Job? = null

    private var mPulsateInboxManager: PulsateInboxManager? = null
    private var mPulsateDataManager: PulsateDataManager? = null

    /**
     * Empty string until a thread item is set. setupUI treats the value "-1" as the new-thread
     * case.
     */
    val threadGuid: String
        get() = if (mThreadViewModel.mFeedItem == null) "" else mThreadViewModel.mFeedItem!!.guid


    /**
     * Restores the item saved by onSaveInstanceState by parsing its JSON back into a DTO and
     * pushing it to the inbox view model. The onStart observer then picks it up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPulsateInboxManager = getDI().inboxManager()
        mPulsateDataManager = getDI().dataManager()
        // On a fresh start there is nothing to restore. Only the managers fetched above are needed
        // then.
        if (activity == null || savedInstanceState == null) return
        val inboxItemTalk = PulsateUtils.gson.fromJson(
                savedInstanceState.getString("mInboxItemTalk", "{}"),
                PulsateFeedItemDTOTalk::class.java
        )
        mInboxViewModel.setSelectedInboxItem(inboxItemTalk?.asDomainModel())
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // When no item is set, Gson writes a JSON null. That reads back as null, which is why
        // onCreate uses a safe call before asDomainModel.
        savedInstanceState.putString("mInboxItemTalk", PulsateUtils.gson.toJson(mThreadViewModel.mFeedItem?.asDTOModel()))
    }

    /**
     * The binding must be inflated before the setup helpers, because each of them reads it.
     * setupRecyclerView creates mAdapter here, before onViewCreated attaches the observers that
     * use it with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _mBinding = ActivityThreadFragmentBinding.inflate(inflater, container, false)
        setupViews()
        setupViewListeners()
        setupUIListeners(mBindingThread.parentLayout)
        setColors()
        setupUserAvatar()
        setupRecyclerView()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop delivering once onDestroyView
        // runs.
        mThreadViewModel.isRefreshingLiveData.observe(viewLifecycleOwner) { isRefreshing -> handleIsRefreshingState(isRefreshing) }
        mThreadViewModel.isSendingLiveData.observe(viewLifecycleOwner) { isSending -> handleIsSendingState(isSending) }
        mThreadViewModel.wasSendSuccessLiveData.observe(viewLifecycleOwner) { success -> handleWasSendSuccessState(success) }
        mThreadViewModel.wasCreateThreadSuccessLiveData.observe(viewLifecycleOwner) { success ->
            if (success!!) {
                mThreadViewModel.refreshMessages(threadGuid, true)
                sendNewThreadSuccess()
            } else {
                sendNewThreadFailure()
            }
        }
        // An empty message list gets a fresh empty adapter. Otherwise the adapter is filled, the
        // subject becomes the toolbar title and is announced for accessibility, and setupUI
        // switches to reply mode.
        mThreadViewModel.threadStateLiveData.observe(viewLifecycleOwner) { state ->
            //do nothing if _mBinding not created
            if (_mBinding == null) return@observe

            //do nothing if state is null
            if (state == null) return@observe

            //do nothing if state content is null
            if (state.mGetMessage == null) return@observe
            if (state.mGetMessage!!.messages.isEmpty()) {
                setupEmptyThread()
            } else {
                mAdapter!!.setMessageData(state.mGetMessage!!.messages)
                mBinding.toolbarTitle.text = state.mGetMessage!!.subject
                sendAccessibilityMessage(activity, state.mGetMessage!!.subject)
                mBinding.toolbarTitle.visibility = View.VISIBLE
                mBindingThread.textViewMidMessage.visibility = View.GONE
                setupUI()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Observed afresh on each start, so the new observer gets the selected item again and the
        // thread's notification is hidden when the screen comes back. The last start's observer is
        // removed first, so only one handles later changes.
        mInboxViewModel.getSelectedFeedItemLiveData().removeObservers(viewLifecycleOwner)
        mInboxViewModel.getSelectedFeedItemLiveData().observe(viewLifecycleOwner) { feedItem ->
            if (feedItem !is PulsateFeedItemTalk) return@observe
            // Must run before the calls below, because hideNotification, getMessages and setupUI
            // all read threadGuid, which comes from this item.
            mThreadViewModel.mFeedItem = feedItem as PulsateFeedItemTalk?
            mPulsateInboxManager!!.hideNotification(threadGuid)
            mThreadViewModel.getMessages(threadGuid, true)
            setupUI()
        }
    }

    /**
     * Collects network state on the main thread only while resumed. onPause cancels this job, so
     * each resume starts a new collector.
     */
    override fun onResume() {
        super.onResume()
        mNetworkJob = lifecycleScope.launch(Dispatchers.Main) {
            PulsateProvider.getDI().networkConnectionMonitor().networkState.collect{ event ->
                onPulsateInternetStateEvent(event)
            }
        }
    }

    /**
     * Stops Rx work and the network collector, resets any spinner left running, and hides the
     * keyboard before the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mCompositeDisposable.clear()
        mNetworkJob?.cancel()
        if (_mBinding != null) {
            mBindingThread.progressBar.visibility = View.GONE
            mBindingThread.swipeRefreshLayout.isRefreshing = false
        }
        if (activity != null) {
            hideSoftKeyboard(requireActivity())
        }
    }

    /**
     * The adapter is cleared and dropped before the binding is nulled. After this, the _mBinding
     * checks turn any late callback into a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCompositeDisposable.clear()
        if (mAdapter != null) {
            mAdapter!!.clear()
            mAdapter = null
        }
        _mBinding = null
    }

    /**
     * Asks the shared feed view model to update this thread's feed entry. This happens only when a
     * thread was loaded and the thread view model flagged a change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (threadGuid.isNotEmpty() && mThreadViewModel.mShouldUpdateFeedItem) {
            mFeedViewModel.updateFeedItem(threadGuid, threadGuid, "talk", true)
        }
    }

    private fun setupViews() {
        if (_mBinding == null) return
        // Makes screen readers reach the back button after the title, so the title is read first.
        ViewCompat.setAccessibilityDelegate(
                mBinding.toolbarBackButton,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                            host: View, info: AccessibilityNodeInfoCompat) {
                        info.setTraversalAfter(mBinding.toolbarTitle)
                        super.onInitializeAccessibilityNodeInfo(host, info)
                    }
                })
        mBindingThread.swipeRefreshLayout.setOnRefreshListener(this)
        mBindingThread.swipeRefreshLayout
                .setColorSchemeResources(
                        android.R.color.black,
                        android.R.color.darker_gray,
                        android.R.color.white,
                        android.R.color.black
                )
        // Prefetches ten items on first layout.
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.initialPrefetchItemCount = 10
        mBindingThread.recyclerView.layoutManager = mLayoutManager
        // Kept hidden until setupUserAvatar decides which avatar to show.
        mBindingBottomBar.userAvatar.visibility = View.INVISIBLE
        mBinding.toolbarTitle.text = ""
        mBinding.toolbarTitle.visibility = View.INVISIBLE
    }

    private fun setupViewListeners() {
        if (_mBinding == null) return
        // Hides the keyboard and then either replies or creates a thread. If no view has focus,
        // the click returns before sending anything.
        mBindingBottomBar.sendBtn.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View?, action: String?) {
                if (activity == null) return
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (requireActivity().currentFocus == null) return
                imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val content = mBindingBottomBar.messageText.text.toString()

                if (!newTread) {
                    mThreadViewModel.sendMessage(threadGuid, content, true)
                } else {
                    // The last category stands for free text taken from otherTxt. For example,
                    // with four categories, index 3 sends the typed text as the label, while index
                    // 1 sends mCategoryStrings[1].
                    val category = mCategoryValues[selectedCategory]
                    val categoryString: String = if (selectedCategory == mCategoryValues.size - 1)
                        mBinding.otherTxt.text.toString()
                    else
                        mCategoryStrings[selectedCategory]

                    mThreadViewModel.createThread(content, categoryString, category)
                }
            }
        })
        mBinding.toolbarBackButton.setOnClickListener(object : PulsateOnSingleClickListener() {
            override fun onSingleClick(v: View?, action: String?) {
                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
        })
        // The send button appears only when the text has a non-whitespace character. Trimming
        // chars up to ' ' drops spaces and control characters, so "   " keeps the button hidden.
        mBindingBottomBar.messageText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty() && s.trim { it <= ' ' }.isNotEmpty()) {
                    mBindingBottomBar.sendBtn.visibility = View.VISIBLE
                } else {
                    mBindingBottomBar.sendBtn.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // In the free-text category, the bottom bar stays hidden and the middle prompt stays
        // visible until otherTxt holds non-blank text.
        mBinding.otherTxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty() && s.trim { it <= ' ' }.isNotEmpty()) {
                    mBindingThread.textViewMidMessage.visibility = View.GONE
                    setBottomVisible()
                } else {
                    mBindingThread.textViewMidMessage.visibility = View.VISIBLE
                    setBottomGone()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Tints the back and send icons with app colours. SRC_ATOP keeps each icon's shape and
     * replaces its colour.
     */
    private fun setColors() {
        if (_mBinding == null) return
        if (activity == null) return
        val color = ContextCompat.getColor(requireActivity(), R.color.pulsate_back_button_color)
        val drawable = mBinding.toolbarBackButton.drawable
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        mBinding.toolbarBackButton.setImageDrawable(drawable)
        val colorSend = ContextCompat.getColor(requireActivity(), R.color.pulsate_thread_send_button_color)
        val drawableSend = mBindingBottomBar.sendBtn.drawable
        drawableSend.setColorFilter(colorSend, PorterDuff.Mode.SRC_ATOP)
        mBindingBottomBar.sendBtn.setImageDrawable(drawableSend)
    }

    /**
     * Walks the whole view tree. Every non-EditText view, including ViewGroups themselves, hides
     * the keyboard when touched. Returning false lets the touch continue to the view's own
     * handling.
     */
    private fun setupUIListeners(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                if (activity != null) {
                    hideSoftKeyboard(requireActivity())
                }
                v.performClick()
                false
            }
        }
        if (view is ViewGroup) {
            val innerCount = view.childCount
            for (i in 0 until innerCount) {
                val innerView = view.getChildAt(i)
                setupUIListeners(innerView)
            }
        }
    }

    private fun setupUserAvatar() {
        // Wraps the suspend user-data call in a Single so it can be zipped with the settings
        // Single. The zip emits only after both succeed.
        val user = rxSingle {
            getDI().userUseCases().getUserData()
        }
        val settings = mPulsateDataManager!!.getPulsateSettings()
        // The zip result is an untyped list with user data at index 0 and settings at index 1.
        // onSuccess casts by these positions, so the order must match.
        Single.zip(user, settings) { inboxItemResponse: PulsateUserDataDBO, responseBody: PulsateSettingsDBO -> listOf(inboxItemResponse, responseBody) }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe(object : SingleObserver<List<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(objects: List<Any>) {
                        if (_mBinding == null) return

                        val pulsateUserData = objects[0] as PulsateUserDataDBO
                        val firstName = pulsateUserData.firstName
                        val lastName = pulsateUserData.lastName
                        val avatar = pulsateUserData.avatar
                        val settings = objects[1] as PulsateSettingsDBO
                        val isIncludeInitialsOn = settings.useInitialsForUserAvatar

                        // There are three avatar cases. If the URL lacks "anony", the image is
                        // loaded. Otherwise, initials are shown when the setting is on and a real
                        // first name exists. If neither applies, a tinted generic icon is used.
                        if (!avatar.contains("anony")) { //is not anony setup and image
                            Glide.with(getDI().application())
                                .load(avatar)
                                .apply(RequestOptions.circleCropTransform())
                                .listener(object : RequestListener<Drawable> {
                                    // Returning false lets Glide do its default failure handling.
                                    // The avatar view stays invisible because only onResourceReady
                                    // reveals it.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                        return false
                                    }

                                    // Returning false lets Glide still put the image into the
                                    // view. This listener only makes the view visible once an
                                    // image has arrived.
                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                        if (_mBinding == null) return false
                                        mBindingBottomBar.userAvatar.visibility = View.VISIBLE
                                        return false
                                    }
                                }).into(mBindingBottomBar.userAvatar)
                        } else if (isIncludeInitialsOn && firstName != "" && firstName != " " && firstName != "Unknown User") {
                            mBindingBottomBar.userAvatar.visibility = View.INVISIBLE
                            mBindingBottomBar.textAvatar.text = PulsateUtils.getInitials("$firstName $lastName")
                        } else {
                            if (activity == null) return
                            mBindingBottomBar.userAvatar.setImageResource(R.drawable.ic_person_white_24dp)
                            val colorSend = ContextCompat.getColor(requireActivity(), R.color.pulsate_anonymous_talk_icon_color)
                            mBindingBottomBar.userAvatar.drawable.setColorFilter(colorSend, PorterDuff.Mode.SRC_ATOP)
                            mBindingBottomBar.userAvatar.visibility = View.VISIBLE
                        }
                    }

                    // Errors from either source end up here and are only reported. The avatar
                    // views keep the state set in setupViews.
                    override fun onError(e: Throwable) {
                        getDI().pulsateNewRelicManager().caughtException(e)
                    }
                })
    }

    private fun setupRecyclerView() {
        if (_mBinding == null) return
        if (activity == null) return
        mAdapter = PulsateFeedRecyclerAdapter(getDI().application(),
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                getDI().dataManager())

        // Each insertion scrolls to the newest item. The scroll is posted so it runs after the
        // RecyclerView has laid out the new rows.
        mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (mAdapter!!.itemCount != 0 ) {
                    mBindingThread.recyclerView.post {
                        mBindingThread.recyclerView.scrollToPosition(mAdapter!!.itemCount - 1)
                    }
                }
            }
        })
        mBindingThread.recyclerView.adapter = mAdapter
        mBindingThread.recyclerView.visibility = View.VISIBLE
        mBindingThread.progressBar.visibility = View.GONE
        mBindingThread.recyclerView.visibility = View.INVISIBLE
    }

    /**
     * A guid of "-1" sets up new-thread mode, with a title, category spinner and hidden bottom bar
     * until a category is picked. Any other guid switches to reply mode and shows the bottom bar.
     */
    private fun setupUI() {
        if (_mBinding == null) return
        if (threadGuid == "-1") {
            mBindingThread.progressBar.visibility = View.GONE
            mBinding.toolbarTitle.text = getString(R.string.pulsate_new_message_title_label)
            sendAccessibilityMessage(activity, getString(R.string.pulsate_new_message_title_label))
            mBinding.toolbarTitle.visibility = View.VISIBLE
            // Both arrays are read from resources in parallel, and index i in one matches index i
            // in the other.
            mCategoryValues = resources.getStringArray(R.array.categories_values).toList()
            mCategoryStrings = resources.getStringArray(R.array.categories_strings).toList()
            val dataAdapter = ArrayAdapter<String>(requireActivity(), R.layout.spinner_item_light)
            dataAdapter.setDropDownViewResource(R.layout.spinner_item_dark)
            dataAdapter.addAll(mCategoryStrings)
            mBinding.categorySpinner.adapter = dataAdapter
            mBinding.categorySpinner.onItemSelectedListener = this
            mBinding.thirdToolbarConstraint.visibility = View.GONE
            setBottomGone()
        } else {
            // This is the only place newTread is cleared, and nothing sets it back to true for
            // this fragment instance.
            newTread = false
            mBinding.secondToolbarConstraint.visibility = View.GONE
            mBinding.thirdToolbarConstraint.visibility = View.GONE
            mBindingThread.textViewMidMessage.visibility = View.GONE
            setBottomVisible()
        }
    }

    /**
     * Only the false state changes the views. It stops both spinners and reveals the list.
     */
    private fun handleIsRefreshingState(isRefreshing: Boolean) {
        if (_mBinding == null) return
        if (!isRefreshing) {
            mBindingThread.swipeRefreshLayout.isRefreshing = false
            mBindingThread.progressBar.visibility = View.GONE
            mBindingThread.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Starting a send clears the input right away and shows the sending label. The failure path
     * puts the text back later.
     */
    private fun handleIsSendingState(isSending: Boolean) {
        if (_mBinding == null) return
        if (!isSending) {
            mBindingThread.swipeRefreshLayout.isRefreshing = false
            mBindingThread.progressBar.visibility = View.GONE
            mBindingThread.recyclerView.visibility = View.VISIBLE
        } else {
            mBindingBottomBar.messageText.setText("")
            mBindingBottomBar.sendingTextview.text = getString(R.string.pulsate_sending_message)
            mBindingBottomBar.sendingTextview.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only when both the flag and the message text are present. A null pair or a half-null
     * pair is ignored.
     */
    private fun handleWasSendSuccessState(messageSendState: Pair<Boolean, String>?) {
        val success = messageSendState?.first
        val content = messageSendState?.second
        if (success != null && content != null) {
            if (!success) {
                sendMessageFailure(content)
            } else {
                sendMessageSuccess()
            }
        }
    }

    /**
     * Installs a fresh adapter for a thread with no messages. The insertion observer from
     * setupRecyclerView is attached to the previous adapter, not to this one.
     */
    private fun setupEmptyThread() {
        if (_mBinding == null) return
        if (activity == null) return
        mAdapter = PulsateFeedRecyclerAdapter(getDI().application(),
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                getDI().dataManager())
        mBindingThread.recyclerView.adapter = mAdapter
        mBindingThread.recyclerView.visibility = View.VISIBLE
        mBindingThread.progressBar.visibility = View.GONE
        mBindingThread.recyclerView.visibility = View.INVISIBLE
    }

    /**
     * Shows the sent status and hides the labels after one second. If the disposables are cleared
     * first, the hide never runs.
     */
    private fun sendMessageSuccess() {
        if (_mBinding == null) return
        mBindingBottomBar.messageText.setText("")
        mBindingBottomBar.sendingStatus.text = getString(R.string.pulsate_message_sent)
        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
        mBindingBottomBar.sendingStatus.visibility = View.VISIBLE
        Observable.timer(1, TimeUnit.SECONDS, mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(aLong: Long) {
                        if (_mBinding == null) return
                        mBindingBottomBar.sendingStatus.visibility = View.INVISIBLE
                        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
                    }

                    override fun onError(e: Throwable) {
                        getDI().pulsateNewRelicManager().caughtException(e)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * After one second, puts the unsent content back in the input, because handleIsSendingState
     * cleared it when sending started.
     */
    private fun sendMessageFailure(content: String) {
        if (_mBinding == null) return
        mBindingBottomBar.sendingStatus.text = getString(R.string.pulsate_message_failed)
        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
        mBindingBottomBar.sendingStatus.visibility = View.VISIBLE
        Observable.timer(1, TimeUnit.SECONDS, mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(aLong: Long) {
                        if (_mBinding == null) return
                        mBindingBottomBar.sendingStatus.visibility = View.INVISIBLE
                        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
                        mBindingBottomBar.messageText.setText(content)
                    }

                    override fun onError(e: Throwable) {
                        getDI().pulsateNewRelicManager().caughtException(e)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * On success the category rows are hidden for good, since the thread now exists. After one
     * second the status labels are hidden.
     */
    private fun sendNewThreadSuccess() {
        if (_mBinding == null) return
        mBinding.secondToolbarConstraint.visibility = View.GONE
        mBinding.thirdToolbarConstraint.visibility = View.GONE
        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
        mBindingBottomBar.sendingStatus.text = getString(R.string.pulsate_message_sent)
        mBindingBottomBar.sendingStatus.visibility = View.VISIBLE
        Observable.timer(1, TimeUnit.SECONDS, mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(aLong: Long) {
                        if (_mBinding == null) return
                        mBindingBottomBar.sendingStatus.visibility = View.INVISIBLE
                        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * After one second, hides the labels and clears the input.
     */
    private fun sendNewThreadFailure() {
        if (_mBinding == null) return
        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
        mBindingBottomBar.sendingStatus.visibility = View.VISIBLE
        mBindingBottomBar.sendingStatus.text = getString(R.string.pulsate_message_failed)
        Observable.timer(1, TimeUnit.SECONDS, mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(aLong: Long) {
                        if (_mBinding == null) return
                        mBindingBottomBar.sendingStatus.visibility = View.INVISIBLE
                        mBindingBottomBar.sendingTextview.visibility = View.INVISIBLE
                        mBindingBottomBar.messageText.setText("")
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Position -1 hides the free-text row. The last position shows that row, opens the keyboard on
     * it, and hides the bottom bar until the otherTxt watcher sees text. Any other position
     * focuses the message input and shows the bottom bar.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        if (_mBinding == null) return
        if (i == -1) {
            mBinding.thirdToolbarConstraint.visibility = View.GONE
        } else if (i == mCategoryValues.size - 1) {
            mBinding.thirdToolbarConstraint.visibility = View.VISIBLE
            mBinding.otherTxt.requestFocus()
            if (activity != null) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mBinding.otherTxt, InputMethodManager.SHOW_IMPLICIT)
            }
            setBottomGone()
        } else {
            mBindingThread.textViewMidMessage.visibility = View.GONE
            mBinding.thirdToolbarConstraint.visibility = View.GONE
            mBindingBottomBar.messageText.requestFocus()
            if (activity != null) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mBindingBottomBar.messageText, InputMethodManager.SHOW_IMPLICIT)
            }
            setBottomVisible()
        }
        // Saved after the UI update and read by the send click to choose the category value and
        // label.
        selectedCategory = i
        // Clears the selected row's background to a fully transparent colour.
        view?.setBackgroundColor(Color.parseColor("#00000000"))
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onRefresh() {
        refreshMessagesFromServer()
    }

    /**
     * A new thread has nothing on the server yet, so its refresh spinner is stopped right away
     * instead of querying.
     */
    private fun refreshMessagesFromServer() {
        if (_mBinding == null) return
        if (!newTread) {
            mThreadViewModel.refreshMessages(threadGuid, true)
            if (activity != null) {
                requireActivity().setProgressBarIndeterminateVisibility(true)
            }
        } else {
            mBindingThread.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Shows the send button only if text is already present. This method never hides the button.
     */
    private fun setBottomVisible() {
        if (_mBinding == null) return
        mBindingBottomBar.bottomMessageBar.visibility = View.VISIBLE
        val text = mBindingBottomBar.messageText.text
        if (text.length > 0) {
            mBindingBottomBar.sendBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the whole bottom message bar, including the input and the send button.
     */
    private fun setBottomGone() {
        if (_mBinding == null) return
        mBindingBottomBar.bottomMessageBar.visibility = View.GONE
    }

    /**
     * Fetches the thread's inbox item, and on success downloads all its messages and passes them
     * to refreshThread. The item itself is not used. Errors at either step end the chain with no
     * change to the views.
     */
    fun update() {
        getDI().dataManager().getInboxItem(threadGuid, "talk").subscribe(object :
            Observer<PulsateFeedItem> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(inboxItemResponse: PulsateFeedItem) {
                PulsateThreadUtils.downloadAllMessage(threadGuid, object :
                    Observer<PulsateGetMessage> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                    override fun onNext(responseBody: PulsateGetMessage) {
                        refreshThread(responseBody)
                    }
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Replaces the adapter data, then waits one second before scrolling to the last message. The
     * scroll is smooth when the user is already near the bottom and a jump otherwise.
     */
    fun refreshThread(pulsateGetMessage: PulsateGetMessage) {
        if (_mBinding == null) return
        mBindingThread.swipeRefreshLayout.isRefreshing = false
        mAdapter!!.setMessageData(pulsateGetMessage.messages)
        mAdapter!!.notifyDataSetChanged()

        Observable.timer(1, TimeUnit.SECONDS, mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(aLong: Long) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        if (_mBinding == null) return
                        val layoutManager = mBindingThread.recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager != null) {
                            // Example with 20 items. If the last visible position is 17, then 20 >
                            // 19 and the scroll is smooth. If it is 10, then 13 > 19 fails and the
                            // list jumps.
                            if (layoutManager.findLastVisibleItemPosition() + 3 > mAdapter!!.itemCount - 1) {
                                mBindingThread.recyclerView.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                            } else {
                                mBindingThread.recyclerView.scrollToPosition(mAdapter!!.itemCount - 1)
                            }
                        }
                    }
                })
    }

    /**
     * A disconnect builds an indefinite snackbar that dismisses when tapped. A connect dismisses
     * the current snackbar and drops the reference.
     */
    fun onPulsateInternetStateEvent(event: PulsateNetworkState) {
        if (_mBinding == null) return
        if (!event.connected) {
            mInternetSnackbar = Snackbar.make(
                mBinding.coordinatorLayout, R.string.pulsate_no_internet_error, Snackbar.LENGTH_INDEFINITE
            )
            val sbView = mInternetSnackbar!!.view
            sbView.setOnClickListener(object : PulsateOnSingleClickListener() {
                override fun onSingleClick(v: View?, action: String?) {
                    mInternetSnackbar!!.dismiss()
                }
            })
            // Styling and showing need a context, so a detached fragment builds the snackbar but
            // never shows it.
            if (context != null) {
                sbView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pulsate_no_internet_background_color
                    )
                )
                val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pulsate_no_internet_text_color
                    )
                )
                textView.gravity = Gravity.CENTER
                mInternetSnackbar!!.show()
            }
        } else if (mInternetSnackbar != null) {
            mInternetSnackbar!!.dismiss()
            mInternetSnackbar = null
        }
    }

    companion object {
        /**
         * Hiding the keyboard needs the window token of the focused view. Without a focused view
         * or a token, it returns without doing anything.
         */
        private fun hideSoftKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus == null) return
            if (activity.currentFocus!!.windowToken == null) return
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
            )
        }

        /**
         * Sends the message as an announcement event only when accessibility is enabled.
         */
        private fun sendAccessibilityMessage(activity: Activity?, message: String?) {
            if (activity == null) return
            val am = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (!am.isEnabled) {
                return
            }
            val e: AccessibilityEvent = AccessibilityEvent.obtain()
            e.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            e.text.add(message)
            am.sendAccessibilityEvent(e)
        }
    }
}
