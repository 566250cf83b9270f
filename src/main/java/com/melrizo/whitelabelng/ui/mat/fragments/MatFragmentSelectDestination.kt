/*
 * Lets the user choose a destination phone number and passes it to the shared MatViewModel through
 * setPhoneNumber. The number can come from a typed dialing code plus local number, a tapped
 * contact, or a frequent number. With no country selected, typed text searches the countries
 * adapter; once a country is set, the same field holds the local number. Contacts arrive on
 * viewModel.contactsFlow, collected in onResume after fetchContacts, are reduced to mobile numbers
 * on the IO dispatcher, then shown through MatContactsAdapter. Permission state is kept in
 * hasPermission and copied into the binding only after onCreateView has assigned it.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.data.PhoneNumberCountry
import com.melrizo.whitelabelng.databinding.FragmentMatSelectDestinationBinding
import com.melrizo.whitelabelng.permissions.handleContactsPermissions
import com.melrizo.whitelabelng.ui.mat.MatActivity
import com.melrizo.whitelabelng.ui.mat.MatViewModel
import com.melrizo.whitelabelng.ui.mat.fragments.adapters.MatContactsAdapter
import com.melrizo.whitelabelng.ui.mat.fragments.adapters.MatCountriesAdapter
import com.melrizo.whitelabelng.ui.utils.SearchBar
import com.melrizo.whitelabelng.ui.utils.Utils.hideKeyboard
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import com.melrizo.whitelabelng.ui.utils.getListOfAllPossibleCountries
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MatFragmentSelectDestination : Hilt_MatFragmentSelectDestination() {
  internal val viewModel by viewModelsOwner<MatViewModel>()
  internal lateinit var binding: FragmentMatSelectDestinationBinding
  private var hasPermission = false
  private var countriesAdapter: MatCountriesAdapter? = null
  private var contactsAdapter: MatContactsAdapter? = null
  private var contactsJob: Job? = null
  @Inject lateinit var core: Core
  @Inject lateinit var session: Session
  @Inject lateinit var numberUtils: NumberUtils


  /**
   * Returns early if called before onCreateView has set binding. Without permission it stops the
   * loading indicator and calls checkPermission again, so the check can repeat each time this
   * runs.
   */
  private fun trySetPermissionInBinding() {
    if (!this::binding.isInitialized) return

    if (hasPermission) {
      binding.hasContactsPermission = true
      binding.invalidateAll()
    } else {
      binding.relLoadingContainer.stopLoading(requireActivity())
      binding.hasContactsPermission = false
      checkPermission()
      binding.invalidateAll()
    }
  }

  /**
   * Registered as a property initializer so registration happens before the fragment is created,
   * as the activity result API requires. It acts only when every requested permission was granted,
   * and a denial leaves the current state untouched.
   */
  private val requestPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      val granted = it.all { permission -> permission.value }
      if (granted) {
        binding.relLoadingContainer.stopLoading(requireActivity())
        hasPermission = granted
        trySetPermissionInBinding()
        viewModel.fetchContacts()
      }
    }

  private fun checkPermission() {
    // handleContactsPermissions reports the outcome through this callback, which then updates the
    // binding.
    handleContactsPermissions(this, requestPermissionLauncher) {
      hasPermission = it
      trySetPermissionInBinding()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding =
      DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_mat_select_destination,
        container,
        false,
      )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The screen opens in contact list mode, and btnKeypadToggle flips this flag.
    binding.stateContactsList = true
    binding.invalidateAll()
    lifecycleScope.launch {
      // Each contacts emission makes the collector collect the frequent numbers flow again (see
      // MatPhoneNumbersCollector).
      viewModel.contactsFlow.collect(MatPhoneNumbersCollector(this@MatFragmentSelectDestination))
    }

    val listOfCountries = getListOfAllPossibleCountries(requireContext(), session, core)

    countriesAdapter =
      MatCountriesAdapter(listOfCountries) { setSelectedCountry(it) }
        .also { binding.rcvCountriesList.adapter = it }
    binding.etNumber.addTextChangedListener(
      object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          binding.errorBadNumber = false
          // While no country is chosen, the typed text is a query over countries, such as a
          // dialing code.
          if (binding.selectedCountry == null) {
            countriesAdapter?.forQuery(s.toString())
            binding.errorDialingCode = false
            if (countriesAdapter?.itemCount == 0) {
              binding.errorDialingCode = true

              // Both branches set the errorDialingCode flag, but the message text is only set
              // after two or more characters.
              if(binding.etNumber.length() > 1)
                binding.matErrorMessage.text = getString(R.string.mat_country_does_not_exist)
            }
            // When getOneOption returns a country it is selected, and setSelectedCountry clears
            // the field. That re-enters this watcher with empty text and a non-null country, so
            // the list query is reset.
            countriesAdapter?.getOneOption()?.let { setSelectedCountry(it) }
          } else {
            countriesAdapter?.forQuery("")
          }

          binding.invalidateAll()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          /* no op */
        }
        override fun afterTextChanged(s: Editable?) {
          /* no op */
        }
      },
    )
    binding.etNumber.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
      if (!hasFocus)
        view.hideKeyboard()
    }

    // A backspace press on an already empty field drops the selected country and returns the field
    // to country search. Returning false lets the key be handled normally.
    binding.etNumber.setOnKeyListener { _, _, event ->
      if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
        if (binding.etNumber.length() == 0) {
          setSelectedCountry(null)
        }
      }
      false
    }

    binding.imgClear.setOnClickListener {
      if (binding.etNumber.text.isNotBlank() || binding.txtCountryCode.text.isNotBlank()) {
        binding.etNumber.setText("")
        binding.txtCountryCode.setText("")
        setSelectedCountry(null)
      }
    }


    binding.btnKeypadToggle.setOnClickListener {
      // A null stateContactsList makes the toggle do nothing.
      val isShowingList = binding.stateContactsList ?: return@setOnClickListener
      binding.etNumber.setText("")
      countriesAdapter?.forQuery("")
      binding.stateContactsList = !isShowingList
      binding.invalidateAll()
    }

    binding.btnContinue.setOnClickListener {
      // The dialing code and local digits follow a "00" prefix. For example, code 44 and input
      // 7700900 give "00447700900".
      val number =
        PhoneNumber.fromString(
          "00" + binding.selectedCountry?.dialingCode + binding.etNumber.text.toString(),
        )
      // A non-mobile number shows only the bad-number error and is not passed on.
      if (!number.isMobile()) {
        binding.errorDialingCode = false
        binding.errorBadNumber = true
        binding.invalidateAll()
        return@setOnClickListener
      }
      binding.etNumber.hideKeyboard()
      viewModel.setPhoneNumber(number)
    }

    contactsAdapter = MatContactsAdapter { number ->
      number?.let {
        binding.etNumber.hideKeyboard()
        viewModel.setPhoneNumber(number)
      }
    }

    binding.btnClose.setOnClickListener { activity?.finish() }

    binding.relContainer.setOnClickListener {
      val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    binding.rvContacts.setOnClickListener {
      val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    binding.rvContacts.adapter = contactsAdapter

    binding.sbContacts.textChangedListener = (
      object : SearchBar.TextChangedListener {
        override fun onTextChanged(
          text: CharSequence?,
          start: Int?,
          lengthBefore: Int?,
          lengthAfter: Int?,
        ) {
          contactsAdapter?.filter?.filter(text)
        }
      }
    )

    binding.txtSettings.setOnClickListener {
      // Opens the system details screen for this app's package so the contacts permission can be
      // granted there by hand.
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      val uri = Uri.fromParts("package", requireActivity().packageName, null)
      intent.data = uri
      startActivity(intent)
    }

    // The close button is shown only when the host activity is a MatActivity.
    binding.shouldShowClose = requireActivity() is MatActivity
    binding.invalidateAll()
  }

  /**
   * Changing or clearing the country always empties the number field, and that also fires the text
   * watcher.
   */
  private fun setSelectedCountry(country: PhoneNumberCountry?) {
    binding.selectedCountry = country
    binding.etNumber.setText("")
    binding.invalidateAll()
  }

  override fun onResume() {
    super.onResume()
    // The loading indicator stays until a contacts emission arrives or a missing permission stops
    // it.
    binding.relLoadingContainer.loading(requireActivity())
    trySetPermissionInBinding()
    // Cancelling the previous job keeps repeated resumes from stacking several collectors on
    // contactsFlow.
    contactsJob?.cancel()
    contactsJob = lifecycleScope.launch {
      viewModel.fetchContacts()

      viewModel.contactsFlow.collect { contacts ->
        binding.relLoadingContainer.stopLoading(requireActivity())
        // Receiving contacts is taken as proof of access, so the permission flag is set here too.
        hasPermission = true
        trySetPermissionInBinding()
        filterAndSetContacts(contacts)
      }
    }
  }

  /**
   * Contacts for which removeNonMobileNumbers returns null are dropped, and this runs on the IO
   * dispatcher. Back on the main thread, the current search bar text is applied again so the
   * visible filter survives a refresh.
   */
  private fun filterAndSetContacts(allContacts: List<Contact>) {
    binding.relLoadingContainer.loading(requireActivity())
    lifecycleScope.launch(Dispatchers.IO) {
      val filteredContacts =
        allContacts.mapNotNull { it.removeNonMobileNumbers() }

      withContext(Dispatchers.Main) {
        binding.relLoadingContainer.stopLoading(requireActivity())
        contactsAdapter?.setOriginalContacts(filteredContacts)
        contactsAdapter?.filter?.filter(binding.sbContacts.getText())
        contactsAdapter?.notifyDataSetChanged()
      }
    }
  }
}
