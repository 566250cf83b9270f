/*
 * Passes each WarningReport to the shared event logger under the WARNINGS kind.
 */
package com.garvatro.threedsobfuscation

internal object ResultForwarder : (WarningReport) -> Unit {
    override fun invoke(report: WarningReport) {
        ThreeDsEventLogger.instance.logWarnings(LogEventKind.WARNINGS, report)
    }
}
