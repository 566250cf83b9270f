/*
 * Collects Wi-Fi connection details and capability flags from WifiManager into a map from
 * DeviceInfoKey to Outcome, as a ConfigProvider. loadConfig is the entry point: it checks a
 * permission and looks up the Wi-Fi system service, then either calls buildWifiInfoMap for real
 * values or gives every key from getWifiInfoKeys one shared status. In the built map, present text
 * becomes Outcome.Value, null or blank text becomes Done, and fields needing a newer API level
 * become Idle. Booleans and the network id are stored as strings, such as "true".
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import com.garvatro.threeds.Application

class WifiInfoCollector : ConfigProvider {
    fun buildWifiInfoMap(context: Context, wifiManager: WifiManager): Map<DeviceInfoKey, Outcome> =
        buildMap {
            // connectionInfo may be null, so each field read below goes through a safe call and
            // falls back to Done.
            val wifiInfo = wifiManager.connectionInfo
            val macAddress = wifiInfo?.macAddress
            put(
                DeviceInfoKey.MAC_ADDRESS,
                if (macAddress.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(macAddress)
            )
            val bssid = wifiInfo?.bssid
            put(
                DeviceInfoKey.BSSID,
                if (bssid.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(bssid)
            )
            val ssid = wifiInfo?.ssid
            put(
                DeviceInfoKey.SSID,
                if (ssid.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(ssid)
            )
            // networkId is null only when connectionInfo is null; any Int, such as -1, is stored
            // as its decimal text "-1".
            val networkId = wifiInfo?.networkId
            put(
                DeviceInfoKey.NETWORK_ID,
                if (networkId == null) Outcome.Status.Done else Outcome.Value(networkId.toString())
            )
            put(
                DeviceInfoKey.IS_5GHZ_BAND_SUPPORTED,
                Outcome.Value(wifiManager.is5GHzBandSupported.toString())
            )
            put(
                DeviceInfoKey.IS_RTT_SUPPORTED, Outcome.Value(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        context.packageManager.hasSystemFeature(Application.dJzF(""))
                    } else {
                        wifiManager.isDeviceToApRttSupported
                    }.toString()
                )
            )
            put(
                DeviceInfoKey.ENHANCED_POWER_REPORTING_SUPPORTED,
                Outcome.Value(wifiManager.isEnhancedPowerReportingSupported.toString())
            )
            put(
                DeviceInfoKey.P2P_SUPPORTED,
                Outcome.Value(wifiManager.isP2pSupported.toString())
            )
            put(
                DeviceInfoKey.PREFERRED_NETWORK_OFFLOAD_SUPPORTED,
                Outcome.Value(wifiManager.isPreferredNetworkOffloadSupported.toString())
            )
            put(
                DeviceInfoKey.SCAN_ALWAYS_AVAILABLE,
                Outcome.Value(wifiManager.isScanAlwaysAvailable.toString())
            )
            put(
                DeviceInfoKey.TDLS_SUPPORTED,
                Outcome.Value(wifiManager.isTdlsSupported.toString())
            )
            // The 6 GHz query needs API 30 (R); below that the key gets Idle instead of a value.
            put(
                DeviceInfoKey.IS_6GHZ_BAND_SUPPORTED, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Outcome.Value(wifiManager.is6GHzBandSupported.toString())
                } else {
                    Outcome.Status.Idle
                }
            )
            // Passpoint fields need API 29 (Q); here connectionInfo is read again rather than
            // reusing wifiInfo.
            put(
                DeviceInfoKey.PASSPOINT_FQDN, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val value = wifiManager.connectionInfo.passpointFqdn
                    if (value.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(value)
                } else {
                    Outcome.Status.Idle
                }
            )
            put(
                DeviceInfoKey.PASSPOINT_PROVIDER_FRIENDLY_NAME, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val value = wifiManager.connectionInfo.passpointProviderFriendlyName
                    if (value.isNullOrBlank()) Outcome.Status.Done else Outcome.Value(value)
                } else {
                    Outcome.Status.Idle
                }
            )
        }

    /**
     * Lists eleven keys for the status-only maps; the 6 GHz and both Passpoint keys that
     * buildWifiInfoMap fills are not among them, so those maps have no entries for them.
     */
    fun getWifiInfoKeys(): List<DeviceInfoKey> = listOf(
        DeviceInfoKey.MAC_ADDRESS,
        DeviceInfoKey.BSSID,
        DeviceInfoKey.SSID,
        DeviceInfoKey.NETWORK_ID,
        DeviceInfoKey.SCAN_ALWAYS_AVAILABLE,
        DeviceInfoKey.IS_5GHZ_BAND_SUPPORTED,
        DeviceInfoKey.IS_RTT_SUPPORTED,
        DeviceInfoKey.ENHANCED_POWER_REPORTING_SUPPORTED,
        DeviceInfoKey.P2P_SUPPORTED,
        DeviceInfoKey.PREFERRED_NETWORK_OFFLOAD_SUPPORTED,
        DeviceInfoKey.TDLS_SUPPORTED,
    )

    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        val permission = Application.dJzF("")
        // Without the permission or the WifiManager every key only gets a status.
        return if (context.hasMissingPermission(permission)) {
            val connectivityManager =
                context.applicationContext.getSystemService(Application.dJzF("")) as? WifiManager

            connectivityManager?.let { buildWifiInfoMap(context, it) }
                ?: getWifiInfoKeys().associateWith { Outcome.Status.Idle }
        } else {
            getWifiInfoKeys().associateWith { Outcome.Status.Busy }
        }
    }
}
