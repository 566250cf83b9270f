/*
 * Slide-up dialog that reports a payment outcome. The success flag picks the look, an optional
 * message is shown, and an optional callback runs when the user taps the button, just before the
 * dialog closes. The message passes through Utils.tryExtractMessageForPayment when the dialog is
 * built, so the view shows that result and not the raw text. The outcome is held only in
 * constructor properties, and nothing stores it in the fragment's arguments or saved state.
 */
package com.melrizo.whitelabelng.ui.payment.paymenttransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogPaymentResultBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment
import com.melrizo.whitelabelng.ui.utils.Utils

class PaymentResultDialogFragment(val success: Boolean = false, var message: String? = null, val callback: (() -> Unit)? = null): SlideUpDialogFragment() {

    private lateinit var binding: DialogPaymentResultBinding

    init {
        this.message = Utils.tryExtractMessageForPayment(this.message)
    }

    companion object {
        private const val TAG = "paymentResultDialogFragment"

        fun display(fragmentManager: FragmentManager, success: Boolean, message: String? = null, callback: (() -> Unit)? = null): PaymentResultDialogFragment {

            val instance = PaymentResultDialogFragment(success, message, callback)

            // show can throw IllegalStateException, for example once the host has saved its state.
            // The error is printed, and the instance is returned even though it was never shown.
            try {
                instance.show(fragmentManager, TAG)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its result and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_payment_result,container,false)

        // With a null message the binding's message variable is not set.
        message?.let {
            binding.message = it
            binding.invalidateAll()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.success = success
        binding.invalidateAll()

        binding.txtDefault.setOnClickListener {
           callback?.invoke()
            dismiss()
        }
    }

}
