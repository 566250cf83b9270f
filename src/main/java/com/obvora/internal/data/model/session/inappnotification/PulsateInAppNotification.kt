/*
 * Holds one in-app notification: its creation time, identifiers, layout strings, front content
 * list and flags for which events should still be sent. isEmpty returns true only when every
 * content field is zero, blank or empty at once, while isValid checks the required fields in a
 * fixed order and logs the first one that is missing before returning false. The event flags all
 * default to true and are vars, so callers can switch them off on the same instance after it is
 * built.
 */
package com.obvora.internal.data.model.session.inappnotification

import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

/**
 * In-app notification model with its content and the
 * flags for the events that should be sent for it
 */
data class PulsateInAppNotification(
    val createdAt: Int,
    val guid: String,
    val position: String,
    val size: String,
    val type: String,
    val campaignGuid: String,
    val front: List<PulsateInAppFront>,
    var sendDelivery: Boolean = true,
    var sendBounce: Boolean = true,
    var sendImpression: Boolean = true,
    var sendClick: Boolean = true,
    var sendDismiss: Boolean = true,
    var contentDescription: String = ""
) {
    /**
     * Returns true if the object is empty
     */
    fun isEmpty() = (
            createdAt == 0
                    && guid.isBlank()
                    && position.isBlank()
                    && size.isBlank()
                    && type.isBlank()
                    && campaignGuid.isBlank()
                    && front.isEmpty()
            )

    /**
     * Validate the object for to check if all the required objects
     * are available
     *
     * @return True if valid
     */
    fun isValid(): Boolean {
        // Branches are tried top to bottom, so only the first missing field is logged; for
        // example, with both guid and type empty, only the guid message appears.
        when {
            guid == null
                    || guid.isEmpty() -> {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_IN_APP_MANAGER,
                    PulsateLogTag.PULSATE_IN_APP_MANAGER,
                    "guid == null || guid.isEmpty()"
                )
                return false
            }
            campaignGuid == null
                    || campaignGuid.isEmpty() -> {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_IN_APP_MANAGER,
                    PulsateLogTag.PULSATE_IN_APP_MANAGER,
                    "campaignGuid == null || campaignGuid.isEmpty()"
                )
                return false
            }
            type == null
                    || type.isEmpty() -> {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_IN_APP_MANAGER,
                    PulsateLogTag.PULSATE_IN_APP_MANAGER,
                    "type == null || type.isEmpty()"
                )
                return false
            }
            size == null
                    || size.isEmpty() -> {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_IN_APP_MANAGER,
                    PulsateLogTag.PULSATE_IN_APP_MANAGER,
                    "size == null || size.isEmpty()"
                )
                return false
            }
            // An empty front list fails here even when all the strings are set, so a notification
            // needs at least one front to be valid.
            front == null
                    || front.isEmpty() -> {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_IN_APP_MANAGER,
                    PulsateLogTag.PULSATE_IN_APP_MANAGER,
                    "front == null || front.isEmpty()"
                )
                return false
            }
        }
        // Reached only when no branch matched; position and createdAt are not checked, so a zero
        // creation time still passes.
        return true
    }
}
