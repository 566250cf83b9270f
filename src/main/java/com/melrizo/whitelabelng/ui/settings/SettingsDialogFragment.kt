/*
 * Shows the settings dialog, where the user picks a call type, toggles marketing consent, edits
 * their email, deletes the account or asks support to change their number. Two view-model flows,
 * voice config and analytics config, fill the binding variables, and each emission clears the
 * loading overlay and rebinds. Every switch click goes through checkForInternetBeforeToggle. That
 * method shows the overlay, launches a view-model update and clears the overlay itself only when
 * the update reports failure. On success, clearing it is left to the flow collectors. The
 * change-number option asks for confirmation, then checks calling permissions before calling
 * support.
 */
package com.melrizo.whitelabelng.ui.settings

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.SettingsDialogBinding
import com.melrizo.whitelabelng.permissions.handleCallingPermissions
import com.melrizo.whitelabelng.permissions.showPermissionsGoToSettingsForCalls
import com.melrizo.whitelabelng.ui.deleteacc.DeleteAccDialogFragment
import com.melrizo.whitelabelng.ui.fragments.profile.EditProfileDialogFragment
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.loadingWithId
import com.melrizo.whitelabelng.ui.utils.stopLoading
import com.melrizo.whitelabelng.ui.utils.stopLoadingWithId
import com.melrizo.whitelabelng.ui.utils.popuptwooption.Option
import com.melrizo.whitelabelng.ui.utils.popuptwooption.TwoOptionDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsDialogFragment : Hilt_SettingsDialogFragment() {
    companion object {
        private const val TAG = "settingsDialog"
        /**
         * Each call builds a fresh instance and shows it under TAG, then returns that instance so
         * the caller can keep a handle on it.
         */
        fun display(fragmentManager: FragmentManager): SettingsDialogFragment {
            val settingsDialogFragment = SettingsDialogFragment()
            settingsDialogFragment.show(fragmentManager, TAG)
            return settingsDialogFragment
        }
    }

    lateinit var binding: SettingsDialogBinding
    /**
     * Holds the elapsedRealtime millis of the last accepted email-row click and starts at 0.
     */
    private var mLastClickTime: Long = 0

    val viewModel: SettingsViewModel by with(Utils) { viewModelsOwner<SettingsViewModel>() }

    /**
     * Passing isMarketingToggled = false with a null newCallType throws at the non-null assertion
     * below. When offline, no update is launched and only the toast appears. The closing
     * invalidateAll runs in both branches.
     */
    private fun checkForInternetBeforeToggle(newCallType: CallType?, isMarketingToggled: Boolean = false){
        if (Utils.checkForInternet(requireContext())) {
            binding.root.loading(requireActivity())
            if (isMarketingToggled) {
                lifecycleScope.launch {
                    // lifecycleScope starts on Main.immediate, so this reads the switch's
                    // post-click state before the invalidateAll at the end of the method rebinds
                    // it.
                    val isMarketing = binding.switchMarketing.isChecked
                    // A false result is the only failure path handled here. The overlay is cleared
                    // and a generic API toast is shown.
                    if (!viewModel.updateMarketing(isMarketing)) {
                        binding.root.stopLoading(requireActivity())
                        Utils.badApiToast(requireContext())
                    }
                }
            } else {
                lifecycleScope.launch {
                    if (!viewModel.changeCallType(newCallType!!)) {
                        binding.root.stopLoading(requireActivity())
                        Utils.badApiToast(requireContext())
                    }
                }
            }
        } else {
            noInternetToast.show()
        }
        binding.invalidateAll()
    }

    /**
     * Assigned in onViewCreated, and the click listeners that use it are set after that, so it is
     * initialised before any toggle can run.
     */
    private lateinit var noInternetToast: Toast
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the dialog framework adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_dialog, container, false)
        return binding.root
    }

    /**
     * The launcher is registered as a property initializer so that it exists before the fragment
     * starts, as registerForActivityResult requires. A single denied permission shows the
     * go-to-settings prompt and stops. If every permission is granted, or the map is empty, a
     * loader with id 111 is shown for 1000 ms before support is called.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
                                   { perms ->
                                       for (perm in perms.values) {
                                           if (!perm) {
                                               showPermissionsGoToSettingsForCalls(
                                                   this,
                                                   binding.callType?.isPSTN() == true
                                               )
                                               return@registerForActivityResult
                                           }
                                       }
                                       lifecycleScope.launch(Dispatchers.Main) {
                                           binding.root.loadingWithId(requireActivity(), 111)
                                           delay(1000)
                                           binding.root.stopLoadingWithId(
                                               requireActivity(),
                                               111
                                           )
                                           // context is null if the fragment detached during the
                                           // delay, and then the call is skipped.
                                           context?.let { viewModel.callSupport(it) }
                                       }
                                   }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noInternetToast = Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT)
        lifecycleScope.launch {
            // A null config yields null availability flags and the call type that
            // fromStringOrDefault gives for null. Availability is matched against
            // CallType.toString(). For example, a list holding only the PSTN and DATA strings sets
            // pstnAvailable and dataAvailable to true and wifiAvailable to false.
            viewModel.voiceConfig().collect{ voiceConfig ->
                binding.root.stopLoading(requireActivity())
                binding.pstnAvailable = voiceConfig?.availableCallTypes?.contains(CallType.PSTN.toString())
                binding.wifiAvailable = voiceConfig?.availableCallTypes?.contains(CallType.WiFi.toString())
                binding.dataAvailable = voiceConfig?.availableCallTypes?.contains(CallType.DATA.toString())
                binding.callType = CallType.fromStringOrDefault(voiceConfig?.defaultCallType)
                binding.invalidateAll()
            }
        }
        binding.version = viewModel.appVersionString
        binding.number = viewModel.getUserNumber()

        lifecycleScope.launch {
            viewModel.analyticsConfigFlow().collect { config ->
                binding.email = config.email
                binding.root.stopLoading(requireActivity())
                // Only the exact string "true" counts as opted in, so null or "True" gives false.
                binding.isMarketing = config.marketingPreferences == "true"
                binding.invalidateAll()
            }
        }

        binding.relEmail.setOnClickListener {
            // A click less than 1000 ms after the last accepted one is dropped. For example, with
            // the last click at 5000, a click at 5600 is ignored and one at 6200 opens the editor.
            // elapsedRealtime is monotonic, so clock changes cannot skew this.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            EditProfileDialogFragment.display(parentFragmentManager)
        }

        // Swallow drag gestures so the switches only change through a click
        binding.switchData.setOnTouchListener { _, event ->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
        // The click fires after the switch has flipped visually, and the chosen type is sent as
        // the new call type.
        binding.switchData.setOnClickListener {
            checkForInternetBeforeToggle(CallType.DATA)
        }
        binding.switchMarketing.setOnTouchListener { _, event ->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
        binding.switchMarketing.setOnClickListener {
            // A null call type is allowed here because the marketing branch never reads it.
            checkForInternetBeforeToggle(null, true)
        }
        binding.switchPstn.setOnTouchListener { _, event ->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
        binding.switchPstn.setOnClickListener {
            checkForInternetBeforeToggle(CallType.PSTN)
        }

        binding.relDeleteAcc.setOnClickListener {
            DeleteAccDialogFragment.display(parentFragmentManager)
        }

        binding.switchWifi.setOnTouchListener { _, event ->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
        binding.switchWifi.setOnClickListener {
            checkForInternetBeforeToggle(CallType.WiFi)
        }

        // Dismissing cancels the lifecycleScope collectors started above along with the view's
        // lifecycle owner.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.relSwitchAcc.setOnClickListener {
            // Only the red Call option proceeds, and cancel or any other result does nothing.
            TwoOptionDialogFragment.display(
                fragmentManager = parentFragmentManager,
                title = resources.getString(R.string.change_mobile_number_title),
                message = getString(
                    R.string.change_mobile_number_details,
                    getString(R.string.app_name)
                ),
                blackOption = resources.getString(R.string.cancel),
                redOption = resources.getString(R.string.call),
                bottomTextRed = true,
                result = { option ->
                    if(option == Option.RED){
                        // The launcher is handed over so that any permission request made here
                        // reports through requestPermissionLauncher's callback above. A direct
                        // granted result calls support at once, without the 1000 ms loader.
                        handleCallingPermissions(
                            fragment = this,
                            grantedCallback = onGranted@{ granted->
                                if(granted)
                                    // The isPSTN flag passed in the else branch tells the settings
                                    // prompt whether the current call type is PSTN.
                                    context?.let { viewModel.callSupport(it) }
                                else showPermissionsGoToSettingsForCalls(
                                    this,
                                    binding.callType?.isPSTN() == true
                                )
                            },
                            arl = requestPermissionLauncher)
                    }
                })
        }
    }
}
