/*
 * Gathers security and configuration warnings. A lazy job is launched for each false flag on
 * checks, and all of them are awaited within the timeout. The flags are then read again and turned
 * into warnings, followed by the OS-version and URL checks.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.Warning
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

internal class WarningChecker(
    private val checks: JobLauncher,
    private val osVersionChecker: TamperCheck,
    private val urlValidator: UrlHolder
) {
    fun collectWarnings(timeout: Long): WarningReport {
        val warnings = mutableListOf<Warning>()
        val jobs = mutableListOf<Job>()

        // The same jobs list goes to all four launches and then to the wait, so only checks whose
        // flag was false are waited on.
        if (!checks.isSupported) {
            checks.launchLazyJob(jobs, ReadinessRefresher(checks)::invoke)
        }

        if (!checks.isEnabled) {
            checks.launchLazyJob(jobs, BluetoothSnapshotLambda(checks))
        }

        if (!checks.isStarted) {
            checks.launchLazyJob(jobs, LoadDeviceInfoLambda(checks))
        }

        if (!checks.isClosed) {
            checks.launchLazyJob(jobs, SessionRefreshAction(checks)::invoke)
        }

        // Waits for the launched checks within the given timeout
        val isChallengeRequired = runBlocking { JobsTimeoutWait(timeout, jobs) }

        val isDeviceRooted = checks.isSupported
        val isIntegrityTampered = checks.isEnabled
        val isEmulatorUsed = checks.isStarted
        val isDebuggerAttached = checks.isClosed

        // Warnings keep this order; for example, isSupported and urlTooLong both true give
        // [DeviceRooted, AppUrlTooLong].
        if (isDeviceRooted) warnings += Warning.DeviceRooted
        if (isIntegrityTampered) warnings += Warning.IntegrityTampered
        if (isEmulatorUsed) warnings += Warning.EmulatorUsed
        if (isDebuggerAttached) warnings += Warning.DebuggerAttached

        if (osVersionChecker.isCompromised()) warnings += Warning.OsVersionNotSupported

        if (urlValidator.url.urlTooLong) warnings += Warning.AppUrlTooLong
        if (urlValidator.url.urlInvalid) warnings += Warning.AppUrlNotValid

        return WarningReport(
            warnings = warnings,
            challengeRequired = isChallengeRequired
        )
    }
}
