/*
 * Holds a compile-time logging default tied to the build's DEBUG flag.
 */
package com.garvatro.threedsobfuscation

/** Defaults of the SDK's logging: logcat monitoring only in debug builds. */
internal object LoggerDefaults {
    const val DEFAULT_LOGCAT_MONITORING_ENABLED = BuildConfig.DEBUG
}
