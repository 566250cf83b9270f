/*
 * Implements all four flag interfaces from one Context, asking DexProtectorProtocol.isDetected
 * about one check each: EMULATOR for isTimedOut, ROOT for isCancelled, DEBUGGER for isCompleted,
 * and HOOK or REFLECTION for isValid.
 */
package com.garvatro.threedsobfuscation

import android.content.Context

import com.garvatro.threeds.dexprotector.DexProtectorProtocol

internal class DexProtectorChecker(val context: Context) :
    TimeoutFlag,
    CancellationFlag,
    CompletionFlag,
    ValidityFlag {
    /**
     * The || short-circuits, so REFLECTION is queried only when HOOK is not detected.
     */
    override fun isValid(): Boolean =
        DexProtectorProtocol.isDetected(context, DexProtectorProtocol.Check.HOOK) ||
            DexProtectorProtocol.isDetected(
                context,
                DexProtectorProtocol.Check.REFLECTION,
            )

    override fun isCompleted(): Boolean = DexProtectorProtocol.isDetected(context, DexProtectorProtocol.Check.DEBUGGER)

    override fun isTimedOut(): Boolean = DexProtectorProtocol.isDetected(context, DexProtectorProtocol.Check.EMULATOR)

    override fun isCancelled(): Boolean = DexProtectorProtocol.isDetected(context, DexProtectorProtocol.Check.ROOT)
}
