/*
 * Toggles the navigation bar's title text from the challenge status: it shows only for a status
 * that is non-null and not an EmptyStatus.
 */
package com.garvatro.threeds.ui

import com.garvatro.threeds.ui.widgets.NavigationBar

import androidx.core.view.isVisible
import com.garvatro.threedsobfuscation.ChallengeStatus

/** Shows the cancel label only while a challenge is on screen. */
internal fun NavigationBar.setCancelAnimation(status: ChallengeStatus?) {
    binding.titleText.isVisible = status != null && status !is ChallengeStatus.EmptyStatus
}
