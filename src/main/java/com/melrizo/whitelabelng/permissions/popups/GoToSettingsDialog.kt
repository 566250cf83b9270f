/*
 * Shows a slide-up dialog with a description and reports the user's choice through two callbacks.
 * display builds the dialog and shows it under a fixed tag. onCreateView inflates the layout, and
 * onViewCreated fills in the text and wires the clicks. Going to settings calls the first
 * callback, while cancelling or tapping viewClick calls the second, and each path closes the
 * dialog afterwards.
 */
package com.melrizo.whitelabelng.permissions.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogGoToSettingsBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

class GoToSettingsDialog(val desc: String = "",
                         val goToSettingsCallback: () -> Unit = {},
                         val cancelCallback: () -> Unit = {}) : SlideUpDialogFragment() {

    // Set in onCreateView, which the fragment runs before onViewCreated reads it.
    private lateinit var binding: DialogGoToSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its description and callbacks, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_go_to_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.desc = desc
        // Marks every binding expression dirty so the layout picks up the description.
        binding.invalidateAll()

        binding.btnGoSettings.setOnClickListener {
            goToSettingsCallback()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            cancelCallback()
            dismiss()
        }

        // A tap on viewClick is handled the same as pressing cancel.
        binding.viewClick.setOnClickListener {
            cancelCallback()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "goToSettingsDialog"

        /**
         * Arguments go straight into constructor fields rather than a Bundle, which is why
         * onCreate closes any restored copy.
         */
        fun display(desc: String, fragmentManager: FragmentManager,
                    goToClick: () -> Unit,
                    noThanksClick: () -> Unit): GoToSettingsDialog {
            val dialog =
                    GoToSettingsDialog(desc, goToClick, noThanksClick)
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }


}
