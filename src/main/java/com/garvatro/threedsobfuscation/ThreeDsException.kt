/*
 * Wraps ErrorDetails in a protocol exception, joining detail and description with an
 * Application.dJzF separator.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

open class ThreeDsException(message: String, val errorDetails: ErrorDetails, cause: Throwable?) :
    ThreeDsProtocolException(message, errorDetails.errorDetail + Application.dJzF("") + errorDetails.errorDescription, cause)
