/*
 * Copies the result of the flag provider's isError() into the launcher's isSupported field.
 */
package com.garvatro.threedsobfuscation

internal class ReadinessRefresher(private val launcher: JobLauncher) {
    suspend operator fun invoke() {
        launcher.isSupported = launcher.provider.isError()
    }
}
