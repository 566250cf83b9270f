package com.garvatro.threedsobfuscation

import android.os.Build

import com.garvatro.threeds.Application

class EmulatorDetector : TimeoutFlag {
    private val fingerprintMarkers = listOf(
        Application.dJzF(""),
        Application.dJzF(""),
        Application.dJzF("")
    )

    // True when the build fingerprint contains any of the markers.
    override fun isTimedOut(): Boolean {
        val fingerprint = Build.FINGERPRINT
        return fingerprintMarkers.any { fingerprint.contains(it) }
    }
}
