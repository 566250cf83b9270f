package com.garvatro.threedsobfuscation

internal class UnitResultHandler2 : ResultHandler<Unit>() {
    override fun <T> mapValue(value: T, code: Int): ChallengeOutcome<Unit> {
        val value = Unit
        return ChallengeOutcome.Success(value = value)
    }
}
