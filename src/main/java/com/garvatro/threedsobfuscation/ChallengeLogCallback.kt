/*
 * A callback that ignores its converter argument and logs its stored message, cast to
 * AcsErrorMessage, as a received error with its stored code.
 */
package com.garvatro.threedsobfuscation

internal class ChallengeLogCallback(
    private val message: AcsMessage,
    private val code: Int
) : (ChallengeResponseMapper.ChallengeResponseConverter) -> Unit {

    override fun invoke(result: ChallengeResponseMapper.ChallengeResponseConverter) =
        ThreeDsEventLogger.logAcsError(message as AcsErrorMessage, code, EventType.ERROR_MESSAGE_RECEIVED)
}
