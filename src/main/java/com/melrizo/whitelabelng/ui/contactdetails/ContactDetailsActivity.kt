/*
 * Shows one contact's phone numbers and their last 30 days of calls and MAT entries, and lets the
 * user call a number, send airtime or start MGM. `display` packs the contact and a history flag
 * into the intent. `onCreate` passes the contact to the view model and collects two history flows
 * into it, which publishes them as LiveData. `setAll` wires the listeners and observers, and
 * `onResume` refreshes the view model and runs `setAll` again. The number adapter's click callback
 * and the permission launcher share `lastSelectedNumber`, so a number picked before a permission
 * prompt is still called once the user grants it.
 */
package com.melrizo.whitelabelng.ui.contactdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.module_interface.Core
import com.melrizo.mgm.module_interface.Mgm
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ActivityContactDetailsBinding
import com.melrizo.whitelabelng.permissions.handleCallingPermissions
import com.melrizo.whitelabelng.permissions.handleCallingPermissionsIgnoreAudio
import com.melrizo.whitelabelng.permissions.showPermissionsGoToSettingsForCalls
import com.melrizo.whitelabelng.ui.mat.MatUtils
import com.melrizo.whitelabelng.ui.mgm.MgmUtils
import com.melrizo.whitelabelng.ui.utils.ContactPhoneNumberSelectDialog
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ContactDetailsActivity : Hilt_ContactDetailsActivity() {

    companion object {
        const val EXTRA_CONTACT_KEY = "contact_details_contact_data_key"
        const val EXTRA_DIRECT_HISTORY = "contact_details_history_key"
        /**
         * The contact travels as a serializable extra, because `onCreate` reads it back with
         * `getSerializableExtra`. Passing `directToHistory` as true opens the screen with the
         * history section already expanded.
         */
        fun display(context: Context, contact: Contact, directToHistory: Boolean = false) {
            val i = Intent(context, ContactDetailsActivity::class.java)
            i.putExtra(EXTRA_CONTACT_KEY, contact)
            i.putExtra(EXTRA_DIRECT_HISTORY, directToHistory)
            context.startActivity(i)
        }
    }

    private val viewModel: ContactDetailsViewModel by viewModels()
    private lateinit var binding: ActivityContactDetailsBinding

    @Inject lateinit var core: Core
    @Inject lateinit var mgm: Mgm
    @Inject lateinit var numberUtils: NumberUtils

    private var recentCallsAdapter: RecentEntriesAdapter? = null
    private var recentMatsAdapter: RecentEntriesAdapter? = null
    private var directToHistory: Boolean = false

    /**
     * Set on every number click before any permission request, so the launcher callback knows
     * which number to call once the user grants access.
     */
    private var lastSelectedNumber: PhoneNumber? = null
    /**
     * Read once in `onCreate`. `isPSTN` picks which permission helper runs and which settings
     * prompt is shown.
     */
    var callType: CallType? = null

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->

        for (i in perms.entries) {
            // A single denied permission stops the flow with the settings prompt and no call is
            // placed. An empty result map falls through to the call.
            if (!i.value) {
                showPermissionsGoToSettingsForCalls(this@ContactDetailsActivity, callType?.isPSTN() == true)
                return@registerForActivityResult
            }
        }
        lastSelectedNumber?.let { number ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding.root.loading(this@ContactDetailsActivity)
                // The spinner stays visible for 2000 ms on the main dispatcher before the view
                // model places the call to the stored number.
                delay(2000)
                binding.root.stopLoading(this@ContactDetailsActivity)
                viewModel.call(number, this@ContactDetailsActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_details)
        callType = viewModel.getVoiceCallType()
        // The cast throws if the extra is missing or is not a `Contact`, so this activity must be
        // started through `display`.
        val contactData = intent.getSerializableExtra(EXTRA_CONTACT_KEY) as Contact
        directToHistory = intent.getBooleanExtra(EXTRA_DIRECT_HISTORY, false)
        viewModel.setContact(contactData)
        // Both collectors live as long as `lifecycleScope`. Each emitted list goes to the view
        // model, which updates the LiveData that `setAll` observes.
        lifecycleScope.launch {
            viewModel.getLast30DaysCallsFlow().collect { list ->
                viewModel.combineContactAndRecentCallsList(list)
            }
        }
        lifecycleScope.launch {
            viewModel.getLast30DaysMatsFlow().collect { list ->
                viewModel.combineContactAndRecentMatsList(list)
            }
        }
        // `onResume` always follows `onCreate`, so on first display `setAll` runs twice.
        setAll()
    }

    /**
     * Runs from onCreate and again on every onResume, so listeners and observers are attached
     * afresh each time, replacing the previous ones.
     */
    private fun setAll() {
        // The spinner is cleared by the first `contactData` emission in the observer below.
        binding.root.loading(this)

        binding.historyExpanded = directToHistory
        binding.callsSelected = true
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.historyToggle = object : Utils.BindingOnClick {
            override fun onClickInt(i: Int) {
                binding.historyExpanded = !binding.historyExpanded!!
            }
        }

        binding.btnInviteFriends.setOnClickListener {
            MgmUtils.startMgm(this, core)
        }
        binding.txtCallsTab.setOnClickListener {
            binding.callsSelected = true
            // `invalidateAll` rebinds the tab state before `handleRecentsPage` swaps in the
            // matching adapter.
            binding.invalidateAll()
            handleRecentsPage()
        }
        binding.txtImtuTab.setOnClickListener {
            binding.callsSelected = false
            binding.invalidateAll()
            handleRecentsPage()
        }

        binding.editText.setOnClickListener {
            viewModel.editContactDetails(this)
        }

        // The airtime listener is attached only if mobile-number data already exists when `setAll`
        // runs. A value that arrives later gets a listener on the next resume. One number opens
        // MAT directly. Zero or several numbers open the picker instead.
        viewModel.contactDataOnlyMobileNumber.value?.let { contactData ->
            binding.btnSendAirTime.setOnClickListener {
                contactData.numbers?.let { numbers ->
                    if (numbers.size == 1) {
                        MatUtils.startMat(this, numbers[0])
                        finish()
                    } else {
                        ContactPhoneNumberSelectDialog.display(
                            supportFragmentManager,
                            resources.getString(R.string.select_number),
                            null,
                            contactData.numbers) { number ->
                            MatUtils.startMat(this, number)
                            finish()
                        }
                    }
                }
            }
        }

        // Clearing the observers first stops repeated `setAll` calls from stacking duplicate
        // observers on the same LiveData.
        viewModel.contactData.removeObservers(this)
        viewModel.contactDataOnlyMobileNumber.removeObservers(this)
        viewModel.contactRecentCallsData.removeObservers(this)
        viewModel.contactRecentMatsData.removeObservers(this)
        viewModel.contactData.observe(this) { contactData ->
            binding.root.stopLoading(this)
            contactData.numbers?.let {
                // A fresh adapter is built on each emission. The PSTN path uses the helper that
                // skips the audio permission. When the helper grants at once, the call is placed
                // directly. Otherwise the launcher callback places it after its delay.
                binding.rcvNumbers.adapter = PhoneNumberAdapter(it, viewModel) { number ->
                    number?.let {
                        lastSelectedNumber = number
                        if (callType?.isPSTN() == true) {
                            handleCallingPermissionsIgnoreAudio(this, requestPermissionLauncher) { granted ->
                                if (granted) {
                                    viewModel.call(it, this)
                                } else {
                                    showPermissionsGoToSettingsForCalls(this, callType?.isPSTN() == true)
                                }
                            }
                        } else {
                            handleCallingPermissions(this, requestPermissionLauncher) { granted ->
                                if (granted) {
                                    viewModel.call(it, this)
                                } else {
                                    showPermissionsGoToSettingsForCalls(this, callType?.isPSTN() == true)
                                }
                            }
                        }
                    }
                }
            }
            binding.contact = contactData
            binding.invalidateAll()
        }

        viewModel.contactDataOnlyMobileNumber.observe(this) { contactData ->
            binding.shouldShowMat = contactData?.numbers?.isNotEmpty() == true
            binding.shouldShowMgm = contactData?.numbers?.isNotEmpty() == true
            binding.invalidateAll()
        }

        viewModel.contactRecentCallsData.observe(this) { recentData ->
            binding.hasHistoryCalls = recentData!!.isNotEmpty()
            binding.invalidateAll()
            // Each call entry is wrapped in a `DataWrapper` whose getters compute their values
            // when the adapter reads them. The call duration is formatted by
            // `Utils.durationLongToString`.
            recentCallsAdapter = RecentEntriesAdapter(ArrayList(recentData.map { contactData ->
                object : RecentEntriesAdapter.DataWrapper() {
                    override val durationOrDescription: String get() {
                        return Utils.durationLongToString(contactData.details.duration)
                    }

                    override val storedAt: String get() {
                        return contactData.details.timeInRidiculousBadAndWrongFormat
                    }

                    override val phoneNumber: PhoneNumber get() {
                        // Call history keeps the CLI as a plain string, while MAT history uses the
                        // Melrizo format, so each uses its own parser.
                        return PhoneNumber.fromString(contactData.details.correspondingCLI)
                    }

                    override val isSuccess: Boolean get() {
                        return contactData.success
                    }

                    override val isCallsTab: Boolean get() {
                        return true
                    }
                }
            }))
            // Re-selecting the adapter here makes the new list appear at once if the calls tab is
            // active. If the MAT tab is active, the visible list is left unchanged.
            handleRecentsPage()
        }
        viewModel.contactRecentMatsData.observe(this) { recentData ->
            binding.hasHistoryMats = recentData!!.isNotEmpty()
            binding.invalidateAll()
            recentMatsAdapter = RecentEntriesAdapter(ArrayList(recentData.map { contactData ->
                object : RecentEntriesAdapter.DataWrapper() {
                    override val durationOrDescription: String get() {
                        return contactData.details.productDescription
                    }

                    override val storedAt: String get() {
                        return contactData.storedAt
                    }

                    override val phoneNumber: PhoneNumber get() {
                        // MAT history stores the destination in the Melrizo format, so it is
                        // parsed with `fromMelrizoString`.
                        return PhoneNumber.fromMelrizoString(contactData.details.destinationPhoneNumberMelrizoFormat)
                    }

                    override val isSuccess: Boolean get() {
                        return contactData.success
                    }

                    override val isCallsTab: Boolean get() {
                        return false
                    }
                }
            }))
            handleRecentsPage()
        }
    }

    private fun handleRecentsPage() {
        // A null `callsSelected` counts as the MAT tab. Either adapter may still be null before
        // its first emission, which leaves the list empty.
        binding.recentHistory.adapter = if (binding.callsSelected == true) {
            recentCallsAdapter
        } else {
            recentMatsAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapters are cleared after the refresh request so stale lists are not shown until
        // the rebuilt observers fill them again.
        viewModel.tryRefresh()
        binding.rcvNumbers.adapter = null
        binding.recentHistory.adapter = null
        setAll()
    }
}
