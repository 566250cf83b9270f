/*
 * Suspend callback that stores the result of parent.provider.isSkipped() in parent.isEnabled.
 */
package com.garvatro.threedsobfuscation

internal class BluetoothSnapshotLambda(private val parent: JobLauncher) : suspend () -> Unit {

    override suspend fun invoke() {
        parent.isEnabled = parent.provider.isSkipped()
    }
}
