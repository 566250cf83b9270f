package com.garvatro.threedsobfuscation

class LoadDeviceInfoLambda(val owner: JobLauncher) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.isStarted = owner.provider.isSupported()
    }
}
