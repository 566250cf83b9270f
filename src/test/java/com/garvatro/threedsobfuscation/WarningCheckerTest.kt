/*
 * Builds a WarningChecker from the same parts the SDK uses, changing only the app URL, and checks
 * the report that collectWarnings returns for the argument 2000. With no app URL there are no
 * warnings and a challenge is still required. A 221-character URL yields AppUrlTooLong, and every
 * warning in that report has LOW severity.
 */
package com.garvatro.threedsobfuscation

import android.app.Application
import android.net.Uri
import com.garvatro.threeds.domain.model.AppUrl
import com.garvatro.threeds.domain.model.Severity
import com.garvatro.threeds.domain.model.Warning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The checks behind getWarnings, as the SDK wires them (the protection stand-in detects nothing). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WarningCheckerTest {

    private fun checker(appUri: Uri?) = WarningChecker(
        JobLauncher(CompositeSecurityChecker(RuntimeEnvironment.getApplication(), true)),
        EnabledPolicy(),
        UrlHolder(AppUrl(appUri))
    )

    @Test
    fun noAppUrlGivesNoWarnings() {
        val report = checker(null).collectWarnings(2000L)
        assertEquals(emptyList<Warning>(), report.warnings)
        assertTrue(report.challengeRequired)
    }

    @Test
    fun tooLongAppUrlIsReportedWithLowSeverity() {
        val report = checker(Uri.parse("https://shop.example/" + "a".repeat(200))).collectWarnings(2000L)
        assertTrue(report.warnings.toString(), Warning.AppUrlTooLong in report.warnings)
        assertTrue(report.warnings.all { it.severity == Severity.LOW })
    }
}
