/*
 * Protocol exception whose description joins the optional prefix, errorDetail and
 * errorDescription, skipping null parts, while also exposing the ErrorDetails.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

open class ThreeDsDetailedException(
    message: String,
    val details: ErrorDetails,
    prefix: String? = null,
    cause: Exception? = null
) : ThreeDsProtocolException(
    message = message,
    description = listOfNotNull(prefix, details.errorDetail, details.errorDescription).joinToString(Application.dJzF("")),
    cause = cause
)
