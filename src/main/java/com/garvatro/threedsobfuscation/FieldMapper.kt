/*
 * Turns three constructor strings into a device-info map, giving Outcome.Value for each non-blank
 * string and Outcome.Status.Done for each blank one.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import com.garvatro.threeds.Application

/**
 * Provides device data configuration values.
 */
internal class FieldMapper(
    private val accountId: String,
    private val clientToken: String,
    private val customLogo: String
) : ConfigProvider {

    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        // All three keys are always present; for example, a customLogo of "  " maps CUSTOM_LOGO to
        // Outcome.Status.Done.
        return mapOf(
            DeviceInfoKey.ACCOUNT_ID to if (!accountId.isNullOrBlank()) Outcome.Value(accountId) else Outcome.Status.Done,
            DeviceInfoKey.CLIENT_TOKEN to if (!clientToken.isNullOrBlank()) Outcome.Value(clientToken) else Outcome.Status.Done,
            DeviceInfoKey.CUSTOM_LOGO to if (!customLogo.isNullOrBlank()) Outcome.Value(customLogo) else Outcome.Status.Done
        )
    }
}
