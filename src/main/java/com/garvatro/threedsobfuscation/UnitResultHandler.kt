package com.garvatro.threedsobfuscation

class UnitResultHandler : SessionResponseMapper<Unit>() {
    override fun parseBody(resultBody: Any) = Unit
}
