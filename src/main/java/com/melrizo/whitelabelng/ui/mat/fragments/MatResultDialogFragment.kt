/*
 * Shows the result of a MAT transaction as a dialog, with the status, activation flag and optional
 * callback passed through the constructor rather than fragment arguments. display turns a raw
 * status string into a MatTransactionStatus and shows the dialog under a fixed tag. Constructor
 * values do not survive recreation, so onCreate dismisses any instance rebuilt from saved state.
 * One button runs the callback and closes the dialog; the other stores a preference flag and sends
 * the user to recents through NavActivity.instance.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.core.module_interface.Core
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogMatResultBinding
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MatResultDialogFragment(val status: MatTransactionStatus = MatTransactionStatus.ERROR, val needsActivation: Boolean = false, val callback: (() -> Unit)? = null): Hilt_MatResultDialogFragment() {
    @Inject
    lateinit var core: Core

    private lateinit var binding: DialogMatResultBinding

    companion object {
        private const val TAG = "matResultDialogFragment"

        /**
         * A null or unknown status string becomes ERROR; for example "PROCESSING" yields PENDING
         * and "DONE" yields ERROR.
         */
        fun display(fragmentManager: FragmentManager, status: String?, hasActivation: Boolean, callback: (() -> Unit)? = null): MatResultDialogFragment {
            return MatResultDialogFragment(MatTransactionStatus.fromStringOrDefault(status), hasActivation, callback).apply {
                show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its status and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_mat_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.status = status
        binding.hasActivation = needsActivation
        // Marks every binding expression dirty so the layout re-evaluates with the new status and
        // activation values.
        binding.invalidateAll()

        binding.txtDefault.setOnClickListener {
            // The dialog is dismissed even when no callback was given.
            callback?.let { it() }
            dismiss()
        }

        binding.txtGoToRecents.setOnClickListener {
            core.sharedPreferences.edit()
                .putBoolean("showImtuOnLoad", true)
                .apply()

            // go to recents
            if(requireActivity() is NavActivity) {
                NavActivity.instance?.goToRecents()
            }
            else {
                // Outside NavActivity the current activity is finished first, then navigation goes
                // through the static NavActivity.instance, which does nothing when that instance
                // is null.
                requireActivity().finish()
                NavActivity.instance?.goToRecents(true)
            }

            dismiss()
        }
    }
}
