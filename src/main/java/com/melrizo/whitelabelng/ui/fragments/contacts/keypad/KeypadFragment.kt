/*
 * Keypad screen: the user types a number, sees matching contacts, and starts a call after a
 * permission check. Typed text goes through a TextWatcher into the view model's
 * updateEnteredNumber. The view model's LiveData and flows send back the parsed number, rate,
 * selected call type and search results, which are written into the data-binding object and
 * redrawn with invalidateAll. A call starts from either the call button or a tapped contact
 * result, and both go through the same permission helpers and launcher. The innerChange and
 * keepNumberData flags link the text field, the view model and the pause/resume cycle.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.keypad

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.FragmentKeypadBinding
import com.melrizo.whitelabelng.permissions.handleCallingPermissions
import com.melrizo.whitelabelng.permissions.handleCallingPermissionsIgnoreAudio
import com.melrizo.whitelabelng.permissions.showPermissionsGoToSettingsForCalls
import com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsAdapter
import com.melrizo.whitelabelng.ui.utils.loadingWithId
import com.melrizo.whitelabelng.ui.utils.stopLoading
import com.melrizo.whitelabelng.ui.utils.stopLoadingWithId
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KeypadFragment : Hilt_KeypadFragment() {
    /**
     * Assigned in onCreateView; every later access goes through ?. so a callback that runs without
     * a view does nothing instead of crashing.
     */
    var binding: FragmentKeypadBinding? = null
    internal val viewModel: KeypadViewModel by viewModels()
    private var contactsAdapter: ContactsAdapter? = null
    /**
     * Set just before the observer writes the field itself, so the next onTextChanged skips
     * sending that text back to the view model; that callback resets it.
     */
    private var innerChange: Boolean = false
    /**
     * Set only by the call button so the next onPause keeps the entered number; onPause resets it,
     * so it covers one pause only.
     */
    private var keepNumberData: Boolean = false

    /**
     * Cleared when permissions are denied; from then on onResume returns early for this instance,
     * skipping the keyboard and the number and contacts refresh.
     */
    private var shouldShowKeyboard: Boolean = true

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires; the callback gets one granted flag per requested permission.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted: Map<String, Boolean> ->
            var granted = true
            // Every permission must be granted: with two requested and one denied, the loop breaks
            // with granted = false and the settings prompt is shown instead of the call.
            for (isGranted in isGranted.values) {
                if (!isGranted) {
                    granted = false
                    break
                }
            }
            if (granted) {
                // A loading overlay with id 111 stays up for two seconds and is removed by the
                // matching stopLoadingWithId before the call starts.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding?.root?.let { it.loadingWithId(requireActivity(), 111) }
                    delay(2000)
                    binding?.root?.let { it.stopLoadingWithId(requireActivity(), 111) }
                    viewModel.call(requireActivity())
                }
            } else {
                shouldShowKeyboard = false
                // Tells the prompt whether the call type is PSTN; an unset call type counts as not
                // PSTN.
                showPermissionsGoToSettingsForCalls(this, binding?.callType?.isPSTN() == true)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_keypad, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No results are assumed until searchResultList first emits.
        binding?.hasResults = false
        binding?.invalidateAll()

        viewModel.getEnteredNumberData().observe(viewLifecycleOwner) {
            // Only a match that is a real contact overwrites the field. setText fires
            // onTextChanged, so innerChange is set first, and the cursor is then moved to the end
            // of the new text.
            if (it?.getContact()?.isRealContact == true) {
                innerChange = true
                binding?.etKeypad?.setText(it.rawNumber)
                binding?.etKeypad?.setSelection(binding?.etKeypad?.text.toString().length)
            }
            binding?.number = it
            binding?.invalidateAll()
        }

        // Each contacts emission re-runs matching against the text currently in the field, so
        // results keep up with contact changes; an absent field counts as empty.
        lifecycleScope.launch {
            viewModel.contactsFlow.collect {
                viewModel.updateEnteredNumber(binding?.etKeypad?.text?.toString() ?: "")
            }
        }

        viewModel.delimitedCodesData.observe(viewLifecycleOwner) {
            binding?.rate = it
            binding?.invalidateAll()
        }

        lifecycleScope.launch {
            viewModel.getSelectedCallTypeFlow().collect {
                // Receiving a call type ends the generic loading indicator.
                binding?.root?.let { it1 -> it1.stopLoading(requireActivity()) }
                binding?.callType = it
                binding?.invalidateAll()
            }
        }

        viewModel.searchResultList.observe(viewLifecycleOwner) { filteredContacts ->
            binding?.hasResults = filteredContacts?.isNotEmpty()

            // The adapter is built once, on the first result list. A tap selects that contact's
            // number and then calls it.
            if (contactsAdapter == null) {
                contactsAdapter = ContactsAdapter(
                    { contact ->
                        viewModel.userSelectedNumberData(contact)
                        // PSTN calls use the IgnoreAudio variant of the permission check and other
                        // types the full check; both send denials to the settings prompt.
                        if (binding?.callType == CallType.PSTN) {
                            handleCallingPermissionsIgnoreAudio(
                                fragment = this@KeypadFragment,
                                arl = requestPermissionLauncher,
                                grantedCallback = { granted ->
                                    if (granted) {
                                        viewModel.call(requireActivity())
                                    } else {
                                        showPermissionsGoToSettingsForCalls(
                                            this,
                                            binding?.callType?.isPSTN() == true
                                        )
                                    }
                                }
                            )
                        } else {
                            handleCallingPermissions(
                                fragment = this@KeypadFragment,
                                arl = requestPermissionLauncher,
                                grantedCallback = { granted ->
                                    if (granted) {
                                        viewModel.call(requireActivity())
                                    } else {
                                        showPermissionsGoToSettingsForCalls(
                                            this,
                                            binding?.callType?.isPSTN() == true
                                        )
                                    }
                                }
                            )
                        }
                    },
                    true
                )
            }
            // Compares by identity so the same adapter isn't set again on every emission, which
            // would rebind the list.
            if (binding?.rcvNumberResults?.adapter !== contactsAdapter) {
                binding?.rcvNumberResults?.adapter = contactsAdapter
            }

            // Null entries are dropped and the rest copied into a new ArrayList; the adapter's
            // filter is then run with an empty query.
            contactsAdapter?.setOriginalContacts(ArrayList(filteredContacts.orEmpty().filterNotNull()))
            contactsAdapter?.filter?.filter("")
            binding?.invalidateAll()
        }

        viewModel.getAvailableCallTypes()
        binding?.invalidateAll()


        binding?.etKeypad?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A change made by the observer is consumed once here and not reported back.
                if (innerChange) {
                    innerChange = false
                } else {
                    binding?.invalidateAll()
                    viewModel.updateEnteredNumber(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.imgCall?.setOnClickListener {
            // keepNumberData stops the pause caused by leaving for the call from clearing the
            // entered number.
            hideKeyboard(binding?.root)
            keepNumberData = true
            if (binding?.callType == CallType.PSTN) {
                handleCallingPermissionsIgnoreAudio(
                    fragment = this@KeypadFragment,
                    arl = requestPermissionLauncher,
                    grantedCallback = { granted ->
                        if (granted) viewModel.call(requireActivity())
                        else showPermissionsGoToSettingsForCalls(
                            this@KeypadFragment,
                            binding?.callType?.isPSTN() == true
                        )
                    }
                )
            } else {
                handleCallingPermissions(
                    fragment = this@KeypadFragment,
                    arl = requestPermissionLauncher,
                    grantedCallback = { granted ->
                        if (granted) viewModel.call(requireActivity())
                        else showPermissionsGoToSettingsForCalls(
                            this@KeypadFragment,
                            binding?.callType?.isPSTN() == true
                        )
                    }
                )
            }
        }

        binding?.imgAddContact?.setOnClickListener {
            viewModel.addContact(requireContext())
        }
    }

    /**
     * A null view passes a null window token to hideSoftInputFromWindow.
     */
    private fun hideKeyboard(view: View?) {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        if (!shouldShowKeyboard) return
        // Posted so focus and the forced keyboard run once the field is attached and laid out.
        binding?.etKeypad?.post {
            binding?.etKeypad?.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.etKeypad, InputMethodManager.SHOW_FORCED)
        }
        // Re-syncs the view model with the field text kept across the pause, then reloads
        // contacts.
        viewModel.updateEnteredNumber(binding?.etKeypad?.text?.toString() ?: "")
        viewModel.getContacts()
    }

    override fun onPause() {
        super.onPause()
        // Any pause not started by the call button clears the view model's number, e.g. switching
        // tabs after typing 123 resets it to "", while the field text itself is left alone.
        if (!keepNumberData) {
            viewModel.updateEnteredNumber("")
        } else {
            keepNumberData = false
        }
        // The keyboard is hidden on every pause, whichever branch ran above.
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
    }
}
