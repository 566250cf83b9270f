/*
 * Shows the device contacts as a searchable list above a horizontal row of the most-called
 * numbers, and places calls from that row. Each non-null contactsFlow emission clears the spinner
 * and marks permission granted. It then gives the contacts to ContactsAdapter with the current
 * search text applied again, and restarts the top-5 collection. One permission launcher serves
 * both the contacts request in onCreate and the calling requests in makeCall, and its result
 * callback uses callType to decide which permissions count. lastSelectedNumber carries the chosen
 * number across the permission dialog so that a granted request can still dial it.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrizo.contacts.NumberUtils
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.FragmentContactsListBinding
import com.melrizo.whitelabelng.permissions.handleCallingPermissions
import com.melrizo.whitelabelng.permissions.handleCallingPermissionsIgnoreAudio
import com.melrizo.whitelabelng.permissions.handleContactsPermissions
import com.melrizo.whitelabelng.permissions.showPermissionsGoToSettingsForCalls
import com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsActivity
import com.melrizo.whitelabelng.ui.utils.SearchBar
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.loadingWithId
import com.melrizo.whitelabelng.ui.utils.stopLoading
import com.melrizo.whitelabelng.ui.utils.stopLoadingWithId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ContactsListFragment : Hilt_ContactsListFragment() {
    private val viewModel: ContactsListViewModel by viewModels()
    internal lateinit var binding: FragmentContactsListBinding
    /**
     * Held on the fragment because the onCreate callback can set it before binding exists;
     * trySetPermissionInBinding copies it into the layout later.
     */
    internal var hasPermission = false

    internal var contactsAdapter: ContactsAdapter? = null

    @Inject
    lateinit var numberUtils: NumberUtils

    /**
     * Read once in onCreate; isPSTN() decides whether RECORD_AUDIO is part of the required calling
     * permissions.
     */
    private var callType: CallType? = null

    /**
     * Written by makeCall and read by the launcher callback, so a number picked before a
     * permission dialog is dialed once the grant arrives.
     */
    private var lastSelectedNumber: PhoneNumber? = null

    /**
     * Lets getSetTop5 cancel the previous collector, since it runs on every contacts emission and
     * collectors would otherwise stack up.
     */
    private var top5Job: Job? = null

    /**
     * bool starts true and is ANDed with every call-related result, and hasContactPermissions is
     * ANDed with every contacts result. A key missing from the map leaves its flag true, so a
     * contacts-only request never trips the call check. Example for PSTN: CALL_PHONE true and
     * READ_PHONE_STATE false gives bool false, which leads to the settings prompt.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var bool: Boolean? = true
        var hasContactPermissions: Boolean

        if (callType?.isPSTN() == true) {
            hasContactPermissions = true
            permissions.entries.forEach {
                if (it.key == Manifest.permission.READ_CONTACTS ||
                    it.key == Manifest.permission.WRITE_CONTACTS
                ) {
                    hasContactPermissions = hasContactPermissions and it.value
                }
                if (it.key == Manifest.permission.CALL_PHONE ||
                    it.key == Manifest.permission.READ_PHONE_STATE
                ) {
                    bool = bool?.and(it.value)?: false
                }
            }
        } else {
            hasContactPermissions = true
            permissions.entries.forEach {
                if (it.key == Manifest.permission.READ_CONTACTS ||
                    it.key == Manifest.permission.WRITE_CONTACTS
                ) {
                    hasContactPermissions = hasContactPermissions and it.value
                }
                // Non-PSTN calls also need RECORD_AUDIO.
                if (
                    it.key == Manifest.permission.RECORD_AUDIO
                    || it.key == Manifest.permission.CALL_PHONE
                    || it.key == Manifest.permission.READ_PHONE_STATE
                ) {
                    bool = bool?.and(it.value)?: false
                }
            }
        }

        // A denied call permission returns here, so granted contact permissions from the same
        // result are not applied in this path.
        if (!bool!!) {
            showPermissionsGoToSettingsForCalls(this, callType?.isPSTN() == true)
            return@registerForActivityResult
        } else {
            // take number
            lastSelectedNumber?.let { phoneNumber ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // Id 111 pairs this spinner with the matching stopLoadingWithId; the spinner
                    // stays up for two seconds before dialing.
                    binding.root.loadingWithId(requireActivity(), 111)
                    delay(2000)
                    binding.root.stopLoadingWithId(requireActivity(), 111)
                    viewModel.call(phoneNumber.rawNumber, requireActivity())
                }
            }

            // After contacts access is granted, the list is reloaded; the result comes back
            // through contactsFlow.
            if (hasContactPermissions) {
                binding.root.stopLoading(requireActivity())
                hasPermission = hasContactPermissions
                trySetPermissionInBinding()

                viewModel.fetchContacts()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before any permission result arrives, because the launcher callback depends
        // on it.
        callType = viewModel.getVoiceCallType()

        // The callback reports the current contacts permission state; binding may not exist yet,
        // so trySetPermissionInBinding returns early until it does.
        handleContactsPermissions(this, requestPermissionLauncher) {
            hasPermission = it
            trySetPermissionInBinding()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to viewLifecycleOwner so collection stops with the view; null emissions are
        // skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contactsFlow.collect { allContacts ->
                allContacts?.let {
                    binding.root.stopLoading(requireActivity())
                    hasPermission = true
                    trySetPermissionInBinding()
                    filterAndSetContacts(allContacts)

                    getSetTop5()

                    // Refreshes names on an existing top-5 adapter; getSetTop5 replaces that
                    // adapter later anyway.
                    if (binding.rcvTop5.adapter != null) {
                        (binding.rcvTop5.adapter as TopContactsAdapter).refreshNames()
                    }
                }
            }
        }


        // Disable the view cache
        binding.rvContacts.setItemViewCacheSize(0)

        // Setup recycler view
        contactsAdapter = newContactsAdapter()

        // Tapping the background dismisses the soft keyboard left open by the search bar.
        binding.relContainer.setOnClickListener {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }

        binding.rvContacts.setOnClickListener {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }

        binding.rvContacts.layoutManager = ContactsListLLm(context)
        binding.rvContacts.adapter = contactsAdapter

        // Each keystroke runs the adapter's filter with the full current text.
        binding.sbContacts.textChangedListener = (object : SearchBar.TextChangedListener {
            override fun onTextChanged(text: CharSequence?, start: Int?, before: Int?, count: Int?) {
                contactsAdapter?.let { adapter ->
                    adapter.filter?.filter(text)
                }
            }

        })


        // Opens this app's system details page so the user can grant permissions that were denied.
        binding.txtSettings.setOnClickListener {

            var intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }
    }

    /**
     * PSTN calls skip the audio permission. In either branch the lambda dials directly when
     * permission is already held.
     */
    fun makeCall(pn: PhoneNumber) {
        // Set the last number used
        lastSelectedNumber = pn

        if (callType?.isPSTN() == true) {
            handleCallingPermissionsIgnoreAudio(this, requestPermissionLauncher) {
                if (it) {
                    viewModel.call(pn.rawNumber, requireActivity())
                } else {
                    showPermissionsGoToSettingsForCalls(this, callType?.isPSTN() == true)
                }
            }
        } else {
            handleCallingPermissions(this, requestPermissionLauncher) {
                if (it) {
                    viewModel.call(pn.rawNumber, requireActivity())
                } else {
                    showPermissionsGoToSettingsForCalls(this, callType?.isPSTN() == true)
                }
            }
        }
    }

    /**
     * invalidateAll forces a rebind so the layout shows or hides the permission prompt. The denied
     * branch also stops the spinner so it does not spin with no data coming.
     */
    internal fun trySetPermissionInBinding() {
        if (!this::binding.isInitialized) {
            return
        }

        if (hasPermission) {
            binding.hasContactsPermission = true
            binding.invalidateAll()
        } else {
            binding.root.stopLoading(requireActivity())
            binding.hasContactsPermission = false
            binding.invalidateAll()
        }
    }

    /**
     * Tapping a non-null contact opens its details screen.
     */
    private fun newContactsAdapter(): ContactsAdapter {
        return ContactsAdapter(callback = {
            if (it != null) {
                val context = requireContext()
                ContactDetailsActivity.display(
                    context, it
                )
            }
        }, false)
    }

    override fun onResume() {
        super.onResume()

        trySetPermissionInBinding()
        // The spinner appears only when there is nothing to show yet; a filled list refreshes
        // silently.
        if (contactsAdapter == null || contactsAdapter?.itemCount == 0) {
            binding.root.loading(requireActivity())
        }
        viewModel.fetchContacts(false)
    }

    /**
     * Runs on IO and waits until contactsLoadedFlow reports true, then collects the call-frequency
     * flow. Each emission builds a new horizontal layout manager and a TopContactsAdapter on Main
     * from the strings parsed through PhoneNumber.fromString. Tapping an entry goes through
     * makeCall, so the permission checks apply; hasTop5 hides the row when the list is empty.
     */
    internal fun getSetTop5(){
        top5Job?.cancel()
        top5Job = lifecycleScope.launch(Dispatchers.IO){
            viewModel.contactsLoadedFlow.collect{
                if(it){
                    // now get top5 list from viewmodel
                    viewModel.getPhoneNumbersSortedByCallFrequencyFlow().collect{

                        // update recyclerview
                        withContext(Dispatchers.Main) {
                            val layoutManager =
                                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            binding.rcvTop5.setLayoutManager(layoutManager)
                            val list = it.map {
                                PhoneNumber.fromString(it)
                            }
                            val adapter = TopContactsAdapter(list, callback = {
                                if (it != null) {
                                    makeCall(it)
                                }
                            })
                            binding.rcvTop5.adapter = adapter
                            // set visibility
                            binding.hasTop5 = adapter.itemCount != 0
                            binding.invalidateAll()

                        }
                    }
                }

            }

        }
    }

    /**
     * Loading is shown and then stopped inside the launched block. The search bar text is applied
     * to the new contacts again, so a refresh keeps the user's filter. The layout manager and
     * adapter are reassigned on every call.
     */
    internal fun filterAndSetContacts(allContacts: List<Contact>) {
        binding.root.loading(requireActivity())
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                binding.root.stopLoading(requireActivity())
                contactsAdapter?.setOriginalContacts(allContacts)
                contactsAdapter?.filter?.filter(binding.sbContacts.getText())

                binding.rvContacts.layoutManager = ContactsListLLm(context)
                // Update the adapter
                binding.rvContacts.adapter = contactsAdapter
            }
        }
    }


}
