/*
 * A function object that reads challengeAddInfo from the given ChallengeUiData on every call.
 */
package com.garvatro.threedsobfuscation

class ChallengeAddInfoProvider(
    private val source: ChallengeUiData,
) : () -> Any? {
    override fun invoke(): Any? {
        return source.challengeAddInfo
    }
}
