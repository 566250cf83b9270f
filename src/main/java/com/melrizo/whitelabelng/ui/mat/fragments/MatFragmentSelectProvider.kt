/*
 * Shows the phone number picked earlier and the MAT providers offered for it, both read from the
 * MatViewModel obtained through viewModelsOwner, and hands the tapped provider back to that view
 * model. The back button and the change link both only call removeSelectedNumber. The providers
 * observer tells three states apart: null means still loading, so it shows a spinner and clears
 * the list. An empty list sets hasProviders to false, and a non-empty list gets a fresh adapter.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrizo.mat.models.MatProvider
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.FragmentMatSelectProviderBinding
import com.melrizo.whitelabelng.ui.mat.MatHelpDialogFragment
import com.melrizo.whitelabelng.ui.mat.MatViewModel
import com.melrizo.whitelabelng.ui.mat.fragments.adapters.MatProvidersAdapter
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatFragmentSelectProvider : Hilt_MatFragmentSelectProvider() {
    /**
     * Assigned in onCreateView; the listeners and observers set up in onViewCreated rely on it
     * already being set.
     */
    private lateinit var binding: FragmentMatSelectProviderBinding

    private val viewModel: MatViewModel by viewModelsOwner()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMatSelectProviderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener { viewModel.removeSelectedNumber() }
        binding.btnQuestion.setOnClickListener {
            MatHelpDialogFragment.display(parentFragmentManager)
        }

        binding.txtChange.setOnClickListener {
            viewModel.removeSelectedNumber()
        }

        viewModel.selectedPhoneNumber().observe(viewLifecycleOwner) {
            binding.selectedNumber = it
            // The number text is only written for a non-null value, so clearing the selection
            // leaves the previous text in the view.
            if (it != null) {
                binding.txtNumber.text = it.internationalPhoneNumber()
            }
            binding.invalidateAll()
        }

        viewModel.availableMatProviders.observe(viewLifecycleOwner) {
            Log.e("FSP", "observable kicked; it is $it")
            if(it == null) {
                binding.root.loading(requireActivity())
                binding.hasProviders = true
                // Dropping the adapter while loading keeps an earlier provider list from showing
                // under the spinner.
                binding.rvMatProviders.adapter = null
            }

            it?.let {
                binding.root.stopLoading(requireActivity())
                if(it.isEmpty()) {
                    binding.hasProviders = false
                    binding.invalidateAll()
                }
                else {
                    binding.hasProviders = true
                    binding.invalidateAll()
                    // A new adapter is built for each emission, and each tap on a row passes that
                    // provider to setMatProvider.
                    binding.rvMatProviders.adapter =
                        MatProvidersAdapter(it) { provider ->
                            viewModel.setMatProvider(provider)
                        }
                }
            }
        }
    }

}
