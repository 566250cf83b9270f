/*
 * Bundles the inputs a 3DS2 service is configured with, supplying defaults for locale, UI
 * customization and timeout, and raising a too-small challenge timeout at construction.
 */
package com.garvatro.threeds.standalone.models

import android.content.Context
import android.net.Uri
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.UICustomization
import java.util.Locale

data class ThreeDS2ServiceConfiguration(
    var context: Context?,
    val configParameters: ConfigParameters,
    val locale: Locale = Locale.getDefault(),
    val uiCustomization: UICustomization = UICustomization(),
    val appUri: Uri? = null,
    var challengeTimeout: Int = 15,
) {

    init {
        // Timeouts below the minimum are raised to it
        if (challengeTimeout < 5) {
            // For example, 2 becomes 5 while the default 15 is kept; the check runs only here, so
            // a later assignment to this var is not clamped.
            challengeTimeout = 5
        }
    }

    override fun toString(): String {
        return Application.dJzF("") + context +
            Application.dJzF("") + configParameters +
            Application.dJzF("") + locale +
            Application.dJzF("") + uiCustomization +
            Application.dJzF("") + appUri +
            Application.dJzF("") + challengeTimeout
    }
}
