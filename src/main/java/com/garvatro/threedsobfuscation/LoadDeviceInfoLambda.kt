/*
 * Suspend callback that stores on its owner whether the provider reports a frictionless flow.
 */
package com.garvatro.threedsobfuscation

internal class LoadDeviceInfoLambda(val owner: JobLauncher) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.isStarted = owner.provider.isFrictionless()
    }
}
