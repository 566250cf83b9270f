package com.melrizo.payment.models

import android.app.Activity
import android.net.Uri
import com.garvatro.threeds.domain.model.Severity
import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.standalone.models.ConfigParameters
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.checkout.threeds.POCheckout3DSServiceDelegate
import com.calnedor.sdk.core.ProcessOutResult
import com.calnedor.sdk.ui.threeds.PO3DSRedirectCustomTabLauncher

/**
 * Delegate handling 3D Secure 2 challenge configuration and presentation.
 *
 * @param activity Activity to present configuration UI and challenge screen.
 * @param appId Application ID that will be used as the scheme of the return URL.
 * @param customTabLauncher launcher to present redirect URL.
 */
class Checkout3DSServiceDelegate(
    private val activity: Activity,
    private val appId: String,
    private val customTabLauncher: PO3DSRedirectCustomTabLauncher
) : POCheckout3DSServiceDelegate {

    /**
     * The return URL built here must match the one passed to the custom tab in handle.
     */
    override fun configuration(parameters: ConfigParameters): ThreeDS2ServiceConfiguration {
        return ThreeDS2ServiceConfiguration(
            context = activity,
            configParameters = parameters,
            appUri = Uri.parse("$appId://processout/return"),
            challengeTimeout = 300
        )
    }

    override fun handle(
        redirect: PO3DSRedirect,
        callback: (ProcessOutResult<String>) -> Unit
    ) {
        // Opens the redirect in a custom tab and passes the result back to the callback
        customTabLauncher.launch(redirect, "$appId://processout/return") { result ->
            callback(result)
        }
    }
    /**
     * Any warning above low severity cancels the challenge; an empty set continues, because all()
     * is true when empty.
     */
    override fun shouldContinue(warnings: Set<Warning>, completion: (Boolean) -> Unit) {
        // Continue only when every warning has low severity.
        // True - Continue challenge.
        // False - Cancel challenge.
        completion(warnings.all { it.severity == Severity.LOW })
    }
}
