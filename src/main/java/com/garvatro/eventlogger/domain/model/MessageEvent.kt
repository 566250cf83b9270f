package com.garvatro.eventlogger.domain.model

import java.util.Date

/** A free-text log line, with its tag, an optional cause and extra metadata. */
class MessageEvent(
    override val monitoringLevel: MonitoringLevel,
    val messageCode: String,
    val message: String,
    val throwable: Throwable? = null,
    override val time: Date = Date(),
    val metadata: Map<String, Any> = emptyMap()
) : Event {

    override val typeIdentifier: String = messageCode

    override val properties: Map<String, Any>
        get() = metadata + listOfNotNull(throwable?.let { "throwable" to it.toString() }) + ("message" to message)

    override fun asSummary(): String = "$messageCode: $message"
}
