/*
 * Describes an SDK error in the shape of a 3-D Secure error message: code, description, detail,
 * the message type it concerns and the component that found it, which is THREEDS_SDK unless given.
 * Ready-made values sit in nested objects, and Factory2.create builds one with a caller's detail
 * and message type. As a data class it compares and hashes by all five fields, while toString is
 * overridden.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ChallengeErrorComponent
import com.garvatro.threeds.domain.model.ChallengeErrorMessageType

data class ErrorDetails(
    val errorCode: String,
    val errorDescription: String,
    val errorDetail: String,
    val messageType: ChallengeErrorMessageType? = null,
    val component: ChallengeErrorComponent = ChallengeErrorComponent.THREEDS_SDK
) {

    /**
     * Replaces the generated toString, and a null messageType prints as null.
     */
    override fun toString(): String {
        return Application.dJzF("") +
            errorCode +
            Application.dJzF("") +
            errorDescription +
            Application.dJzF("") +
            errorDetail +
            Application.dJzF("") +
            messageType +
            Application.dJzF("") +
            component + ""
    }

    /**
     * CHALLENGE_RESPONSE is the only preset tied to a message type; the other presets leave it
     * null.
     */
    object ChallengeResponseErrors {
        val CHALLENGE_RESPONSE = ErrorDetails(
            errorCode = Application.dJzF(""),
            errorDescription = Application.dJzF(""),
            errorDetail = Application.dJzF(""),
            messageType = ChallengeErrorMessageType.CHALLENGE_RESPONSE
        )
    }

    object ErrorPresets {
        val PRIMARY = ErrorDetails(
            errorCode = Application.dJzF(""),
            errorDescription = Application.dJzF(""),
            errorDetail = Application.dJzF("")
        )
        val SECONDARY = ErrorDetails(
            errorCode = Application.dJzF(""),
            errorDescription = Application.dJzF(""),
            errorDetail = Application.dJzF("")
        )
    }
    object Factory2 {
        /**
         * The code and description are fixed, and only the detail and message type vary per call.
         */
        fun create(errorDetails: String, messageType: ChallengeErrorMessageType?) = ErrorDetails(
            errorCode = Application.dJzF(""),
            errorDescription = Application.dJzF(""),
            errorDetail = errorDetails,
            messageType = messageType
        )
        val DEFAULT = ErrorDetails(
            errorCode = Application.dJzF(""),
            errorDescription = Application.dJzF(""),
            errorDetail = Application.dJzF("")
        )
    }
}
