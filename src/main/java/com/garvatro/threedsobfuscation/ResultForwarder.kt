package com.garvatro.threedsobfuscation

internal object ResultForwarder : (WarningReport) -> Unit {
    override fun invoke(report: WarningReport) {
        SdkEventLogger.instance.logWarnings(LogEventKind.WARNINGS, report)
    }
}
