/*
 * A handler the caller supplies for 3-D Secure steps; ThreeDSServiceImpl drives it and turns each
 * answer into the gateway's action token.
 */
package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.model.threeds.PO3DS2AuthenticationRequest
import com.calnedor.sdk.api.model.threeds.PO3DS2Challenge
import com.calnedor.sdk.api.model.threeds.PO3DS2Configuration
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.core.ProcessOutResult

/**
 * Carries out the 3-D Secure steps the gateway asks for while authorizing an invoice or
 * assigning a customer token.
 */
interface PO3DSService {

    fun authenticationRequest(
        configuration: PO3DS2Configuration,
        callback: (ProcessOutResult<PO3DS2AuthenticationRequest>) -> Unit
    )

    /**
     * true means the customer passed the challenge; ThreeDSServiceImpl sends it as status Y, and
     * false as N.
     */
    fun handle(challenge: PO3DS2Challenge, callback: (ProcessOutResult<Boolean>) -> Unit)

    fun handle(redirect: PO3DSRedirect, callback: (ProcessOutResult<String>) -> Unit)
}
