/*
 * Gathers build and OS properties from android.os.Build into a map from DeviceInfoKey to Outcome.
 * Every field except the serial goes through collectBasicField, which turns blank, empty or null
 * values into Status.Done and wraps the rest as a Value. The serial also maps thrown exceptions to
 * a status. The context argument is not read.
 */
package com.garvatro.threedsobfuscation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.garvatro.threeds.Application

class DeviceInfoCollector : ConfigProvider {

    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        return mutableMapOf<DeviceInfoKey, Outcome>().apply {
            this[DeviceInfoKey.BOARD] = collectBasicField { Build.BOARD }
            this[DeviceInfoKey.BOOTLOADER] =
                collectBasicField { Build.BOOTLOADER }
            this[DeviceInfoKey.BRAND] = collectBasicField { Build.BRAND }
            this[DeviceInfoKey.DEVICE] = collectBasicField { Build.DEVICE }
            this[DeviceInfoKey.DISPLAY] = collectBasicField { Build.DISPLAY }
            this[DeviceInfoKey.FINGERPRINT] = collectBasicField { Build.FINGERPRINT }
            this[DeviceInfoKey.HARDWARE] = collectBasicField { Build.HARDWARE }
            this[DeviceInfoKey.ID] = collectBasicField { Build.ID }
            this[DeviceInfoKey.MANUFACTURER] = collectBasicField { Build.MANUFACTURER }
            this[DeviceInfoKey.PRODUCT] = collectBasicField { Build.PRODUCT }
            this[DeviceInfoKey.RADIO_VERSION] = collectBasicField { Build.getRadioVersion() }
            this[DeviceInfoKey.SERIAL] = collectSerial()
            // The ABI arrays are wrapped as lists, so an empty array maps to Done instead of an
            // empty Value.
            this[DeviceInfoKey.SUPPORTED_32_BIT_ABIS] =
                collectBasicField { Build.SUPPORTED_32_BIT_ABIS.asList() }
            this[DeviceInfoKey.SUPPORTED_64_BIT_ABIS] =
                collectBasicField { Build.SUPPORTED_64_BIT_ABIS.asList() }
            this[DeviceInfoKey.TAGS] = collectBasicField { Build.TAGS }
            this[DeviceInfoKey.TIME] = collectBasicField { Build.TIME.toString() }
            this[DeviceInfoKey.TYPE] = collectBasicField { Build.TYPE }
            this[DeviceInfoKey.USER] = collectBasicField { Build.USER }
            this[DeviceInfoKey.CODENAME] = collectBasicField { Build.VERSION.CODENAME }
            this[DeviceInfoKey.INCREMENTAL] = collectBasicField { Build.VERSION.INCREMENTAL }
            // SDK_INT is a non-null Int, so the else branch always stores it as text; for example,
            // 33 becomes "33".
            this[DeviceInfoKey.SDK_INT] = collectBasicField { Build.VERSION.SDK_INT }
            this[DeviceInfoKey.PREVIEW_SDK_INT] = collectBasicField { Build.VERSION.PREVIEW_SDK_INT }
            this[DeviceInfoKey.SECURITY_PATCH] = collectBasicField { Build.VERSION.SECURITY_PATCH }
        }
    }

    // Blank strings, empty lists and nulls count as unavailable; other non-list values are kept as text.
    private fun collectBasicField(rule: () -> Any?): Outcome {
        // Lists are kept as lists, not joined into text, so callers receive their elements.
        return when (val value = rule()) {
            is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
            is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
            null -> Outcome.Status.Done
            else -> Outcome.Value(value.toString())
        }
    }

    /**
     * A SecurityException from getSerial, such as a missing permission, maps to Busy rather than
     * Done.
     */
    private fun collectSerial(): Outcome {
        return try {
            collectBasicField {
                // This only silences the lint check; a permission failure is still caught below.
                @SuppressLint("MissingPermission")
                Build.getSerial()
            }
        } catch (e: SecurityException) {
            Outcome.Status.Busy
        } catch (e: Exception) {
            // This catch must come after the SecurityException one, because SecurityException is
            // also an Exception.
            ThreeDsEventLogger.logException(Application.dJzF(""), e)
            Outcome.Status.Done
        }
    }

}
