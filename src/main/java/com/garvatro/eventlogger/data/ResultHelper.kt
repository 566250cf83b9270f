package com.garvatro.eventlogger.data

import java.util.UUID

/** Makes the id of each cloud event LogEventRepository sends. */
internal class ResultHelper {
    fun generate(): String = UUID.randomUUID().toString()
}
