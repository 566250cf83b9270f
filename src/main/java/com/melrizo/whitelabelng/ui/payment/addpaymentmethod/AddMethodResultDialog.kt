/*
 * Shows a slide-up dialog with a message about adding a payment method, and runs the caller's
 * callback when its single button is tapped. Callers use display, which builds the dialog with the
 * message and callback and shows it under a fixed tag. The view is inflated in onCreateView and
 * filled in onViewCreated, which needs binding to be set first.
 */
package com.melrizo.whitelabelng.ui.payment.addpaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogAddPaymentMethodResultBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment
import com.melrizo.whitelabelng.ui.utils.Utils

class AddMethodResultDialog(
    message: String? = null,
    val ok: () -> Unit = {}
) : SlideUpDialogFragment() {
    // The constructor's message is passed through Utils.tryExtractMessageForPayment once, when the
    // dialog is built. It is copied into the binding only in onViewCreated, so setting it after
    // the view exists does not change the screen.
    var message = Utils.tryExtractMessageForPayment(message)

    companion object {
        private const val TAG = "addMethodResultDialog"

        fun display(
            fragmentManager: FragmentManager,
            message: String? = null,
            ok: () -> Unit
        ): AddMethodResultDialog {
            val mDialog = AddMethodResultDialog(message, ok)
            mDialog.show(fragmentManager, TAG)
            return mDialog
        }
    }

    private lateinit var binding: DialogAddPaymentMethodResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its message and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_add_payment_method_result,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message = message
        binding.txtDefault.setOnClickListener {
            // ok runs before dismiss, so the callback runs while the dialog is still showing.
            ok()
            dismiss()
        }
        // invalidateAll makes the binding evaluate all its expressions again, so the message set
        // above is applied.
        binding.invalidateAll()
    }
}
