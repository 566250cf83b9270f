/*
 * Shows a slide-up dialog of help content from a data-binding layout, with a close button that
 * dismisses it. Callers open it through display, which creates the fragment, shows it under a
 * fixed tag and returns it. The layout is inflated in onCreateView. The click listener is attached
 * in onViewCreated, after the binding exists.
 */
package com.melrizo.whitelabelng.ui.mat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.MatHelpDialogBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

class MatHelpDialogFragment : SlideUpDialogFragment() {

    private lateinit var binding: MatHelpDialogBinding

    companion object {
        private const val TAG = "matHelpDialog"

        fun display(fragmentManager: FragmentManager): MatHelpDialogFragment {
            val fragment = MatHelpDialogFragment()
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.mat_help_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
