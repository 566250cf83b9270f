/*
 * Names the phase whose warnings ThreeDsEventLogger.logWarnings summarises; the lowercased
 * constant name is logged.
 */
package com.garvatro.threedsobfuscation

/** The phase in which security warnings were collected, as logged with their summary. */
enum class LogEventKind {
    WARNINGS,
    SESSION_WARNINGS
}
