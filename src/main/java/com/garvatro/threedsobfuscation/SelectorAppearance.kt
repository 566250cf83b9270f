/*
 * Styles the selectable options of a challenge screen from a SelectorCustomization.
 */
package com.garvatro.threedsobfuscation

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.widget.CompoundButtonCompat
import com.garvatro.threeds.domain.model.SelectorCustomization

/** Applies the selector customization (button colour, label style) to the options shown in this view. */
internal fun ViewGroup.applyAppearance(customization: SelectorCustomization) {
    // Only direct children that are CompoundButtons are styled. The tint is set only when
    // getColorOrNull yields a colour, while the label customization is applied to every such
    // button.
    children.filterIsInstance<CompoundButton>().forEach { button ->
        button.getColorOrNull(customization.selectorColor)?.let {
            CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(it))
        }
        button.applyLabelCustomization(customization.label)
    }
}
