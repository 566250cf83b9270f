/*
 * An Event whose type identifier is the lower-cased SessionStep name, with optional properties and
 * a time that defaults to construction.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.domain.model.Event
import com.garvatro.eventlogger.domain.model.MonitoringLevel
import java.util.Date
import java.util.Locale

open class SdkEvent(
    override val monitoringLevel: MonitoringLevel,
    eventType: SessionStep, // eventType is used to define typeIdentifier, not stored as a property
    override val properties: Map<String, Any> = emptyMap(),
    override val time: Date = Date(),
) : Event {

    /**
     * Locale.ROOT keeps the lower-casing the same whatever the device locale is.
     */
    override val typeIdentifier: String = eventType.name.lowercase(Locale.ROOT)

    override fun asSummary(): String {
        return typeIdentifier
    }
}
