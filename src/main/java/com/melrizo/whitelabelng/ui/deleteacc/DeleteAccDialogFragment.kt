/*
 * Shows a dialog in which the user confirms account deletion by sliding a control. Completing the
 * slide shows a loading indicator on the root view. A coroutine on the IO dispatcher then calls
 * SettingsViewModel.deleteAccount, clears the indicator and dismisses the dialog. The close button
 * dismisses it without deleting.
 */
package com.melrizo.whitelabelng.ui.deleteacc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DeleteaccDialogBinding
import com.melrizo.whitelabelng.ui.settings.SettingsViewModel
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.slidetoaction.SlideToActView
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeleteAccDialogFragment : Hilt_DeleteAccDialogFragment() {

    companion object {
        private const val TAG = "deleteAccDialog"

        /**
         * Creates the dialog, shows it under the fixed tag and returns it so callers can keep a
         * reference.
         */
        fun display(fragmentManager: FragmentManager): DeleteAccDialogFragment {
            val fragment = DeleteAccDialogFragment()
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: DeleteaccDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.deleteacc_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }

        binding.staDelete.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                // The indicator is shown before the coroutine starts, so it appears as soon as the
                // slide ends; stopLoading runs only after deleteAccount returns.
                binding.root.loading(requireActivity())
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.deleteAccount()
                    binding.root.stopLoading(requireActivity())
                    dismiss()
                }
            }
        }
    }
}
