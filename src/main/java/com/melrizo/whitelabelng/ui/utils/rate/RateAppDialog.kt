/*
 * Asks the user whether they like the app and reports the outcome as a RateAppResult. A Yes tap
 * reports Yes directly. A No tap opens RateAppNotHappyDialog and maps its Feedback or Later choice
 * onto the matching RateAppResult, so the caller's callback receives one of three values across
 * both dialogs. Callers use display, which also keeps the fragment manager for the follow-up
 * dialog.
 */
package com.melrizo.whitelabelng.ui.utils.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogRateAppBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

/**
 * If fm is null, the follow-up dialog is shown through parentFragmentManager instead.
 */
class RateAppDialog(
    val fm: FragmentManager? = null,
    val result: (RateAppResult) -> Unit = {}
) : SlideUpDialogFragment() {
    companion object {
        private val TAG = "twoOptionDialogFragment"
        fun display(
            fragmentManager: FragmentManager,
            result: (RateAppResult) -> Unit
        ): RateAppDialog {
            val dialog = RateAppDialog(fragmentManager, result)
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    private lateinit var binding: DialogRateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its fragment manager and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<DialogRateAppBinding>(
            inflater,
            R.layout.dialog_rate_app,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // String.replace swaps every "%_%" in the title resource for the app name, so a title with
        // one placeholder gets the name spliced in at that spot.
        binding.title = resources.getString(R.string.rate_app_title)
            .replace("%_%", resources.getString(R.string.app_name))
        binding.invalidateAll()
        binding.btnNo.setOnClickListener {
            // This dialog dismisses itself right after showing the follow-up, so the follow-up
            // goes to fm or the parent manager rather than to anything this dialog owns; the
            // lambda keeps result and reports the mapped choice later.
            RateAppNotHappyDialog.display(fm ?: parentFragmentManager) {
                result.invoke(
                    when (it) {
                        NotHappyResult.Feedback -> RateAppResult.Feedback
                        NotHappyResult.Later -> RateAppResult.Later
                    }
                )
                dismiss()
            }
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            result.invoke(RateAppResult.Yes)
            dismiss()
        }
    }
}
