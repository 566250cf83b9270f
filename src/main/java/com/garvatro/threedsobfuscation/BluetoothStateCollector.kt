/*
 * Gathers five Bluetooth adapter properties into a map from DeviceInfoKey to Outcome. loadConfig
 * first runs a permission check and then looks up the BluetoothManager and its adapter. If any of
 * these steps fails, it gives every key the same status. Otherwise readAdapterInfo reads each
 * property in its own try block, so one failing read never stops the others from being filled.
 */
package com.garvatro.threedsobfuscation

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import com.garvatro.threeds.Application

/** Collects Bluetooth adapter properties: name, address, bonded devices, enabled state and bonded device aliases. */
internal class BluetoothStateCollector : ConfigProvider {

    /**
     * This fixed key set fills the whole-map fallbacks, so every early return covers exactly these
     * five keys.
     */
    fun getProperties(): List<DeviceInfoKey> = listOf(
        DeviceInfoKey.NAME,
        DeviceInfoKey.ADDRESS,
        DeviceInfoKey.BONDED_DEVICES,
        DeviceInfoKey.IS_ENABLED,
        DeviceInfoKey.BONDED_ALIASES
    )

    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        // When this permission check returns false, every key is reported as Busy before any
        // system service is touched.
        if (!context.hasMissingPermission(Application.dJzF(""))) {
            return getProperties().associateWith { Outcome.Status.Busy }
        }
        // A null service, or one that is not a BluetoothManager, gives Idle for every key, and so
        // does a missing adapter below.
        val manager = context.getSystemService(Application.dJzF("")) as? BluetoothManager
            ?: return getProperties().associateWith { Outcome.Status.Idle }
        val adapter = manager.adapter ?: return getProperties().associateWith { Outcome.Status.Idle }
        return readAdapterInfo(adapter)
    }

    /** Reads each property from the adapter; a SecurityException marks the property as [Outcome.Status.Busy]. */
    fun readAdapterInfo(adapter: BluetoothAdapter): Map<DeviceInfoKey, Outcome> {
        val result = mutableMapOf<DeviceInfoKey, Outcome>()

        // A non-blank name becomes a Value, and a null or blank one gives Done. SecurityException
        // is caught before Exception because it is a subclass; swapping the two would log it and
        // report Done instead of Busy.
        result[DeviceInfoKey.NAME] = try {
            adapter.name
                ?.takeIf { it.isNotBlank() }
                ?.let(Outcome::Value)
                ?: Outcome.Status.Done
        } catch (security: SecurityException) {
            Outcome.Status.Busy
        } catch (error: Exception) {
            ThreeDsEventLogger.logException(Application.dJzF(""), error)
            Outcome.Status.Done
        }

        result[DeviceInfoKey.ADDRESS] = try {
            adapter.address
                ?.takeIf { it.isNotBlank() }
                ?.let(Outcome::Value)
                ?: Outcome.Status.Done
        } catch (security: SecurityException) {
            Outcome.Status.Busy
        } catch (error: Exception) {
            ThreeDsEventLogger.logException(Application.dJzF(""), error)
            Outcome.Status.Done
        }

        result[DeviceInfoKey.BONDED_DEVICES] = try {
            // Each bonded device is turned into a string, and an empty set gives Done rather than
            // an empty Value.
            adapter.bondedDevices
                ?.mapNotNull { device -> device.toString() }
                ?.takeIf { devices -> devices.isNotEmpty() }
                ?.let(Outcome::Value)
                ?: Outcome.Status.Done
        } catch (security: SecurityException) {
            Outcome.Status.Busy
        } catch (error: Exception) {
            ThreeDsEventLogger.logException(Application.dJzF(""), error)
            Outcome.Status.Done
        }

        result[DeviceInfoKey.IS_ENABLED] = try {
            // The enabled flag is stored as the text "true" or "false".
            Outcome.Value(adapter.isEnabled.toString())
        } catch (security: SecurityException) {
            Outcome.Status.Busy
        } catch (error: Exception) {
            ThreeDsEventLogger.logException(Application.dJzF(""), error)
            Outcome.Status.Done
        }

        // Aliases are read only on API 30 (R) and above, and older releases report Idle.
        result[DeviceInfoKey.BONDED_ALIASES] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Devices with a null alias are dropped, and if none remain the key gets Done.
                val aliases = adapter.bondedDevices
                    .mapNotNull { device -> device.alias }
                    .takeIf { collected -> collected.isNotEmpty() }
                aliases?.let(Outcome::Value) ?: Outcome.Status.Done
            } catch (security: SecurityException) {
                Outcome.Status.Busy
            } catch (error: Exception) {
                ThreeDsEventLogger.logException(Application.dJzF(""), error)
                Outcome.Status.Done
            }
        } else {
            Outcome.Status.Idle
        }

        return result
    }
}
