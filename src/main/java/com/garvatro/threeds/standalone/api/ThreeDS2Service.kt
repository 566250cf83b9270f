/*
 * Public service contract. Callers initialize it with a configuration, obtain a Transaction, may
 * query warnings (which can be null), and call cleanup when done.
 */
package com.garvatro.threeds.standalone.api

import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration

interface ThreeDS2Service {

    /** Returns the authentication [Transaction]. */
    fun createTransaction(): Transaction

    fun getWarnings(): List<Warning>?

    fun initialize(threeDS2ServiceConfiguration: ThreeDS2ServiceConfiguration): ThreeDS2Service

    fun cleanup()
}
