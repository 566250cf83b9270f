/*
 * Shows the user's saved payment cards and auto top-up settings, both driven by a shared
 * PaymentViewModel. The screen starts in a loading state and then renders each card list and
 * top-up state the view model emits. Tapping a card opens a menu, and the chosen action goes back
 * to the view model as a default or delete request. Each resume re-reads the launch extra and asks
 * for a fresh card list, so coming back from AddPaymentMethodActivity shows the new cards.
 */
package com.melrizo.whitelabelng.ui.payment.paymentoptions

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityPaymentOptionsBinding
import com.melrizo.whitelabelng.ui.payment.PaymentViewModel
import com.melrizo.whitelabelng.ui.payment.addpaymentmethod.AddPaymentMethodActivity
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.PaymentAmountAdapter
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentOptionsActivity : Hilt_PaymentOptionsActivity() {

    @Inject
    lateinit var session: Session

    private val viewModel: PaymentViewModel by with(Utils) { viewModelsOwner<PaymentViewModel>() }

    private lateinit var binding: ActivityPaymentOptionsBinding
    /**
     * Built only on the first auto top-up emission and then reused, so later emissions change only
     * its selection.
     */
    private var autoTopUpAmountAdapter: PaymentAmountAdapter? = null

    companion object {
        /**
         * Intent extra read in onResume; when it is absent the top-up section is shown, since the
         * default is true.
         */
        const val SHOULD_SHOW_AUTO_TOP_UP_KEY = "SHOULD_SHOW_AUTO_TOP_UP_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_options)
        // The loading overlay stays until the first card-list emission; hasPaymentOptions starts
        // as true so the empty state is not shown while waiting.
        binding.root.loading(this, true)
        binding.apply {
            hasPaymentOptions = true
            invalidateAll()
        }

        binding.btnAddCard.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AddPaymentMethodActivity::class.java
                )
            )
        }

        viewModel.paymentMethodsData.observe(this) {
            // Null data, a null card list and an empty list all count as no options, so an
            // emission with zero cards switches the layout to its empty state.
            val hasOptions = !it?.customerCards.isNullOrEmpty()

            binding.apply {
                hasPaymentOptions = hasOptions
                invalidateAll()
            }
            binding.root.stopLoading(this)

            // A new adapter replaces the old one on every emission, holding the latest card list.
            binding.rcvMethods.adapter = PaymentOptionsAdapter(it.customerCards) { paymentMethod ->
                if (paymentMethod != null) {
                    // Taps that pass null are ignored. The dialog returns an action string, and
                    // only "action_def" and "action_del" reach the view model; any other value
                    // does nothing.
                    PaymentOptionMenuDialogFragment.display(
                        supportFragmentManager,
                        paymentMethod
                    ) { action ->
                        when (action) {
                            "action_def" -> {
                                viewModel.makePaymentMethodDefault(paymentMethod)
                            }
                            "action_del" -> {
                                viewModel.deletePaymentMethod(paymentMethod)
                            }
                        }
                    }
                }
            }
        }

        // The resulting state comes back through autoTopUpData below rather than being set here.
        binding.switchData.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enableAutoTopUp(isChecked)
        }

        // Collection runs in lifecycleScope, so it continues until the activity is destroyed,
        // including while it is stopped.
        lifecycleScope.launch {
            viewModel.autoTopUpData.collect {
                binding.autoTopUpData = it

                // The span count is the number of amounts in the first emission, so four amounts
                // give four columns in one row.
                if (autoTopUpAmountAdapter == null) {
                    // One column per amount, laid out in a single non-scrolling row
                    binding.rcvAutoAmounts.layoutManager =
                        object : GridLayoutManager(
                            this@PaymentOptionsActivity,
                            it.possibleAmounts.size
                        ) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                    autoTopUpAmountAdapter = PaymentAmountAdapter(
                        it.possibleAmounts,
                        session
                    ) { amount ->
                        viewModel.updateAutoTopUpValue(amount)
                    }
                    binding.rcvAutoAmounts.adapter = autoTopUpAmountAdapter
                }
                autoTopUpAmountAdapter?.selected = it.amount
                binding.invalidateAll()
            }
        }

        binding.txtAddMethod.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AddPaymentMethodActivity::class.java
                )
            )
        }

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses hasPaymentOptions as it is at resume time, which may still be the initial true if
        // no card list has arrived yet.
        Utils.firebaseScreenNameForce(
            this,
            if (binding.hasPaymentOptions == true) "add_credit" else "missing_payment_method",
            localClassName
        )
        binding.apply {
            shouldShowAutoTopup = intent.getBooleanExtra(SHOULD_SHOW_AUTO_TOP_UP_KEY, true)
            invalidateAll()
        }
        viewModel.refreshPaymentMethods()
    }
}
