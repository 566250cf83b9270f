/*
 * Shows a slide-up menu of actions for one PaymentMethod and reports the chosen action to the
 * caller as a string. display builds the menu with the method and callback and shows it under a
 * fixed tag. Tapping the "default" or "delete" entry sends ACTION_DEFAULT or ACTION_DELETE and
 * then closes the menu. Tapping viewClick only closes the menu and sends nothing. The "default"
 * entry appears only when the method exists and is not already the default.
 */
package com.melrizo.whitelabelng.ui.payment.paymentoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.payment.api.models.PaymentMethod
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogPaymentOptionsMenuBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

class PaymentOptionMenuDialogFragment(
    private val pm: PaymentMethod? = null,
    private val action: (String) -> Unit = {}
) : SlideUpDialogFragment() {

    companion object {
        private const val TAG = "paymentOptionMenuDialogFragment"
        fun display(
            fragmentManager: FragmentManager,
            pm: PaymentMethod,
            action: (String) -> Unit
        ): PaymentOptionMenuDialogFragment {
            val popUp = PaymentOptionMenuDialogFragment(pm, action)
            popUp.show(fragmentManager, TAG)
            return popUp
        }

        /**
         * These two constants are the only values this menu ever passes to action, so callers
         * should compare against them.
         */
        const val ACTION_DEFAULT = "action_def"
        const val ACTION_DELETE = "action_del"
    }

    private lateinit var binding: DialogPaymentOptionsMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its payment method and callback, so it is closed.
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
            R.layout.dialog_payment_options_menu,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method is bound first, and invalidateAll then makes the layout's expressions read
        // it.
        binding.pm = pm
        binding.invalidateAll()
        binding.viewClick.setOnClickListener {
            dismiss()
        }
        // The check is true only when pm is not null and isDefault is false. A null pm gives null,
        // not false, so the entry is hidden in that case too.
        if (pm?.isDefault == false) {
            binding.txtDefault.setOnClickListener {
                action(ACTION_DEFAULT)
                dismiss()
            }
        } else {
            // The separator is hidden along with the entry, so no stray divider is left behind.
            binding.txtDefaultSeperator.visibility = View.GONE
            binding.txtDefault.visibility = View.GONE
        }
        binding.txtDelete.setOnClickListener {
            action(ACTION_DELETE)
            dismiss()
        }
    }
}
