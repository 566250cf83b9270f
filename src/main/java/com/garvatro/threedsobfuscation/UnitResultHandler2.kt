package com.garvatro.threedsobfuscation

internal class UnitResultHandler2 : ResultHandler<Unit>() {
    override fun createResult(result: Any, responseCode: Int): Outcome<Unit> {
        val value = Unit
        return Outcome.Success(value = value)
    }
}
