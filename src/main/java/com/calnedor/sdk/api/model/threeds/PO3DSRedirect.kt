package com.calnedor.sdk.api.model.threeds

import java.net.URL

/**
 * A page the customer must visit (the card issuer's 3-D Secure page); it ends by opening the
 * return URL with the result token.
 */
data class PO3DSRedirect(
    val url: URL,
    val timeoutSeconds: Int? = null
)
