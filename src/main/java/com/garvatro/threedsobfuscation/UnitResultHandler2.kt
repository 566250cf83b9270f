/*
 * Maps any value and code to Success(Unit), discarding both.
 */
package com.garvatro.threedsobfuscation

internal class UnitResultHandler2 : ResultHandler<Unit>() {
    override fun <T> mapValue(value: T, code: Int): ChallengeOutcome<Unit> {
        return ChallengeOutcome.Success(value = Unit)
    }
}
