/*
 * The state of the challenge screen, where each case tells whether a step is required and which
 * ThreeDsResult it carries. EmptyStatus is the case with no challenge: never required and without
 * a payload. Each of the three data classes wraps one ThreeDsResult subtype together with a
 * required flag, and compares by both.
 */
package com.garvatro.threedsobfuscation

internal sealed class ChallengeStatus {

    abstract fun isRequired(): Boolean

    abstract fun getPayload(): ThreeDsResult?

    class EmptyStatus : ChallengeStatus() {
        override fun isRequired(): Boolean = false

        override fun getPayload(): ThreeDsResult? = null

        companion object {
            /**
             * A shared instance. EmptyStatus keeps identity equality, so other instances don't
             * equal this one, while a check such as "is EmptyStatus" matches them all.
             */
            val EMPTY = EmptyStatus()
        }
    }

    data class ChallengeFlowStatus(
        val state: ThreeDsResult.Credentials,
        private val required: Boolean
    ) : ChallengeStatus() {
        override fun isRequired(): Boolean = required

        override fun getPayload(): ThreeDsResult? = state
    }

    data class ChallengeStepStatus(
        val state: ThreeDsResult.NativeChallenge,
        private val required: Boolean
    ) : ChallengeStatus() {
        override fun isRequired(): Boolean = required

        override fun getPayload(): ThreeDsResult? = state
    }

    data class ChallengeActionStatus(
        val state: ThreeDsResult.Reference,
        private val required: Boolean
    ) : ChallengeStatus() {
        override fun isRequired(): Boolean = required

        override fun getPayload(): ThreeDsResult? = state
    }
}
