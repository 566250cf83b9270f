package com.melrizo.voice.models

/**
 * value is the stored string and toString returns the same text, so either one round-trips through
 * fromStringOrDefault.
 */
enum class CallType(val value: String) {
    WiFi("wifi"),
    PSTN("pstn"),
    DATA("data");

    override fun toString(): String {
        return when (this) {
            WiFi -> "wifi"
            PSTN -> "pstn"
            DATA -> "data"
        }
    }

    fun isWiFi(): Boolean = value == "wifi"
    fun isPSTN(): Boolean = value == "pstn"
    fun isDATA(): Boolean = value == "data"

    companion object {
        // Only a null value falls back to WiFi; an unknown value throws NoSuchElementException.
        fun fromStringOrDefault(value: String?): CallType {
            return if (value != null) values().first { it.value == value } else WiFi
        }
    }
}
