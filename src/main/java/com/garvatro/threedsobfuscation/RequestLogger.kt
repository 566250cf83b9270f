/*
 * A function object that hands each challenge request to the challenge info logger, through one
 * shared instance.
 */
package com.garvatro.threedsobfuscation

internal class RequestLogger : (AcsChallengeRequest) -> Unit {

    override fun invoke(request: AcsChallengeRequest) = ThreeDsEventLogger.logChallengeInfo(request)

    companion object {
        val instance = RequestLogger()
    }
}
