package com.garvatro.threedsobfuscation

internal class UnitResultHandler2 : ResultHandler<Unit>() {
    override fun createResult(result: Any, responseCode: Int): ChallengeOutcome<Unit> {
        val value = Unit
        return ChallengeOutcome.Success(value = value)
    }
}
