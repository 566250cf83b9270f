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

    override fun loadConfig(context: Context): Map<DeviceInfoKey, DeviceInfoOutcome> {
        return mapOf(
            DeviceInfoKey.ACCOUNT_ID to if (!accountId.isNullOrBlank()) DeviceInfoOutcome.Value(accountId) else DeviceInfoOutcome.Status.Done,
            DeviceInfoKey.CLIENT_TOKEN to if (!clientToken.isNullOrBlank()) DeviceInfoOutcome.Value(clientToken) else DeviceInfoOutcome.Status.Done,
            DeviceInfoKey.CUSTOM_LOGO to if (!customLogo.isNullOrBlank()) DeviceInfoOutcome.Value(customLogo) else DeviceInfoOutcome.Status.Done
        )
    }
}
