package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

sealed class ChallengeState2 : SealedBase() {

    class Resolved(
        var success: Boolean? = null
    ): ChallengeState2(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resolved) return false
            if (success != other.success) return false
            return true
        }

        override fun hashCode(): Int {
            return success.hashCode()
        }

        override fun toString(): String {
            return Application.dJzF("") + success + ""
        }
    }

    class Retryable(
        val message: String?,
        var recoverable: Boolean?
    ): ChallengeState2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Retryable) return false
            if (message != other.message) return false
            if (recoverable != other.recoverable) return false
            return true
        }

        override fun hashCode(): Int {
            return 31 * (message?.hashCode() ?: 0) + (recoverable?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return Application.dJzF("") + message + Application.dJzF("") + recoverable + ""
        }
    }

    object Started: ChallengeState2()
    object Completed: ChallengeState2()
    object Cancelled: ChallengeState2()

    class Failed(
        val message: String
    ): ChallengeState2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failed) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return Application.dJzF("") + message + ""
        }
    }
}
