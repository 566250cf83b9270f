package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

class ChallengeException internal constructor(
    errorDetails: ErrorDetails, cause: Exception?
) : ThreeDsException(Application.dJzF(""), errorDetails, cause)
