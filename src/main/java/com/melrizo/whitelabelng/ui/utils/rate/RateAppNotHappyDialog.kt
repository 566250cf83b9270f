/*
 * This is the second step of the rating flow: a slide-up dialog with Later and Feedback buttons
 * that reports the tap as a NotHappyResult and then closes. display builds the instance with the
 * callback as a constructor value and shows it. The layout is inflated in onCreateView, and the
 * buttons are wired in onViewCreated.
 */
package com.melrizo.whitelabelng.ui.utils.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogRateAppNotHappyBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

/**
 * The default no-op callback gives Kotlin a no-argument constructor for the framework's
 * recreation, and the check in onCreate closes such a copy.
 */
class RateAppNotHappyDialog(
    val result: (NotHappyResult) -> Unit = {}
) : SlideUpDialogFragment() {
    companion object {
        private val TAG = "twoOptionDialogFragment"
        fun display(
            fragmentManager: FragmentManager,
            result: (NotHappyResult) -> Unit
        ): RateAppNotHappyDialog {
            val dialog = RateAppNotHappyDialog(result)
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    // Assigned in onCreateView, before onViewCreated reads it.
    private lateinit var binding: DialogRateAppNotHappyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<DialogRateAppNotHappyBinding>(
            inflater,
            R.layout.dialog_rate_app_not_happy,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLater.setOnClickListener {
            // Each button reports its choice first and then dismisses, so the callback runs while
            // the dialog is still attached.
            result.invoke(NotHappyResult.Later)
            dismiss()
        }
        binding.btnFeedback.setOnClickListener {
            result.invoke(NotHappyResult.Feedback)
            dismiss()
        }
    }
}
