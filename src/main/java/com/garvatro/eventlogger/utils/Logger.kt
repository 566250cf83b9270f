package com.garvatro.eventlogger.utils

import android.util.Log

/** The event logger's own diagnostics, written to logcat. */
internal object Logger {
    private const val TAG = "EventLogger"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
