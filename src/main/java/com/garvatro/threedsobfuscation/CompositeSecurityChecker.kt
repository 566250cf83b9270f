/*
 * Answers the four ChallengeFlags queries through detection objects chosen once at construction.
 * With useDexProtector, one DexProtectorChecker serves all four roles. Otherwise EmulatorDetector,
 * RootDetector, DebuggerConnectionCheck and ReflectionHookCheck each serve one. Every call
 * delegates afresh and no result is stored here.
 */
package com.garvatro.threedsobfuscation

import android.content.Context

class CompositeSecurityChecker(context: Context, useDexProtector: Boolean) : ChallengeFlags {
    private val firstCheck: TimeoutFlag
    private val secondCheck: CancellationFlag
    private val thirdCheck: CompletionFlag
    private val fourthCheck: ValidityFlag

    init {
        val checker = when (useDexProtector) {
            true -> DexProtectorChecker(context)
            else -> null
        }

        firstCheck = checker ?: EmulatorDetector()

        secondCheck = when (useDexProtector) {
            // The !! relies on checker being non-null exactly when useDexProtector is true, which
            // the first when guarantees.
            true -> checker!!
            else -> RootDetector()
        }

        thirdCheck = when (useDexProtector) {
            true -> checker!!
            else -> DebuggerConnectionCheck()
        }

        fourthCheck = when (useDexProtector) {
            true -> checker!!
            else -> ReflectionHookCheck()
        }
    }

    override fun isSkipped(): Boolean = fourthCheck.isValid()

    override fun isChallenge(): Boolean = thirdCheck.isCompleted()

    override fun isFrictionless(): Boolean = firstCheck.isTimedOut()

    override fun isError(): Boolean = secondCheck.isCancelled()
}
