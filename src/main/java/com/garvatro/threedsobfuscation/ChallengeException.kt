/*
 * Wraps ErrorDetails and an optional cause in a ThreeDsException subtype that only code in this
 * module can construct.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

class ChallengeException internal constructor(
    errorDetails: ErrorDetails, cause: Throwable?
) : ThreeDsException(Application.dJzF(""), errorDetails, cause)
