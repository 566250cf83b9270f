package com.garvatro.threedsobfuscation

internal class RequestLogger : (ChallengeRequest2) -> Unit {

    override fun invoke(request: ChallengeRequest2) = ThreeDsEventLogger.logChallengeInfo(request)

    companion object {
        val instance = RequestLogger()
    }
}
