/*
 * A response mapper that ignores every body and always yields Unit.
 */
package com.garvatro.threedsobfuscation

internal class UnitResultHandler : SessionResponseMapper<Unit>() {
    override fun <T> parseBody(body: T) = Unit
}
