/*
 * Shows two paginated lists of recent entries, calls and mats, on a single RecyclerView, and the
 * tab flag callsSelected decides which list is shown, paged, deleted or refreshed. First pages are
 * collected from the view model's flows and posted back to it. The two LiveData observers then
 * build each adapter on its first non-empty list and clear or append items on later pages. Call
 * taps pass through a permission check before viewModel.call, and a denied request leads to a
 * settings prompt. The shared viewModel.isLoading flag blocks pagination while a load is running.
 */
package com.melrizo.whitelabelng.ui.fragments.recents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.module_interface.Core
import com.melrizo.recents.api.models.RecentCallsResponse
import com.melrizo.recents.api.models.RecentMatsResponse
import com.melrizo.recents.models.RecentCall
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.databinding.FragmentRecentsBinding
import com.melrizo.whitelabelng.permissions.handleCallingPermissions
import com.melrizo.whitelabelng.permissions.handleCallingPermissionsIgnoreAudio
import com.melrizo.whitelabelng.permissions.showPermissionsGoToSettingsForCalls
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsActivity
import com.melrizo.whitelabelng.ui.fragments.recents.adapter.RECENT_MAT_CLICK_ACTION_DELETE
import com.melrizo.whitelabelng.ui.fragments.recents.adapter.RECENT_MAT_CLICK_ACTION_TRIGGER
import com.melrizo.whitelabelng.ui.fragments.recents.adapter.RecentCallAdapter
import com.melrizo.whitelabelng.ui.fragments.recents.adapter.RecentMatAdapter
import com.melrizo.whitelabelng.ui.utils.PaginationScrollListener
import com.melrizo.whitelabelng.ui.utils.RECENT_CLICK_ACTION_CALL
import com.melrizo.whitelabelng.ui.utils.RECENT_CLICK_ACTION_DELETE
import com.melrizo.whitelabelng.ui.utils.RECENT_CLICK_ACTION_DETAILS
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.loadingWithId
import com.melrizo.whitelabelng.ui.utils.stopLoading
import com.melrizo.whitelabelng.ui.utils.stopLoadingWithId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecentsFragment : Hilt_RecentsFragment() {

    /**
     * Holds the paging and loading state that this fragment and its scroll listener both read.
     */
    private val viewModel: RecentsViewModel by viewModels()
    private lateinit var binding: FragmentRecentsBinding
    private var recentCallsAdapter: RecentCallAdapter? = null
    private var recentMatsAdapter: RecentMatAdapter? = null
    /**
     * Refreshed in onResume. While it is null, every check treats the call type as non-PSTN.
     */
    private var callType: CallType? = null
    /**
     * Set when a call entry is tapped, so the permission launcher can place that call once access
     * is granted.
     */
    private var lastSelectedRecentCall: RecentCall? = null
    /**
     * A one-shot guard for the contacts refresh. It is a fragment field rather than a view field,
     * so it stays set if the view is rebuilt from the back stack.
     */
    private var contactsLoaded = false

    @Inject
    lateinit var core: Core

    @Inject
    lateinit var numberUtils: NumberUtils

    /**
     * Runs when the system permission dialog returns. A single denied permission is enough to show
     * the settings prompt, passing the current PSTN flag.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.values.all { it }
            if (!allGranted) {
                showPermissionsGoToSettingsForCalls(
                    this@RecentsFragment,
                    callType?.isPSTN() ?: false
                )
            } else {
                // If no call was selected, a granted result does nothing.
                lastSelectedRecentCall?.let {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 111 identifies this loader so it can be stopped on its own
                        binding.root.loadingWithId(requireActivity(), 111)
                        // Keeps the loader visible for two seconds; the call is placed only after
                        // the loader is stopped.
                        delay(2000)
                        binding.root.stopLoadingWithId(requireActivity(), 111)
                        viewModel.call(it, requireActivity())
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToRoot false because the fragment manager attaches
        // the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recents, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are treated as non-empty until an observer reports an empty list, so the
        // empty-state layout does not appear before the first data arrives.
        binding.hasCallsEntries = true
        binding.hasMatsEntries = true
        binding.invalidateAll()

        // This loader stays up until one of the observers calls stopLoading.
        binding.root.loading(requireActivity())

        binding.callsSelected = true
        // The calls tab puts the existing calls adapter back, which may still be null if no calls
        // have loaded yet, and it leaves edit mode.
        binding.txtCallsTab.setOnClickListener {
            binding.callsSelected = true
            binding.rcvRecentsList.adapter = recentCallsAdapter
            binding.rcvRecentsList.suppressLayout(true)
            binding.rcvRecentsList.suppressLayout(false)
            forceEditMode(false)
            binding.invalidateAll()
        }
        // The mats tab clears the adapter instead of setting it. The mats observer attaches
        // recentMatsAdapter once the refresh delivers data while the adapter is null and the calls
        // tab is not selected.
        binding.txtImtuTab.setOnClickListener {
            refreshRecents()
            binding.callsSelected = false
            binding.rcvRecentsList.adapter = null
            binding.rcvRecentsList.suppressLayout(true)
            binding.rcvRecentsList.suppressLayout(false)
            forceEditMode(false)
            binding.invalidateAll()
        }

        // The cast requires the layout to give this RecyclerView a LinearLayoutManager; any other
        // manager makes the cast throw here.
        binding.rcvRecentsList.addOnScrollListener(object : PaginationScrollListener(binding.rcvRecentsList.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The next page is requested for whichever tab is showing, and the loader is shown
                // until that tab's observer fires.
                if (binding.callsSelected == true) {
                    viewModel.loadNextCallsPage()
                    binding.root.loading(requireActivity())
                } else {
                    viewModel.loadNextMatsPage()
                    binding.root.loading(requireActivity())
                }
            }

            override fun isLastPage(): Boolean {
                return if (binding.callsSelected == true) {
                    viewModel.allCallsPagesLoaded()
                } else {
                    viewModel.allMatssPagesLoaded()
                }
            }

            // A single flag serves both lists, so while one list is loading neither can page.
            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }
        })

        // The first page is posted with the replace flag true, so an adapter that already exists
        // is cleared before the new items are added.
        lifecycleScope.launch {
            viewModel.isLoading = true
            viewModel.firstPageCalls().collect {
                viewModel.postLastPageCalls(it, true)
            }
        }

        lifecycleScope.launch {
            viewModel.isLoading = true
            viewModel.firstPageMats().collect {
                viewModel.postLastPageMats(it, true)
            }
        }

        // Each emission is a pair: first is the list of entries and second is the replace flag.
        // For example, (five items, true) on an existing adapter clears it and adds five items,
        // while (five items, false) appends them.
        viewModel.getRecentCallsDataLastPage().observe(viewLifecycleOwner) { data ->
            binding.root.stopLoading(requireActivity())
            binding.swipeRefreshLayout.isRefreshing = false
            binding.swipeRefreshLayoutNoEntries.isRefreshing = false
            // Any null or empty list, whichever request produced it, switches the calls tab to its
            // empty state and leaves edit mode.
            if (data.first.isNullOrEmpty()) {
                forceEditMode(false)
                binding.hasCallsEntries = false
                recentCallsAdapter?.clearData()
                binding.invalidateAll()
            } else {
                binding.hasCallsEntries = true
                binding.invalidateAll()
                // The adapter is created on the first non-empty list from a copy of that list, and
                // it starts outside edit mode.
                if (recentCallsAdapter == null) {
                    recentCallsAdapter =
                        RecentCallAdapter(
                            ArrayList(data.first!!),
                            false,
                            numberUtils
                        ) { event, action ->
                            when (action) {
                                // place a call
                                RECENT_CLICK_ACTION_CALL -> {
                                    lastSelectedRecentCall = event?.details
                                    // PSTN calls go through handleCallingPermissionsIgnoreAudio,
                                    // and all other types, including a null callType, go through
                                    // handleCallingPermissions. In both branches a success places
                                    // the call at once and a failure shows the settings prompt.
                                    if (callType?.isPSTN() == true) {
                                        handleCallingPermissionsIgnoreAudio(
                                            this,
                                            requestPermissionLauncher
                                        ) { success ->
                                            if (success) {
                                                viewModel.call(
                                                    event?.details,
                                                    requireActivity()
                                                )
                                            } else {
                                                showPermissionsGoToSettingsForCalls(
                                                    this@RecentsFragment,
                                                    callType?.isPSTN()
                                                        ?: false
                                                )
                                            }
                                        }
                                    } else {
                                        handleCallingPermissions(
                                            this,
                                            requestPermissionLauncher
                                        ) { success ->
                                            if (success) {
                                                viewModel.call(
                                                    event?.details,
                                                    requireActivity()
                                                )
                                            } else {
                                                showPermissionsGoToSettingsForCalls(
                                                    this@RecentsFragment,
                                                    callType?.isPSTN()
                                                        ?: false
                                                )
                                            }
                                        }
                                    }
                                }

                                // delete the entry
                                RECENT_CLICK_ACTION_DELETE -> {
                                    deleteSingleRecentCall(event)
                                }

                                // open the contact's details
                                RECENT_CLICK_ACTION_DETAILS -> {
                                    // A missing number is looked up as an empty string. The
                                    // details screen opens only when the cache returns a device
                                    // contact that has a contactId.
                                    val number = event?.details?.correspondingCLI ?: ""
                                    numberUtils.getContactWithPhoneNumberFromCache(number)
                                        ?.first
                                        ?.let { deviceContact ->
                                            if (deviceContact.contactId != null) {
                                                ContactDetailsActivity.display(
                                                    requireContext(),
                                                    Contact.fromDeviceContact(deviceContact)!!,
                                                    true
                                                )
                                            }
                                        }
                                }

                            }
                        }
                    // When the mats tab is showing, the new adapter is kept but not attached; it
                    // is attached later, when the calls tab is clicked or when a later calls
                    // emission finds no adapter on the list.
                    if (binding.callsSelected == true) {
                        binding.rcvRecentsList.adapter = recentCallsAdapter
                    }
                } else {
                    // An adapter the mats tab had cleared is put back here if the calls tab is now
                    // selected.
                    if (binding.rcvRecentsList.adapter == null && binding.callsSelected == true) {
                        binding.rcvRecentsList.adapter = recentCallsAdapter
                    }
                    if (data.second) {
                        recentCallsAdapter?.clear()
                    }
                    recentCallsAdapter?.addData(data.first!!)
                    // The loader is stopped a second time after the items are added; the first
                    // stopLoading at the top of the observer already ran.
                    binding.root.stopLoading(requireActivity())
                }
            }
        }

        // This observer mirrors the calls observer, using the mats flags and the mats adapter.
        viewModel.getRecentMatsDataLastPage().observe(viewLifecycleOwner) { data ->
            binding.root.stopLoading(requireActivity())
            binding.swipeRefreshLayout.isRefreshing = false
            binding.swipeRefreshLayoutNoEntries.isRefreshing = false
            if (data.first.isNullOrEmpty()) {
                forceEditMode(false)
                binding.hasMatsEntries = false
                recentMatsAdapter?.clearData()
                binding.invalidateAll()
            } else {
                binding.hasMatsEntries = true
                binding.invalidateAll()
                // As with calls, the mats adapter is created on the first non-empty list and is
                // attached only while the calls tab is not selected.
                if (recentMatsAdapter == null) {
                    recentMatsAdapter = RecentMatAdapter(
                        ArrayList(data.first!!),
                        false,
                        numberUtils
                    ) { event, action ->
                        when (action) {
                            // start a top-up
                            RECENT_MAT_CLICK_ACTION_TRIGGER -> {
                                viewModel.startMat(event?.details, requireContext())
                            }

                            // delete the entry
                            RECENT_MAT_CLICK_ACTION_DELETE -> {
                                deleteSingleRecentMat(event)
                            }
                        }
                    }
                    if (binding.callsSelected != true) {
                        binding.rcvRecentsList.adapter = recentMatsAdapter
                    }
                } else {
                    if (binding.rcvRecentsList.adapter == null && binding.callsSelected != true) {
                        binding.rcvRecentsList.adapter = recentMatsAdapter
                    }
                    if (data.second) {
                        recentMatsAdapter?.clear()
                    }
                    recentMatsAdapter?.addData(data.first!!)
                    binding.root.stopLoading(requireActivity())
                }
            }
        }

        // Only the first true value from the contacts flow acts. It empties both adapters and
        // refreshes, so entries already shown can be rebuilt once contacts are available; later
        // values are ignored.
        lifecycleScope.launch {
            viewModel.contactsFullyLoaded.collect {
                if (it && !contactsLoaded) {
                    contactsLoaded = true
                    recentCallsAdapter?.clear()
                    recentMatsAdapter?.clear()
                    refreshRecents()
                }
            }
        }

        // Called before the edit button's listener is set, so inEditMode is never null when
        // toggleEditMode casts it.
        forceEditMode(false)

        binding.txtEdit.setOnClickListener {
            toggleEditMode()
        }

        // Deletes every entry of the tab that is showing and empties its adapter right away. The
        // loader stays up until that tab's observer fires.
        binding.txtDeleteAll.setOnClickListener {
            binding.root.loading(requireActivity())
            if (binding.callsSelected == true) {
                viewModel.deleteAllRecentCalls()
                recentCallsAdapter?.clear()
            } else {
                viewModel.deleteAllRecentMats()
                recentMatsAdapter?.clear()
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshRecents()
        }
        binding.swipeRefreshLayoutNoEntries.setOnRefreshListener {
            refreshRecents()
        }
        binding.invalidateAll()

        // The preference is cleared before the click, so one set flag opens the mats tab only
        // once.
        if (core.sharedPreferences.getBoolean("showImtuOnLoad", false)) {
            core.sharedPreferences.edit().putBoolean("showImtuOnLoad", false).apply()
            binding.txtImtuTab.performClick()
        }
    }

    private fun toggleEditMode() {
        // The cast throws if inEditMode is null; forceEditMode(false) in onViewCreated sets it
        // before the edit button can call this.
        binding.inEditMode = !(binding.inEditMode as Boolean)
        recentCallsAdapter?.updateEditMode(binding.inEditMode as Boolean)
        recentMatsAdapter?.updateEditMode(binding.inEditMode as Boolean)
        binding.invalidateAll()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the permission path in the call handler uses the current
        // type.
        callType = viewModel.getVoiceCallType()
    }

    /**
     * Sets edit mode to a fixed value on the binding and on both adapters, which differs from
     * toggleEditMode only in not flipping the current value.
     */
    private fun forceEditMode(edit: Boolean) {
        binding.inEditMode = edit
        recentCallsAdapter?.updateEditMode(edit)
        recentMatsAdapter?.updateEditMode(edit)
        binding.invalidateAll()
    }

    /**
     * The adapter is emptied at once. It is refilled only through the calls observer, which fires
     * stopLoading for the loader shown here.
     */
    private fun deleteSingleRecentCall(selected: RecentCallsResponse.CallUserEvent?) {
        binding.root.loading(requireActivity())
        viewModel.deleteSingleRecentCall(selected)
        recentCallsAdapter?.clear()
    }

    /**
     * Clears the central loader and both swipe spinners; refreshRecents uses it when a refresh
     * fails.
     */
    private fun stopAllLoading() {
        binding.root.stopLoading(requireActivity())
        binding.swipeRefreshLayoutNoEntries.isRefreshing = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun deleteSingleRecentMat(selected: RecentMatsResponse.MatUserEvent?) {
        binding.root.loading(requireActivity())
        viewModel.deleteSingleRecentMat(selected)
        recentMatsAdapter?.clear()
    }

    /**
     * On success the observers stop the loaders. A false result means no data will come, so the
     * loaders are stopped here and a toast is shown.
     */
    private fun refreshRecents() {
        lifecycleScope.launch {
            if (!viewModel.refreshRecents()) {
                stopAllLoading()
                Utils.badApiToast(requireContext())
            }
        }
    }
}
