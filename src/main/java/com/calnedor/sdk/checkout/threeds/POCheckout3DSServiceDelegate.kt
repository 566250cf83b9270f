package com.calnedor.sdk.checkout.threeds

import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.standalone.models.ConfigParameters
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.core.ProcessOutResult

/**
 * The app's part in [POCheckout3DSService]: the 3-D Secure SDK's configuration, whether to go on
 * despite the SDK's warnings, and how to open a redirect.
 */
interface POCheckout3DSServiceDelegate {

    fun configuration(parameters: ConfigParameters): ThreeDS2ServiceConfiguration

    fun shouldContinue(warnings: Set<Warning>, completion: (Boolean) -> Unit)

    fun handle(redirect: PO3DSRedirect, callback: (ProcessOutResult<String>) -> Unit)
}
