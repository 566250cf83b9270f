/*
 * A function object returning whitelistingInfoText from the given ChallengeUiData on every call.
 */
package com.garvatro.threedsobfuscation

class WhitelistingInfoTextProvider(
    private val source: ChallengeUiData,
) : () -> Any? {
    override fun invoke(): Any? {
        return source.whitelistingInfoText
    }
}
