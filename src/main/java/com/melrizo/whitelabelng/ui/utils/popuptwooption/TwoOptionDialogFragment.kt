/*
 * Shows a slide-up dialog with an optional title and message and two buttons, and reports the
 * tapped button to the caller as an Option. Callers go through display, which builds the fragment
 * with its texts and callback as constructor values and shows it under a fixed tag. onCreateView
 * inflates the data-bound layout, and onViewCreated then copies the texts into the binding and
 * wires both buttons. Each button reports its choice and then closes the dialog.
 */
package com.melrizo.whitelabelng.ui.utils.popuptwooption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogTwoOptionsBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which the
 * fragment framework uses when it recreates the dialog; such a copy has empty texts and a no-op
 * result.
 */
class TwoOptionDialogFragment(
    val title: String? = null,
    val message: String? = null,
    private val blackOption: String = "",
    private val redOption: String = "",
    private val bottomTextRed: Boolean = false,
    val result: (Option) -> Unit = {}
) : SlideUpDialogFragment() {
    companion object {
        private val TAG = "twoOptionDialogFragment"
        fun display(
            fragmentManager: FragmentManager,
            title: String?,
            message: String?,
            blackOption: String,
            redOption: String,
            bottomTextRed: Boolean,
            result: (Option) -> Unit
        ): TwoOptionDialogFragment {
            val dialog = TwoOptionDialogFragment(title, message, blackOption, redOption, bottomTextRed, result)
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    // Set in onCreateView and read in onViewCreated, which the lifecycle calls after it; reading
    // it earlier throws UninitializedPropertyAccessException.
    private lateinit var binding: DialogTwoOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its texts and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<DialogTwoOptionsBinding>(
            inflater,
            R.layout.dialog_two_options,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = title
        binding.message = message
        binding.black = blackOption
        binding.red = redOption
        binding.bottomTextRed = bottomTextRed
        // Marks every binding expression dirty so the values just set are applied on the next
        // rebind.
        binding.invalidateAll()
        binding.btnBlack.setOnClickListener {
            // The choice is reported before dismiss is called, so the callback runs while the
            // dialog is still shown; the black button reports BLACK and the red one RED.
            result.invoke(Option.BLACK)
            dismiss()
        }
        binding.btnRed.setOnClickListener {
            result.invoke(Option.RED)
            dismiss()
        }
    }
}
