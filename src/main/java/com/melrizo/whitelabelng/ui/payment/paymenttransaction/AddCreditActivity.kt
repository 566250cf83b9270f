/*
 * Top-up screen for account credit: the user picks an amount, can set up auto top-up, can enter a
 * promo code and must accept the terms, and the transaction then runs through PaymentViewModel.
 * The view model holds the state, which reaches the screen through data-binding variables.
 * Payment-method LiveData supplies the default card, and two collected flows build the top-up and
 * auto top-up amount grids. Choosing an amount or pressing apply checks the promo code against the
 * selected amount, and any edit to the code clears the applied promo. Payment methods are reloaded
 * on every resume.
 */
package com.melrizo.whitelabelng.ui.payment.paymenttransaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.calnedor.sdk.ui.threeds.PO3DSRedirectCustomTabLauncher
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityAddCreditBinding
import com.melrizo.whitelabelng.ui.payment.PaymentViewModel
import com.melrizo.whitelabelng.ui.payment.addpaymentmethod.AddPaymentMethodActivity
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionsActivity
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.removeAllWhiteSpaces
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AddCreditActivity : Hilt_AddCreditActivity() {

    lateinit var binding: ActivityAddCreditBinding
    private var appliedPromoButtonClicked = false
    /**
     * Number of amounts the current top-up grid and adapter were built for, used to tell when the
     * column count must change.
     */
    var topupAmountSize = 0

    var topUpAmountAdapter: PaymentAmountAdapter? = null
    var autoTopUpAmountAdapter: PaymentAmountAdapter? = null

    private val viewModel by viewModels<PaymentViewModel>()

    @Inject
    lateinit var session: Session

    /**
     * Created in onCreate and passed to makeTransaction on every top-up.
     */
    lateinit var customTabLauncher: PO3DSRedirectCustomTabLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customTabLauncher = PO3DSRedirectCustomTabLauncher.create(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_credit)
        binding.llContainer.setOnClickListener {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.etPromo.windowToken, 0)
        }
        // The loading state stays until the first payment-method emission arrives in the observer
        // below.
        binding.root.loading(this, true)
        viewModel.paymentMethodsData.observe(this) { data ->
            binding.root.stopLoading(this)
            // Cleared first so that, when no card is marked default, pm stays null and the layout
            // shows the no-method state; onResume also reads this null to pick the screen name.
            binding.pm = null
            data?.customerCards?.firstOrNull { pm -> pm.isDefault }?.let { pm ->
                binding.pm = pm
                binding.invalidateAll()
            }
            binding.invalidateAll()
        }
        binding.txtAddMethod.setOnClickListener {
            startActivity(Intent(this@AddCreditActivity, AddPaymentMethodActivity::class.java))
        }
        binding.btnAddCard.setOnClickListener {
            startActivity(Intent(this@AddCreditActivity, AddPaymentMethodActivity::class.java))
        }
        lifecycleScope.launch {
            viewModel.topUpData.collect { data ->
                if (topUpAmountAdapter == null || topupAmountSize != data.topUpAmounts.size) {
                    topupAmountSize = data.topUpAmounts.size
                    // One column per amount, no vertical scrolling
                    binding.rcvAmounts.layoutManager = object : GridLayoutManager(
                        this@AddCreditActivity,
                        data.topUpAmounts.size
                    ) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    // On selection, any shown promo error is cleared and non-empty code text is
                    // checked again against the new amount. The applied promo is nulled
                    // synchronously, and checkPromoCode sets it again only if that check later
                    // succeeds.
                    topUpAmountAdapter =
                        PaymentAmountAdapter(null, session) {
                            binding.promoCodeErrorMessage = null
                            if (binding.etPromo.text.isNotEmpty()) {
                                checkPromoCode()
                            }
                            binding.promo = null
                        }
                    binding.rcvAmounts.adapter = topUpAmountAdapter
                }
                topUpAmountAdapter?.setData(data.topUpAmounts)
            }
        }
        binding.switchData.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enableAutoTopUp(isChecked)
        }
        lifecycleScope.launch {
            viewModel.autoTopUpData.collect { data ->
                binding.autoTopUpData = data
                // The auto top-up grid is built once, so its column count comes from the first
                // emission's possibleAmounts. Later emissions only move the selection to
                // data.amount.
                if (autoTopUpAmountAdapter == null) {
                    binding.rcvAutoAmounts.layoutManager = object : GridLayoutManager(
                        this@AddCreditActivity,
                        data.possibleAmounts.size
                    ) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    autoTopUpAmountAdapter =
                        PaymentAmountAdapter(data.possibleAmounts, session) {
                            // The new auto top-up value goes back to the view model, which
                            // re-emits it through autoTopUpData.
                            viewModel.updateAutoTopUpValue(it)
                        }
                    binding.rcvAutoAmounts.adapter = autoTopUpAmountAdapter
                }
                autoTopUpAmountAdapter?.selected = data.amount
                binding.invalidateAll()
            }
        }
        binding.txtViewAllMethods.setOnClickListener {
            val intent = Intent(applicationContext, PaymentOptionsActivity::class.java)
            // Opens the options list with this flag set to false.
            intent.putExtra(
                "SHOULD_SHOW_AUTO_TOP_UP_KEY",
                false
            )
            startActivity(intent)
        }
        binding.etPromo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit drops the applied promo and its error, so a code that has not been checked
            // is never sent with a top-up. The apply flag follows whether the field holds text.
            override fun afterTextChanged(s: Editable?) {
                binding.promoCodeApplyEnabled = binding.etPromo.text.isNotEmpty()
                binding.promoCodeErrorMessage = null
                binding.promo = null
                binding.invalidateAll()
            }
        })
        binding.btnApplyPromo.setOnClickListener{
            // This flag is set here but is not read anywhere on this screen.
            appliedPromoButtonClicked = true
            checkPromoCode()
        }
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnTopup.setOnClickListener {
            binding.root.loading(this)
            // The transaction runs on IO. The success dialog switches to Main, and showError
            // switches to Main itself.
            lifecycleScope.launch(Dispatchers.IO) {
                // A null result means there is nothing to report
                val result = viewModel.makeTransaction(topUpAmountAdapter?.selected,this@AddCreditActivity, binding.promo, customTabLauncher) ?: return@launch
                // Only a success that carries true shows the success dialog, whose callback closes
                // the screen.
                if(result.isSuccess && result.getOrNull() == true) {
                    withContext(Dispatchers.Main) {
                        PaymentResultDialogFragment.display(supportFragmentManager, true) {
                            finish()
                        }
                    }
                }
                if(result.exceptionOrNull() != null) {
                    showError(result.exceptionOrNull()!!.message)
                }
            }
        }
        // The checkbox is reset before its listener is attached, so this reset does not reach the
        // listener or change acceptedTerms.
        binding.checkBoxAccept.isChecked = false
        binding.invalidateAll()
        binding.checkBoxAccept.setOnCheckedChangeListener { _, isChecked ->
            binding.acceptedTerms = isChecked
            binding.invalidateAll()
        }
        binding.txtTerms.setOnClickListener {
            WebViewDialog.display(supportFragmentManager, WebViewDialog.TERMS)
        }
    }

    /**
     * Checks the code typed in the field, with whitespace removed, against the selected top-up
     * amount. On success it stores the returned promo code for makeTransaction. On a rejected code
     * it shows the server message, and on an exception it shows the generic error. Both paths end
     * the loading state.
     */
    fun checkPromoCode() {
        binding.promoCodeErrorMessage = null
        binding.invalidateAll()
        binding.root.loading(this)
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.etPromo.windowToken, 0)
        lifecycleScope.launch {
            // With no amount selected, the code is checked against 0. Only the check runs off the
            // main thread; the views below are touched on Main.
            val result = withContext(Dispatchers.IO) { viewModel.checkPromoCode(binding.etPromo.text.toString().removeAllWhiteSpaces(), topUpAmountAdapter?.selected ?: 0f) }
            if(result.isSuccess) {
                val data = result.getOrThrow()
                // A request can succeed while the code is refused, so data.success decides between
                // applying the promo and showing its message.
                if(data.success) {
                    binding.promo = data.promoCode
                    binding.invalidateAll()
                } else {
                    binding.promoCodeErrorMessage = data.message
                    binding.invalidateAll()
                }
                binding.root.stopLoading(this@AddCreditActivity)
            }
            if(result.exceptionOrNull() != null) {
                binding.promoCodeErrorMessage = resources.getString(R.string.error_occurred)
                binding.invalidateAll()
                binding.root.stopLoading(this@AddCreditActivity)
            }
        }
    }


    /**
     * This is a suspend function that switches to Main itself, so the IO coroutine in the top-up
     * handler can call it directly. A null message falls back to the generic error string.
     */
    suspend fun showError(errorMsg: String?) {
        withContext(Dispatchers.Main) {
            binding.root.stopLoading(this@AddCreditActivity)
            PaymentResultDialogFragment.display(supportFragmentManager, false, errorMsg ?: getString(
                R.string.error_occurred))
        }
    }



    override fun onResume() {
        super.onResume()
        // The screen name is logged as missing_payment_method while no default card is bound.
        Utils.firebaseScreenNameForce(this, if(binding.pm == null) "missing_payment_method" else "add_credit", localClassName)
        // Reloading here means a card added in AddPaymentMethodActivity shows up after returning,
        // through the observer set in onCreate.
        viewModel.refreshPaymentMethods()
    }


}
