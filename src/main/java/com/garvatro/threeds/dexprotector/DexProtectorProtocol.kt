package com.garvatro.threeds.dexprotector

import android.content.Context
import kotlinx.coroutines.Deferred

/**
 * Stand-in for the app-protection runtime's protocol (the runtime itself is not in this tree):
 * it detects nothing, so every check reports false.
 */
object DexProtectorProtocol {

    enum class Check {
        HOOK,
        REFLECTION,
        DEBUGGER,
        EMULATOR,
        ROOT
    }

    /** Holds a pending result of the runtime. */
    class DeferredHolder(val deferred: Deferred<Boolean>)

    @Suppress("UNUSED_PARAMETER")
    fun isDetected(context: Context, check: Check): Boolean = false
}
