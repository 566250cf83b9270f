/*
 * Shows a slide-up dialog with a title, a message and two button labels, and reports the user's
 * answer as a single Boolean. display constructs the dialog and shows it. onCreateView inflates
 * the layout, and onViewCreated fills in the texts and wires the buttons. The positive button
 * reports true, while the negative button and a tap on viewClick both report false, and every
 * choice dismisses the dialog afterwards.
 */
package com.melrizo.whitelabelng.permissions.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.DialogPermissionRationaleBinding
import com.melrizo.whitelabelng.ui.utils.SlideUpDialogFragment

class PermissionRationaleDialog(
    val title: String = "",
    val message: String = "",
    val positive: String = "",
    val negative: String = "",
    val result: (Boolean) -> Unit = {}
) : SlideUpDialogFragment() {

    // Assigned in onCreateView, which the fragment runs before onViewCreated reads it.
    private lateinit var binding: DialogPermissionRationaleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its texts and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission_rationale, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = title
        binding.message = message
        binding.positive = positive
        binding.negative = negative
        // Marks all binding expressions dirty so the four new texts are applied together.
        binding.invalidateAll()

        binding.btnPositive.setOnClickListener {
            result(true)
            dismiss()
        }

        binding.btnNegative.setOnClickListener {
            result(false)
            dismiss()
        }

        // A tap on viewClick counts as a refusal, so result is called with false.
        binding.viewClick.setOnClickListener {
            result(false)
            dismiss()
        }
    }

    companion object {
        private const val TAG = "goToSettingsDialog"

        /**
         * The callback comes first here but last in the constructor, so the arguments are
         * reordered when passed on. The texts are held only as constructor fields, not saved
         * arguments, so a restored instance cannot recover them and onCreate closes it.
         */
        fun display(fragmentManager: FragmentManager,
                    result: (Boolean) -> Unit,
                    title: String,
                    message: String,
                    positive: String,
                    negative: String,
        ): PermissionRationaleDialog {
            val dialog =
                PermissionRationaleDialog(title, message, positive, negative, result)
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }


}
