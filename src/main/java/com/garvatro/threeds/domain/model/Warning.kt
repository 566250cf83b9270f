/*
 * Defines a closed set of singleton warnings. Each has an id, a message and a severity, and the id
 * and message come from Application.dJzF. Four of the seven are HIGH.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/**
 * Because the class is sealed, every Warning is one of the objects below, so a when over Warning
 * can be exhaustive.
 */
sealed class Warning(
    val id: String,
    val message: String,
    val severity: Severity
) {
    object DeviceRooted : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.HIGH
    )

    object IntegrityTampered : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.HIGH
    )

    object EmulatorUsed : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.HIGH
    )

    /**
     * This is the only warning with MEDIUM severity.
     */
    object DebuggerAttached : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.MEDIUM
    )

    object OsVersionNotSupported : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.HIGH
    )

    /**
     * This and AppUrlNotValid are the only warnings with LOW severity.
     */
    object AppUrlTooLong : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.LOW
    )

    object AppUrlNotValid : Warning(
        id = Application.dJzF(""),
        message = Application.dJzF(""),
        severity = Severity.LOW
    )
}
