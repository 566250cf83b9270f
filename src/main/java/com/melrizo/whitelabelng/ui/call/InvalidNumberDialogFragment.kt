/*
 * Shows a slide-up dialog about an invalid number, whose single button closes it and then runs an
 * optional callback. display builds the fragment, shows it under a fixed tag and returns it
 * whether or not showing succeeded.
 */
package com.melrizo.whitelabelng.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogInvalidNumberBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

class InvalidNumberDialogFragment(
    private val dismissed:(() -> Unit)? = null
) : SlideUpDialogFragment() {

    private lateinit var binding: DialogInvalidNumberBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base call is discarded; only the data-bound layout below is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_invalid_number,
            container,
            false
        )
        binding.txtDefault.setOnClickListener {
            dismiss()
            // The callback runs after dismiss() is requested, and in this code only from this
            // button.
            dismissed?.invoke()
        }
        return binding.root
    }


    companion object {
        private const val TAG = "paymentResultDialogFragment"
        fun display(
            fragmentManager: FragmentManager,
            dismissed:(() -> Unit)? = null) : InvalidNumberDialogFragment{
            val successDialogFragment = InvalidNumberDialogFragment(dismissed)
            try {
                successDialogFragment.show(fragmentManager, TAG)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return successDialogFragment
        }
    }
}
