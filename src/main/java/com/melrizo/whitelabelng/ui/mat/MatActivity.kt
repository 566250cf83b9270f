/*
 * Hosts a screen whose data-binding layout shows a selected phone number, provider and product,
 * all held by a shared view model. On a fresh start it first clears those three selections. It
 * then applies any phone number passed in the launching intent. Last, it observes the three
 * LiveData values and pushes each new value into the binding. Each resume also starts a contacts
 * fetch on the IO dispatcher.
 */
package com.melrizo.whitelabelng.ui.mat

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ActivityMatBinding
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MatActivity : Hilt_MatActivity() {

    private lateinit var binding: ActivityMatBinding
    private val viewModel by viewModelsOwner<MatViewModel>()
    @Inject lateinit var numberUtils: NumberUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mat)
        // Skipped when the activity is recreated, so a rotation keeps the current selections.
        // Clearing runs before checkIntent so the number from the intent is not wiped.
        if (savedInstanceState == null) {
            clearOldUserSelectedData()
        }
        checkIntent()
        setLiveDataObservers()
    }

    private fun clearOldUserSelectedData() {
        viewModel.setPhoneNumber(null)
        viewModel.setMatProvider(null)
        viewModel.setMatProduct(null)
    }

    private fun checkIntent() {
        if (intent.hasExtra(EXTRA_PHONE_NUMBER)) {
            // MatUtils.afterIntro writes this extra as a Serializable, and the cast expects a
            // PhoneNumber.
            viewModel.setPhoneNumber(intent.getSerializableExtra(EXTRA_PHONE_NUMBER) as PhoneNumber)
        }
    }

    private fun setLiveDataObservers() {

        viewModel.selectedPhoneNumber().observe(this) {
            binding.selectedPhoneNumber = it
            binding.invalidateAll()
        }

        viewModel.selectedMatProvider().observe(this) {
            binding.selectedProvider = it
            binding.invalidateAll()
        }

        viewModel.selectedMatProduct().observe(this) {
            binding.selectedProduct = it
            binding.invalidateAll()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            numberUtils.getContactsList()
        }
    }
}
