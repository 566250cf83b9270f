/*
 * Sorts errors into a closed set of categories. Each subclass fixes its own type string and passes
 * the caller's message and nullable exception up to the base class. This keeps the category and
 * its label always in step.
 */
package com.obvora.external.pulsate.common

/**
 * Type of Error based on event and intent at time of occurence.
 */
sealed class PulsateError(
    val type: String,
    val message: String,
    val exception: Exception?
) {
    class INAPP(message: String, exception: Exception?) :
        PulsateError("PULSATE_INAPP_ERROR", message, exception)

    class PUSH(message: String, exception: Exception?) :
        PulsateError("PULSATE_PUSH_ERROR", message, exception)

    class SESSION(message: String, exception: Exception?) :
        PulsateError("PULSATE_SESSION_ERROR", message, exception)

    class NETWORK(message: String, exception: Exception?) :
        PulsateError("PULSATE_NETWORK_ERROR", message, exception)

    /**
     * The class is sealed, so a when over PulsateError can cover all five subclasses without an
     * else branch.
     */
    class UNAUTHORIZED(message: String, exception: Exception?) :
        PulsateError("PULSATE_UNAUTHORIZED_ERROR", message, exception)
}
