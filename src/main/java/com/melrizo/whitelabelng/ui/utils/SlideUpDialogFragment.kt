/*
 * A base dialog fragment whose dialog has no title, fills the screen and has a transparent
 * background. Each time the fragment starts, its window takes the dialog_animation_from_bottom
 * animation style.
 */
package com.melrizo.whitelabelng.ui.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.melrizo.whitelabelng.R

open class SlideUpDialogFragment : DialogFragment() {
    /**
     * The dialog gets an empty RelativeLayout as its content. Its window is then made transparent
     * and sized to MATCH_PARENT in both directions.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rl = RelativeLayout(activity)
        rl.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rl)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The style is applied in onStart, after onCreateDialog has built the dialog; when
            // dialog is null, this step is skipped.
            val animation = R.style.dialog_animation_from_bottom
            dialog.window?.setWindowAnimations(animation)
        }
    }
}
