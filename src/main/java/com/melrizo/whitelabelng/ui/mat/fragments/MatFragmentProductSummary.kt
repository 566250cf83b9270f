/*
 * A confirmation screen that shows the chosen phone number, provider and product from MatViewModel
 * and lets the user buy the product. Three observers copy each selection into the data binding and
 * force a full rebind. Confirm shows a loading overlay, runs the purchase in a coroutine tied to
 * the fragment, then hides the overlay and opens a result dialog. Cancel and back clear the number
 * or the product in the view model, and the question button opens a help dialog.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.FragmentMatProductSummaryBinding
import com.melrizo.whitelabelng.ui.mat.MatActivity
import com.melrizo.whitelabelng.ui.mat.MatHelpDialogFragment
import com.melrizo.whitelabelng.ui.mat.MatViewModel
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MatFragmentProductSummary: Hilt_MatFragmentProductSummary() {
    lateinit var binding: FragmentMatProductSummaryBinding
    val viewModel: MatViewModel by viewModelsOwner()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mat_product_summary, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null number still rebinds but leaves whatever text txtNumber already held, since the
        // field is only overwritten when a number exists.
        viewModel.selectedPhoneNumber().observe(viewLifecycleOwner) { number ->
            binding.selectedNumber = number
            if (number != null) {
                binding.txtNumber.text = number.internationalPhoneNumber()
            }
            binding.invalidateAll()
        }
        viewModel.selectedMatProvider().observe(viewLifecycleOwner) { provider ->
            binding.selectedProvider = provider
            binding.invalidateAll()
        }
        viewModel.selectedMatProduct().observe(viewLifecycleOwner) { product ->
            binding.selectedProduct = product
            binding.invalidateAll()
        }

        binding.btnConfirm.setOnClickListener {
            binding.root.loading(requireActivity())
            lifecycleScope.launch {
                // Both the success and failure branches stop the overlay before showing the result
                // dialog.
                viewModel.purchaseSelectedProduct()
                    ?.onSuccess { response ->
                        binding.root.stopLoading(requireActivity())
                        MatResultDialogFragment.display(parentFragmentManager, response.status, response.needsActivation()) {
                            // Only success or processing clears the number, and the activity is
                            // finished only when hosted by MatActivity; any other status keeps the
                            // selection in place.
                            if (response.isSuccess || response.isProcessing) {
                                viewModel.removeSelectedNumber()
                                if (requireActivity() is MatActivity) {
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                    ?.onFailure {
                        binding.root.stopLoading(requireActivity())
                        // A failure always reports the fixed status "ERROR" with no activation and
                        // a dismiss callback that does nothing.
                        MatResultDialogFragment.display(parentFragmentManager, "ERROR", false) { }
                    }
            }
        }

        binding.btnCancel.setOnClickListener {
            viewModel.removeSelectedNumber()
        }
        binding.btnBack.setOnClickListener {
            // Back drops only the product, keeping the number and provider selected.
            viewModel.removeSelectedProduct()
        }
        binding.btnQuestion.setOnClickListener {
            MatHelpDialogFragment.display(parentFragmentManager)
        }

    }

}
