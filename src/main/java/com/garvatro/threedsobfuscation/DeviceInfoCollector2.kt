/*
 * Gathers app, device, OS, locale, timezone, screen, network and package details into a map keyed
 * by DeviceInfoKey, returned through the ConfigProvider interface. loadConfig fills nine keys in a
 * fixed order, each once. It maps any blank or null value to Outcome.Status.Done instead of
 * leaving the key out, so the returned map always holds all nine keys. The IP address comes from
 * findLocalIpv4Address, which can also yield Outcome.Status.Busy.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.garvatro.threeds.Application
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DeviceInfoCollector2(
    val locale: Locale
) : ConfigProvider {

    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        val config = mutableMapOf<DeviceInfoKey, Outcome>()

        val appName = Application.dJzF("")
        config[DeviceInfoKey.APP_NAME] = if (appName.isNotBlank()) {
            Outcome.Value(appName)
        } else {
            Outcome.Status.Done
        }

        // If both fields are empty the result is a single space, which counts as blank and yields
        // Done.
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        config[DeviceInfoKey.DEVICE_MODEL] = if (deviceModel.isNotBlank()) {
            Outcome.Value(deviceModel)
        } else {
            Outcome.Status.Done
        }

        val osVersion = "${Application.dJzF("")}${Build.VERSION.SDK_INT} ${Build.VERSION.RELEASE}${Application.dJzF("")}${Build.VERSION.SDK_INT}"
        config[DeviceInfoKey.OS_VERSION] = if (osVersion.isNotBlank()) {
            Outcome.Value(osVersion)
        } else {
            Outcome.Status.Done
        }

        val osRelease = Build.VERSION.RELEASE
        config[DeviceInfoKey.OS_RELEASE] = if (!osRelease.isNullOrBlank()) {
            Outcome.Value(osRelease)
        } else {
            Outcome.Status.Done
        }

        val resolvedLocale = locale
            ?: ConfigurationCompat.getLocales(context.resources.configuration)[0]
            ?: Locale.getDefault()
        // The locale's toString form, such as "en_US", is what gets stored.
        val localeValue = resolvedLocale.toString()
        config[DeviceInfoKey.LOCALE] = if (localeValue.isNotBlank()) {
            Outcome.Value(localeValue)
        } else {
            Outcome.Status.Done
        }

        val timeZone = TimeZone.getDefault()
        // rawOffset is the standard offset in milliseconds, without daylight saving: 19,800,000 ms
        // becomes "330" and -18,000,000 ms becomes "-300".
        val timezoneOffset = TimeUnit.MILLISECONDS.toMinutes(timeZone.rawOffset.toLong()).toString()
        config[DeviceInfoKey.TIMEZONE_OFFSET] = if (timezoneOffset.isNotBlank()) {
            Outcome.Value(timezoneOffset)
        } else {
            Outcome.Status.Done
        }

        val resources = context.resources
        val displayMetrics = resources?.displayMetrics
        // Missing resources or metrics leave screenSize null, which the check below turns into
        // Done; otherwise it reads like "1080x2400".
        val screenSize = displayMetrics?.let {
            "${it.widthPixels}x${it.heightPixels}"
        }
        config[DeviceInfoKey.SCREEN_SIZE] = if (!screenSize.isNullOrBlank()) {
            Outcome.Value(screenSize)
        } else {
            Outcome.Status.Done
        }

        config[DeviceInfoKey.IP_ADDRESS] = findLocalIpv4Address()

        val packageName = context.packageName
        config[DeviceInfoKey.PACKAGE_NAME] = if (!packageName.isNullOrBlank()) {
            Outcome.Value(packageName)
        } else {
            Outcome.Status.Done
        }

        return config
    }

    /**
     * Walks the interfaces in enumeration order and returns at the first non-loopback IPv4
     * address. If that address has a blank host string, the result is Done and no further
     * addresses are tried. Finding none gives Done, a SecurityException gives Busy, and any other
     * exception is logged and gives Done.
     */
    fun findLocalIpv4Address(): Outcome {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // The null checks cover an enumeration or interface that is missing, so either case
            // ends the walk with Done.
            while (interfaces != null && interfaces.hasMoreElements()) {
                val networkInterface: NetworkInterface? = interfaces.nextElement()
                val addresses = networkInterface?.inetAddresses
                while (addresses != null && addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        val ip = address.hostAddress
                        return if (!ip.isNullOrBlank()) {
                            Outcome.Value(ip)
                        } else {
                            Outcome.Status.Done
                        }
                    }
                }
            }
            Outcome.Status.Done
        } catch (se: SecurityException) {
            Outcome.Status.Busy
        } catch (e: Exception) {
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), e)
            Outcome.Status.Done
        }
    }
}
