/*
 * Shows a slide-up dialog with two buttons and reports the user's choice through a Boolean
 * callback. The discard button sends true and the OK button sends false. Both buttons close the
 * dialog before calling the callback, so the caller acts once the dialog is already closing.
 * Callers create it through display, which shows it under a fixed tag.
 */
package com.melrizo.whitelabelng.ui.payment.addpaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogBackBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

class BackClickedDialog(
    val discard: (Boolean) -> Unit = {}
) : SlideUpDialogFragment() {
    companion object {
        private const val TAG = "backClickedDialog"
        fun display(
            fragmentManager: FragmentManager,
            discard: (Boolean) -> Unit
        ): BackClickedDialog {
            val mDialog = BackClickedDialog(discard)
            mDialog.show(fragmentManager, TAG)
            return mDialog
        }
    }

    private lateinit var binding: DialogBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its callback, so it is closed.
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
            R.layout.dialog_back,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false tells the caller that the OK button was chosen rather than discard.
        binding.txtOk.setOnClickListener {
            dismiss()
            discard(false)
        }
        binding.txtDiscard.setOnClickListener {
            dismiss()
            discard(true)
        }
    }
}
