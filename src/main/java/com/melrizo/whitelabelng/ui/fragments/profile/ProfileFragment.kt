/*
 * Shows the user's profile screen: a balance kept current from a view-model flow and
 * pull-to-refresh, a number from LiveData, rows that open dialogs or activities, and a collapsible
 * referral-code section. Injected module interfaces decide whether the referral section appears
 * and carry out the referral claim. Each handler writes variables on the data-binding object and
 * then calls invalidateAll to force a rebind. The binding is inflated in onCreateView, so
 * onViewCreated and onResume can only run after it. Once a claim succeeds, referralCodeSuccess
 * stops onResume from re-checking whether the referral section should be shown.
 */
package com.melrizo.whitelabelng.ui.fragments.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melrizo.core.module_interface.Core
import com.melrizo.mgm.module_interface.Mgm
import com.melrizo.payment.module_interface.Payment
import com.melrizo.session.module_interface.Session
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.FragmentProfileBinding
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog
import com.melrizo.whitelabelng.ui.mat.MatUtils
import com.melrizo.whitelabelng.ui.mgm.MgmUtils
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionsActivity
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.settings.SettingsDialogFragment
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var mgm: Mgm

    @Inject
    lateinit var core: Core

    @Inject
    lateinit var voice: Voice

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var payment: Payment

    private val viewModel: ProfileViewModel by viewModelsOwner()

    private lateinit var binding: FragmentProfileBinding
    /**
     * Set to true only after a successful referral claim, and read in onResume.
     */
    private var referralCodeSuccess = false
    /**
     * Built once in onViewCreated and shared by the payment and add-credit rows, so repeated taps
     * reuse one toast.
     */
    private lateinit var noInternetToast: Toast

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        noInternetToast = Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT)

        // Hides the referral section right away, so it stays hidden until the eligibility checks
        // allow it.
        shouldReferralSectionBeShown()

        // Collection is bound to the view lifecycle, and each emitted balance is formatted with
        // its zeros kept. setBalance also stops the refresh spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.balanceFlow.collect {
                this@ProfileFragment.setBalance(session.formatCurrencyKeepZeros(it.balance))
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // The spinner is stopped here only when the refresh fails. After a successful
                // refresh, it stays on until setBalance runs on the next balance emission.
                if(!viewModel.refreshBalance()) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    Utils.badApiToast(requireContext())
                }
            }
        }

        viewModel.getNumberData().observe(viewLifecycleOwner, Observer {
            binding.number = it
            binding.invalidateAll()
        })

        binding.relSettings.setOnClickListener {
            SettingsDialogFragment.display(parentFragmentManager)
        }

        binding.relHelp.setOnClickListener {
            HelpSupportDialog.display(parentFragmentManager)
        }

        binding.relPrivacy.setOnClickListener {
            WebViewDialog.display(parentFragmentManager, WebViewDialog.PRIVACY)
        }

        binding.relPayment.setOnClickListener {
            requireContext().let {
                // Connectivity is checked before leaving the screen. Without a connection, the
                // shared toast is shown and no activity starts.
                if(Utils.checkForInternet(it)) {
                    Intent(it, PaymentOptionsActivity::class.java).let {
                        startActivity(it)
                    }
                } else {
                    noInternetToast.show()
                }
            }
        }

        binding.btnAddCredit.setOnClickListener {
            requireContext().let {
                if(Utils.checkForInternet(it)) {
                    Intent(it, AddCreditActivity::class.java).let {
                        startActivity(it)
                    }
                } else {
                    noInternetToast.show()
                }
            }
        }

        binding.relMat.setOnClickListener {
            requireContext().let {
                MatUtils.startMat(it)
            }
        }

        binding.relMgm.setOnClickListener {
            requireContext().let {
                MgmUtils.startMgm(it, core)
            }
        }

        // Starts as false, so the non-null assertion in the toggle below always finds a value.
        binding.expanded = false
        binding.relReferralCode.setOnClickListener {
            // Toggles the section. Collapsing it also hides the keyboard, so the keyboard does not
            // stay open over a hidden field.
            binding.expanded = if(!binding.expanded!!) {
                true
            } else {
                with(Utils) { binding.etReferralCode.hideKeyboard() }
                false
            }

        }

        // Pressing done on the keyboard follows the same path as tapping apply.
        Utils.onDone(binding.etReferralCode) {
            binding.btnReferralApply.performClick()
        }

        // Before any input, the section shows the missing-code message with the yellow styling and
        // non-red text.
        setupReferralResponseUI(false, getString(R.string.referral_code_missing), R.drawable.rect_error_yellow, R.drawable.icn_info_circle_yellow)

        binding.postSuccessIsEnabled = true

        binding.btnReferralApply.setOnClickListener {
            with(Utils) { binding.etReferralCode.hideKeyboard() }
            // All whitespace is stripped, so " AB 12 " becomes "AB12". An all-blank entry shows
            // the missing-code message and makes no claim call.
            binding.etReferralCode.text.filterNot { it.isWhitespace() }.let {
                if(it.isEmpty()) {
                    setupReferralResponseUI(false, getString(R.string.referral_code_missing), R.drawable.rect_error_yellow, R.drawable.icn_info_circle_yellow)
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The claim runs on the IO dispatcher, and its result is stored on the
                        // binding. An empty string is treated as failure and any other text as
                        // success.
                        binding.messageBonusResponse = withContext(Dispatchers.IO) { MgmUtils.claimReferralBonus(it.toString(), mgm) }
                        if(binding.messageBonusResponse?.isEmpty()!!) {
                            setupReferralResponseUI(true, getString(R.string.referral_code_fail), R.drawable.rect_error, R.drawable.icn_info_circle)
                        } else {
                            setupReferralResponseUI(false, getString(R.string.referral_code_success), R.drawable.rect_light_green_rounded, R.drawable.icn_green_check)
                            // After a success, further posting is disabled and the success popup
                            // is shown.
                            binding.postSuccessIsEnabled = false
                            binding.showReferralPopup = true
                            referralCodeSuccess = true
                            // The service status is refreshed on IO only after a successful claim.
                            withContext(Dispatchers.IO) { mgm.refreshMgmServiceStatus() }
                        }

                        // Rebinds after either branch, because setupReferralResponseUI does not
                        // invalidate the binding itself.
                        binding.invalidateAll()
                    }
                }

            }
        }

        binding.btnReferralSuccessClose.setOnClickListener {
            binding.showReferralPopup = false
        }
    }

    /**
     * Sets the four binding variables that style the referral message: text colour flag, message
     * text, background drawable and icon drawable.
     */
    private fun setupReferralResponseUI(textColorRed: Boolean, message: String, backResID: Int, iconResId: Int) {
        binding.textColorRed = textColorRed
        binding.message = message
        binding.referralBackgroundRes = backResID
        binding.referralIconRes = iconResId
    }

    private fun setBalance(balance: String) {
        binding.balance = balance
        binding.swipeRefreshLayout.isRefreshing = false
        binding.invalidateAll()
    }

    /**
     * Migrated users and users who have topped up always keep the section hidden. Otherwise the
     * section is shown only when MgmUtils.showReferralUI returns true, resolved in a new
     * Main-dispatched scope and followed by a rebind.
     */
    private fun shouldReferralSectionBeShown() {
        binding.hideReferralCodeSection = true

        if(voice.isUserMigrated()) {
            binding.hideReferralCodeSection = true
        } else {
            if (payment.hasUserToppedUp()) {
                binding.hideReferralCodeSection = true
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.hideReferralCodeSection = !MgmUtils.showReferralUI(mgm)
                    binding.invalidateAll()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Eligibility is re-checked on each resume until a claim succeeds. After that, the
        // section's state is left as the success flow set it.
        if(!referralCodeSuccess) {
            shouldReferralSectionBeShown()
        }
    }
}
