/*
 * Shows a dialog that tells the user their balance is too low, with the required top-up amount
 * highlighted inside a localized message. The amount and a result callback come in through the
 * constructor, usually via display, which also shows the dialog. The layout is inflated through
 * data binding, and the title, message and button labels are filled in once the view exists.
 * Either button reports true or false to the callback and then closes the dialog.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogInsuffBalanceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsufficientBalancePopUp(val atLeastTopUp: String = "", val result: (isOk: Boolean) -> Unit = {}) :
    Hilt_InsufficientBalancePopUp() {
    // Assigned in onCreateView and first read in onViewCreated, so it must not be touched before
    // the view is created.
    private lateinit var binding: DialogInsuffBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its amount and callback, so it is closed.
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
            R.layout.dialog_insuff_balance,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = resources.getString(R.string.insufficient_balance)
        val myString = resources.getString(R.string.insufficient_balance_desc)
        // The description holds a "%_%" placeholder where the highlighted amount goes
        val parts = myString.split("%_%")
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(parts[0])
        spannableStringBuilder.append(atLeastTopUp)
        // The colour covers only the inserted amount: if parts[0] is 9 characters and the amount
        // is "500", the span runs from 9 to 12.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_primary)),
            parts[0].length,
            parts[0].length + atLeastTopUp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(parts[1])
        binding.txtMsg.text = spannableStringBuilder
        // OkBTN
        binding.black = resources.getString(R.string.mat_topup_now)
        binding.red = resources.getString(R.string.cancel)
        // Pushes the newly set binding variables to the views right away.
        binding.invalidateAll()
        binding.btnBlack.setOnClickListener {
            // The callback runs before dismiss, so it gets the answer while the dialog is still
            // attached.
            result(true)
            dismiss()
        }
        binding.btnRed.setOnClickListener {
            result(false)
            dismiss()
        }
    }

    companion object {
        private const val TAG = "insufficientBalancePopUp"
        /**
         * Creates the dialog with the amount and callback, shows it under TAG and returns it so
         * the caller can keep a reference.
         */
        fun display(
            fragmentManager: FragmentManager, atLeastTopUp: String,
            result: (isOk: Boolean) -> Unit
        ): InsufficientBalancePopUp {
            val exampleDialog = InsufficientBalancePopUp(atLeastTopUp, result)
            exampleDialog.show(fragmentManager, TAG)
            return exampleDialog
        }
    }
}
