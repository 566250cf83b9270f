/*
 * Models what the cardholder did on a challenge screen, turned into the next request to the ACS:
 * the initial request, cancel, resend, or completing an out-of-band, native or HTML challenge.
 * Completion classes compare by value, and the objects by identity. The whitelisting flags are
 * nullable vars, so null means no answer and a flag can be set after creation.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

sealed class ChallengeUserAction : SealedBase() {

    class OobComplete(
        var whitelisting: Boolean? = null
    ): ChallengeUserAction(){
        /**
         * Hand-written equals and hashCode give value semantics on whitelisting alone, as a data
         * class would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OobComplete) return false
            if (whitelisting != other.whitelisting) return false
            return true
        }

        /**
         * A null flag hashes to 0. Because whitelisting is mutable, changing it alters the hash,
         * so don't change it while the action is a key in a hash map or set.
         */
        override fun hashCode(): Int {
            return whitelisting.hashCode()
        }

        override fun toString(): String {
            return Application.dJzF("") + whitelisting + ""
        }
    }

    class NativeComplete(
        val message: String?,
        var whitelisting: Boolean?
    ): ChallengeUserAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NativeComplete) return false
            if (message != other.message) return false
            if (whitelisting != other.whitelisting) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination with 0 for nulls; for example, a null message and
            // true whitelisting give 0 + 1231 = 1231.
            return 31 * (message?.hashCode() ?: 0) + (whitelisting?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return Application.dJzF("") + message + Application.dJzF("") + whitelisting + ""
        }
    }

    object Initial: ChallengeUserAction()
    object Cancel: ChallengeUserAction()
    object Resend: ChallengeUserAction()

    class HtmlComplete(
        val message: String
    ): ChallengeUserAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HtmlComplete) return false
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
