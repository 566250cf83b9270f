/*
 * Dialog for editing the e-mail stored through SettingsViewModel. While the view is shown, each
 * value from analyticsConfigFlow refills the field. Save checks the input, passes it to setEmail
 * and closes the dialog. A rejected address shows the bad_email message, and any later edit of the
 * field clears it.
 */
package com.melrizo.whitelabelng.ui.fragments.profile

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.EditProfileDialogBinding
import com.melrizo.whitelabelng.ui.settings.SettingsViewModel
import com.melrizo.whitelabelng.ui.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditProfileDialogFragment : Hilt_EditProfileDialogFragment() {
    companion object {
        private const val TAG = "editProfileDialogFragment"

        /**
         * Creates the dialog, shows it under TAG and returns the instance to the caller.
         */
        fun display(fragmentManager: FragmentManager): EditProfileDialogFragment {
            val editProfileDialogFragment = EditProfileDialogFragment()
            editProfileDialogFragment.show(fragmentManager, TAG)
            return editProfileDialogFragment
        }
    }

    private lateinit var binding: EditProfileDialogBinding
    private val viewModel: SettingsViewModel by with(Utils) { viewModelsOwner<SettingsViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false, because the dialog attaches the root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_profile_dialog, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission overwrites the field, so text typed before an emission arrives is
        // replaced; setText also fires the TextWatcher, which clears any error message.
        lifecycleScope.launch {
            viewModel.analyticsConfigFlow().collect { analyticsConfig ->
                binding.email = analyticsConfig.email
                binding.etEmail.setText(analyticsConfig.email)
                binding.invalidateAll()
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Hides the soft keyboard once the field loses focus.
        binding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(v)
            }
        }

        binding.btnSave.setOnClickListener {
            val email = binding.etEmail.text.toString()
            // An empty field passes checkEmail, so saving it calls setEmail("") and closes the
            // dialog.
            if (checkEmail(email)) {
                viewModel.setEmail(email)
                dismiss()
            } else {
                // The error stays visible until the next text change runs afterTextChanged.
                binding.message = resources.getString(R.string.bad_email)
                binding.invalidateAll()
            }
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any edit removes the error shown after a failed save.
                binding.message = null
                binding.invalidateAll()
            }
        })

        binding.imgClear.setOnClickListener {
            // Clearing the text fires afterTextChanged, which also removes any error message.
            binding.etEmail.setText("")
        }
    }

    // An empty address is accepted; otherwise it has to look like an e-mail address.
    private fun checkEmail(email: String?): Boolean =
        email.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Asks the InputMethodManager to hide the keyboard for the window that holds the given view,
     * with no flags.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
    }
}
