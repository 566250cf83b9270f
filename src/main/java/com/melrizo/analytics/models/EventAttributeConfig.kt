package com.melrizo.analytics.models

/**
 * A bit set of enabled events and attributes. Starting at Long.MAX_VALUE turns on bits 0 to 62, so
 * every mask is enabled by default.
 */
class EventAttributeConfig {
    /**
     * mask to send all events and attributes
     */
    private var _CONFIG = Long.MAX_VALUE

    /**
     * enable sending of an event / attribute
     *
     * @param mask the mask to enable
     * @return a self ref for Builder pattern
     */
    fun enable(mask: EventAttributeMask): EventAttributeConfig {
        _CONFIG = _CONFIG or mask.mask
        return this
    }

    /**
     * disable sending of an event / attribute
     *
     * @param mask the mask to disable
     * @return a self ref for Builder pattern
     */
    fun disable(mask: EventAttributeMask): EventAttributeConfig {
        // set the bit first so the subtraction always clears exactly that bit
        enable(mask)
        // Example: config 0b111 and mask 0b010 give 0b101.
        _CONFIG -= mask.mask

        return this
    }

    /**
     * true if this event / attr is enabled for sending
     *
     * @param mask the mask of the event to check
     * @return true if sending enabled
     */
    fun isEnabled(mask: EventAttributeMask) = (_CONFIG and mask.mask) == mask.mask
}
