/*
 * Shows the current phone number, provider and product choices from MatViewModel in the
 * activity_mat layout. It resets all three to null each time the view is created. onCreateView
 * inflates the binding first, then clears the selections, then registers observers that copy each
 * new value into the binding so the layout redraws.
 */
package com.melrizo.whitelabelng.ui.fragments.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityMatBinding
import com.melrizo.whitelabelng.ui.mat.MatViewModel
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendFragment : Hilt_SendFragment() {

    private lateinit var binding: ActivityMatBinding
    private val viewModel: MatViewModel by viewModelsOwner()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_mat, container, false)
        // Resets the shared selections on every view creation, so choices made before are not
        // carried into this screen.
        clearOldUserSelectedData()
        checkIntent()
        setLiveDataObservers()
        return binding.root
    }

    private fun clearOldUserSelectedData() {
        viewModel.setPhoneNumber(null)
        viewModel.setMatProvider(null)
        viewModel.setMatProduct(null)
    }

    private fun setLiveDataObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel.selectedPhoneNumber().observe(viewLifecycleOwner, { value ->
            binding.selectedPhoneNumber = value
            binding.invalidateAll()
        })
        viewModel.selectedMatProvider().observe(viewLifecycleOwner, { value ->
            binding.selectedProvider = value
            binding.invalidateAll()
        })
        viewModel.selectedMatProduct().observe(viewLifecycleOwner, { value ->
            binding.selectedProduct = value
            binding.invalidateAll()
        })
    }

    private fun checkIntent() {
    }
}
