/*
 * Shows a dialog with a message, runs a caller-supplied callback and closes when the user taps
 * either the background view or the black button. The message and callback come through the
 * constructor rather than fragment arguments. display() builds the dialog, shows it under a fixed
 * tag and returns it.
 */
package com.melrizo.whitelabelng.ui.freecredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogFreeCreditSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreeCreditRewardDialogFragment(val message: String = "", val onDismiss: () -> Unit = {}) :
    Hilt_FreeCreditRewardDialogFragment() {

    private lateinit var binding: DialogFreeCreditSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its message and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_free_credit_success, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both tap targets run onDismiss before dismiss. Closing by back press does not go through
        // these listeners, so it does not call onDismiss.
        binding.viewClick.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }
        binding.btnBlack.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }
        // The message is set after inflation, and invalidateAll makes the binding refresh so the
        // text appears.
        binding.message = message
        binding.invalidateAll()
    }


    companion object {
        private const val TAG = "freeCreditRewardDialogFragment"

        fun display(
            fragmentManager: FragmentManager,
            message: String,
            onDismiss: () -> Unit
        ): FreeCreditRewardDialogFragment {
            val freeCreditRewardDialogFragment =
                FreeCreditRewardDialogFragment(message, onDismiss)
            // show commits the fragment transaction without running it at once, so the returned
            // instance may not be attached yet when the caller gets it.
            freeCreditRewardDialogFragment.show(fragmentManager, TAG)
            return freeCreditRewardDialogFragment
        }
    }
}
