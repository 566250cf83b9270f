package com.garvatro.eventlogger.domain.model

import java.util.Date

/** An event handed to CheckoutEventLogger. */
interface Event {
    val typeIdentifier: String
    val time: Date
    val monitoringLevel: MonitoringLevel
    val properties: Map<String, Any>

    fun asSummary(): String
}
