package com.melrizo.voice.module_interface

import com.melrizo.core.module_interface.Core

/**
 * Persisted counter, capped at MIN_VALID_CALLS_BEFORE_SHOWING_DIALOG by countCallEnded and reset
 * to 0 whenever the dialog is due.
 */
internal const val TOTAL_VALID_CALLS_MADE_KEY = "TOTAL_VALID_CALLS_MADE_KEY"
internal const val NEVER_SHOW_AGAIN_KEY = "NEVER_SHOW_AGAIN_KEY"
const val LAST_SHOWN_TIMESTAMP_KEY = "LAST_SHOWN_TIMESTAMP_KEY"

// Automatically resets & counts again after 60 days
const val MIN_MILLISECONDS_BETWEEN_SHOWS: Long = 5184000000L //60 days

// Minimum number of valid calls before the rate app dialog will be shown
const val MIN_VALID_CALLS_BEFORE_SHOWING_DIALOG = 3

// Calls that last for less than this many seconds don't count to be shown the dialog
const val MIN_CALL_SECONDS_THRESHOLD_PER_CALL = 5 * 60 // 5 minutes

/**
 * Not a pure check: a true result stamps the show time and resets the counter, so calling this
 * again right away returns false.
 */
fun shouldTryShowRateApp(core: Core): Boolean {
    // Should never be shown again
    if (core.sharedPreferences.getBoolean(NEVER_SHOW_AGAIN_KEY, false)) {
        return false
    }

    val totalValidCallsMade = core.sharedPreferences.getInt(TOTAL_VALID_CALLS_MADE_KEY, 0)
    val lastShown = core.sharedPreferences.getLong(LAST_SHOWN_TIMESTAMP_KEY, 0)
    val currentTimestamp = System.currentTimeMillis()

    // Should be shown when enough calls were made and enough days passed since last shown
    val shouldShowRateApp = totalValidCallsMade >= MIN_VALID_CALLS_BEFORE_SHOWING_DIALOG
            && (lastShown == 0L || (currentTimestamp - lastShown) >= MIN_MILLISECONDS_BETWEEN_SHOWS)

    // Since the dialog will be shown, reset total calls made count
    if (shouldShowRateApp) {
        core.sharedPreferencesEditor.apply {
            putLong(LAST_SHOWN_TIMESTAMP_KEY, currentTimestamp)
            putInt(TOTAL_VALID_CALLS_MADE_KEY, 0)
            apply()
        }
    }

    return shouldShowRateApp
}

// Stop counting & showing the app from now on
fun neverShowAgain(core: Core) {
    core.sharedPreferencesEditor.apply {
        putBoolean(NEVER_SHOW_AGAIN_KEY, true)
        apply()
    }
}

// Updates the total counter of valid calls if the dialog was never shown or last shown more than 60 days ago
fun countCallEnded(duration: Long, core: Core) {
    // Duration is compared in seconds and must exceed the threshold, so a call of exactly 300
    // seconds is not counted.
    if (duration > MIN_CALL_SECONDS_THRESHOLD_PER_CALL) {
        val lastShown = core.sharedPreferences.getLong(LAST_SHOWN_TIMESTAMP_KEY, 0)
        val currentTimestamp = System.currentTimeMillis()

        // Calls within 60 days of the last show are ignored, so after each show three fresh calls
        // must follow the window.
        if (lastShown == 0L || (currentTimestamp - lastShown) >= MIN_MILLISECONDS_BETWEEN_SHOWS) {
            // If the rate app was never shown or the days since it was shown are enough, count this call
            val totalValidCallsMade = core.sharedPreferences.getInt(TOTAL_VALID_CALLS_MADE_KEY, 0)

            core.sharedPreferencesEditor.apply {
                // There's no point in counting once the minimum has already been reached
                putInt(
                    TOTAL_VALID_CALLS_MADE_KEY, (totalValidCallsMade + 1).coerceAtMost(
                        MIN_VALID_CALLS_BEFORE_SHOWING_DIALOG)
                )
                apply()
            }
        }
    }
}
