/*
 * Fills an expandable info view's label and text, then makes the whole view visible.
 */
package com.garvatro.threeds.ui.widgets

import androidx.core.view.isVisible

/** Shows [label] and, once expanded, [text]. */
internal fun ExpandableInfoView.setupContent(label: String, text: String) {
    labelText = label
    infoText = text
    isVisible = true
}
