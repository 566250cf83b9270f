/*
 * Holds shared string constants and two enums in one object, so other code can refer to them by
 * name instead of repeating literals. Most constants are keys whose string value matches their own
 * name, apart from SDK_VERSION, the two Pulsate app keys and the three destination constants.
 */
package com.obvora.internal.common

object PulsateConstants {
    const val SDK_VERSION = "4.2.3"
    const val PULSATE_API_KEY = "PulsateAppKey"
    const val PULSATE_APP_ID = "PulsateAppId"
    const val PULSATE_TYPE = "PULSATE_TYPE"
    const val PULSATE_GUID = "PULSATE_GUID"
    const val PULSATE_EXPIRY = "PULSATE_EXPIRY"
    const val PULSATE_IN_APP_EVENTS = "PULSATE_IN_APP_EVENTS"
    const val PULSATE_ORDER_NUMBER = "PULSATE_ORDER_NUMBER"
    const val PULSATE_DESTINATION = "PULSATE_DESTINATION"
    const val PULSATE_DESTINATION_TYPE = "PULSATE_DESTINATION_TYPE"
    /**
     * These three carry screen-style names rather than key names, so comparisons against them must
     * match these exact strings.
     */
    const val PULSATE_DESTINATION_THREAD = "ThreadActivity"
    const val PULSATE_DESTINATION_CARD_FRONT = "CardFrontActivity"
    const val PULSATE_DESTINATION_CARD_BACK = "CardBackActivity"
    const val PULSATE_CTA_ORIGIN = "PULSATE_CTA_ORIGIN"
    const val GEOFENCE_GUID = "GEOFENCE_GUID"
    const val GEOFENCE_NAME = "GEOFENCE_NAME"
    const val GEOFENCE_TRIGGERING_LAT = "GEOFENCE_TRIGGERING_LAT"
    const val GEOFENCE_TRIGGERING_LNG = "GEOFENCE_TRIGGERING_LNG"
    const val GEOFENCE_LOG_UUID = "GEOFENCE_LOG_UUID"
    const val GEOFENCE_EVENT = "GEOFENCE_EVENT"
    const val GEOFENCE_EVENT_TIME = "GEOFENCE_EVENT_TIME"
    const val BEACON_LOG_UUID = "BEACON_LOG_UUID"
    const val BEACON_UUID = "BEACON_UUID"
    const val BEACON_MAJOR = "BEACON_MAJOR"
    const val BEACON_MINOR = "BEACON_MINOR"
    const val BEACON_EVENT = "BEACON_EVENT"
    const val BEACON_EVENT_TIME = "BEACON_EVENT_TIME"

    const val PULSATE_ACTIVITY_NAME = "PULSATE_ACTIVITY_NAME"

    /**
     * Four modes compared by identity; ordinals follow declaration order, so reordering entries
     * changes any stored ordinal.
     */
    enum class SendDataMethod {
        NONE,
        DIRECT,
        BACKGROUND,
        FORCE
    }

    /**
     * NONE comes first with ordinal 0, and the other entries keep their declaration order for
     * ordinal and values().
     */
    enum class CTAOrigin {
        NONE,
        NOTIFICATION,
        NOTIFICATION_SIMPLE,
        NOTIFICATION_BUTTON,
        IN_APP_NOTIFICATION,
        FRONT_OF_CARD,
        BACK_OF_CARD,
        CUSTOM_CARD
    }
}
