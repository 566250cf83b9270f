/*
 * Collects card details on one screen and asks the shared payment view model to save them.
 * onCreate builds the redirect custom tab launcher and the layout binding, and onResume then
 * attaches the field watchers and click handlers. A save shows a loading state and calls
 * trySaveCard on the IO dispatcher. On success it refreshes payment methods and closes the screen;
 * on failure it turns known error messages into localized dialogs.
 */
package com.melrizo.whitelabelng.ui.payment.addpaymentmethod

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.calnedor.sdk.ui.threeds.PO3DSRedirectCustomTabLauncher
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityAddPaymentMethodBinding
import com.melrizo.whitelabelng.ui.payment.PaymentViewModel
import com.melrizo.whitelabelng.ui.utils.CreditCardExpiryTextWatcher
import com.melrizo.whitelabelng.ui.utils.CreditCardNumberTextWatcher
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AddPaymentMethodActivity : Hilt_AddPaymentMethodActivity() {

	lateinit var binding: ActivityAddPaymentMethodBinding
	lateinit var customTabLauncher: PO3DSRedirectCustomTabLauncher
	private val viewModel: PaymentViewModel by with(Utils) { viewModelsOwner<PaymentViewModel>() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Created once here, not in onResume, so every save attempt gets the same launcher
		// instance.
		customTabLauncher = PO3DSRedirectCustomTabLauncher.create(this)

		binding =
			DataBindingUtil.setContentView(this, R.layout.activity_add_payment_method)

	}

	override fun onResume() {
		super.onResume()

		Utils.firebaseScreenNameForce(this, "add_payment_method", this.localClassName)

		//change card number
		binding.etCardNumber.addTextChangedListener(CreditCardNumberTextWatcher(binding.etCardNumber))

		//change card exp
		binding.etCardExp.addTextChangedListener(CreditCardExpiryTextWatcher(binding.etCardExp))

		// Hides the keyboard once the CVV holds at least three characters: "12" keeps it open and
		// "123" closes it. A null Editable counts as length 0.
		binding.etCardCvv.addTextChangedListener(object : android.text.TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				if ((s?.length ?: 0) >= 3) {
					hideKeyboard(binding.root)
				}
			}
		})

		binding.imgBack.setOnClickListener {
			// The activity closes only when the dialog reports true; false leaves the form as it
			// is.
			BackClickedDialog.display(supportFragmentManager){ backClicked ->
				if (backClicked){
					finish()
				}
			}
		}

		binding.btnSaveCard.setOnClickListener {

			binding.root.loading(this)

			// The save runs off the main thread, so each view update below is wrapped in
			// withContext(Dispatchers.Main).
			lifecycleScope.launch(Dispatchers.IO) {

				val results = viewModel.trySaveCard(
					binding.etCardName.text.toString(),
					binding.etCardNumber.text.toString(),
					binding.etCardExp.text.toString(),
					binding.etCardCvv.text.toString(),
					this@AddPaymentMethodActivity,
					customTabLauncher
				)

				if (results.isSuccess){
					results.getOrThrow()

					withContext(Dispatchers.Main) {
						binding.root.loading(this@AddPaymentMethodActivity, true)

						// The list is refreshed before finish so the screen returned to can
						// already show the new card.
						viewModel.refreshPaymentMethodsSuspend()

						finish()
					}
				}

				// exceptionOrNull is null on success, so this block runs only for a failed result.
				results.exceptionOrNull()?.let { error ->

					withContext(Dispatchers.Main){

						binding.root.stopLoading(this@AddPaymentMethodActivity)

						// Only these exact message strings get localized text; any other message,
						// null included, goes to the dialog as it is.
						when (error.message) {
							"number format wrong" ->
								AddMethodResultDialog.display(supportFragmentManager, resources.getString(R.string.invalid_card_number)){}

							"expiry format wrong" ->
								AddMethodResultDialog.display(supportFragmentManager, resources.getString(R.string.invalid_card_exp)){}

							"cvv format wrong" ->
								AddMethodResultDialog.display(supportFragmentManager, resources.getString(R.string.invalid_card_cvv)){}

							"name format wrong" ->
								AddMethodResultDialog.display(supportFragmentManager, resources.getString(R.string.invalid_card_name)){}

							else ->
								AddMethodResultDialog.display(supportFragmentManager, error.message){}
						}
					}
				}
			}

		}
	}

	/**
	 * Uses the window token of the given view, so that view must be attached to a window.
	 */
	fun hideKeyboard(view: View) {
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(view.windowToken, 0)
	}
}
