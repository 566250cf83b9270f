/*
 * Presents a help and support dialog with an embedded service-status page, FAQ and terms web
 * dialogs, a support email intent and a call-us flow. The contact number and opening hours come
 * from core.coreConfigValue and are pushed into the data binding, and the call flow reads the
 * number back from there. A call first goes through a confirmation dialog and then a permission
 * check. The check's variant depends on the call type read in onCreate. Once the permissions are
 * granted, viewModel.makeNativeDialerCall runs, either at once or through
 * requestPermissionLauncher after a two-second loading pause.
 */
package com.melrizo.whitelabelng.ui.helpsupport

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.melrizo.core.module_interface.Core
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.HelpSupportDialogBinding
import com.melrizo.whitelabelng.permissions.handleCallingPermissions
import com.melrizo.whitelabelng.permissions.handleCallingPermissionsIgnoreAudio
import com.melrizo.whitelabelng.permissions.showPermissionsGoToSettingsForCalls
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import com.melrizo.whitelabelng.ui.utils.loadingWithId
import com.melrizo.whitelabelng.ui.utils.stopLoadingWithId
import com.melrizo.whitelabelng.ui.utils.popuptwooption.Option
import com.melrizo.whitelabelng.ui.utils.popuptwooption.TwoOptionDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpSupportDialog : Hilt_HelpSupportDialog() {

    private val viewModel: HelpSupportViewModel by viewModelsOwner()

    @Inject
    lateinit var core: Core

    /**
     * Read once in onCreate. When it is null, isPSTN()==true is false, so the non-PSTN permission
     * path is taken.
     */
    internal var callType: CallType? = null

    companion object {
        private const val TAG = "termsConditionsDialog"

        /**
         * Each call adds a new instance under TAG and returns it. Nothing checks whether one is
         * already showing.
         */
        fun display(fragmentManager: FragmentManager): HelpSupportDialog {
            val btmsheet = HelpSupportDialog()
            btmsheet.show(fragmentManager, TAG)
            return btmsheet
        }
    }

    /**
     * Set in onCreateView. Every use goes through ?., so while it is null those steps do nothing.
     */
    internal var binding: HelpSupportDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so every click handler built later sees the call type.
        callType=viewModel.getVoiceCallType()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.help_support_dialog, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        binding?.wvServiceStatus?.loadUrl(getString(R.string.service_status_url))
        binding?.wvServiceStatus?.settings?.javaScriptEnabled = true
        // A transparent background lets the dialog's own background show behind the status page.
        binding?.wvServiceStatus?.setBackgroundColor(Color.TRANSPARENT)
        binding?.relFaq?.setOnClickListener {
            WebViewDialog.display(parentFragmentManager, WebViewDialog.FAQ)
        }
        binding?.relSupport?.setOnClickListener {
            val intent = Utils.supportEmailIntent(context = requireContext(), core = core)
            // A null intent from supportEmailIntent means the tap does nothing.
            if (intent != null) startActivity(intent)
        }
        binding?.callUsNumber = core.coreConfigValue?.customerServicesNumber
        binding?.relCallUs?.setOnClickListener {
            TwoOptionDialogFragment.display(
                parentFragmentManager,
                binding?.callUsNumber,
                resources.getString(R.string.call_support),
                resources.getString(R.string.call),
                resources.getString(R.string.cancel),
                false
            ) { option ->
                if (option == Option.BLACK) {
                    // PSTN calls use the audio-ignoring permission check. Any other or null call
                    // type uses handleCallingPermissions.
                    if(callType?.isPSTN()==true){
                        handleCallingPermissionsIgnoreAudio(this, requestPermissionLauncher) {
                            // A true result dials at once. A false result shows the go-to-settings
                            // prompt, with the PSTN flag recomputed from callType.
                            if (it)
                                viewModel.makeNativeDialerCall(
                                    binding?.callUsNumber.toString(),
                                    requireContext()
                                )
                            else
                                showPermissionsGoToSettingsForCalls(this,callType?.isPSTN()==true)

                        }
                    }
                    else{
                        handleCallingPermissions(this, requestPermissionLauncher) {
                            if (it)
                                viewModel.makeNativeDialerCall(
                                    binding?.callUsNumber.toString(),
                                    requireContext()
                                )
                             else
                                 showPermissionsGoToSettingsForCalls(this,callType?.isPSTN()==true)
                        }
                    }
                }
            }
        }
        // Read again here rather than reused from above. A null config leaves the hours text null.
        val coreConfigValue = core.coreConfigValue
        binding?.openHoursText = coreConfigValue?.customerServicesHoursOfOperation

        binding?.relTerms?.setOnClickListener {
            WebViewDialog.display(parentFragmentManager, WebViewDialog.TERMS)
        }
    }


    // Register request permission; places the call once every permission is granted
    internal val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            for (perm in permissions.values) {
                // The first denied permission shows the settings prompt and skips the call. An
                // empty result map passes the loop and goes on to dial.
                if (!perm) {
                    showPermissionsGoToSettingsForCalls(this,callType?.isPSTN()==true)
                    return@registerForActivityResult
                }
            }
            // Because this runs in lifecycleScope, destroying the dialog during the delay cancels
            // the coroutine and no call is placed.
            lifecycleScope.launch(Dispatchers.Main) {
                // Loader id 111 pairs this call with the stopLoadingWithId call two seconds later.
                binding?.root?.let { it.loadingWithId(requireActivity(), 111) }
                delay(2000)
                binding?.root?.let { it.stopLoadingWithId(requireActivity(), 111) }
                // The number is re-read from the binding at this point, after the delay.
                viewModel.makeNativeDialerCall(binding?.callUsNumber.toString(),requireContext())
            }
        }
}
