/*
 * Produces labelled "Label: value" strings about SDK and app versions, permissions and radio state
 * for the test-mode reports. Every system lookup goes through the Application obtained from
 * PulsateProvider.getDI(), so these helpers must not be called before that is available. Missing
 * system services are reported as false rather than thrown. getInternetConnection is the exception
 * to the labelled format and returns a plain Boolean for callers to branch on.
 */
package com.obvora.internal.features.debug

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.util.PulsateDeviceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Device and app state written into the test-mode reports and logs, each as a labelled line.
 */
object PulsateDebugUtils {

    /**
     * The app's name without spaces or slashes, used as a folder name of the log upload.
     */
    val applicationNameSimple: String
        get() = PulsateDeviceUtils.getAppName().replace(Regex("[\\s/]"), "")

    /**
     * The label text is part of the report format, so renaming it changes what readers of the log
     * see.
     */
    fun getSdkVersion(): String = "SDK Version: ${PulsateConstants.SDK_VERSION}"

    fun getAppVersion(): String = "App Version: ${PulsateDeviceUtils.getAppVersion()}"

    fun getMinSDK(): String {
        val applicationInfo = PulsateProvider.getDI().application().applicationInfo
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices report
        // "unknown".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            "Min SDK: ${applicationInfo.minSdkVersion}"
        } else {
            "Min SDK: unknown"
        }
    }

    fun getTargetSDK(): String =
        "Target SDK: ${PulsateProvider.getDI().application().applicationInfo.targetSdkVersion}"

    /**
     * A null time reads as "-".
     */
    fun getReadableTime(timeMillis: Long?): String {
        if (timeMillis == null) return "-"
        // A new SimpleDateFormat is made on each call because that class is not thread-safe. For
        // example, 0 formats as the epoch start shifted into the device's time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timeMillis))
    }

    fun isNearbyPermissionGranted(): String {
        // BLUETOOTH_SCAN is a runtime permission only from API 31 (S). Before that there is
        // nothing to grant, so the check reports true.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isGranted(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            true
        }
        return "Nearby Permission Granted: $granted"
    }

    fun isLocationPermissionGranted(): String =
        "Location Permission Granted: ${PulsateDeviceUtils.isLocationPermissionGranted()}"

    fun isBackgroundLocationPermissionGranted(): String =
        "Background Location Permission Granted: ${PulsateDeviceUtils.isBackgroundLocationPermissionGranted()}"

    fun isPushPermissionGranted(): String =
        "Push Permission Granted: ${PulsateDeviceUtils.isPushPermissionGranted()}"

    fun getBleState(): String {
        // A null service or a device without a Bluetooth adapter both report false.
        val bluetoothManager = PulsateProvider.getDI().application()
            .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val enabled = bluetoothManager?.adapter?.isEnabled ?: false
        return "Bluetooth Enabled: $enabled"
    }

    fun getLocationState(): String {
        val locationManager = PulsateProvider.getDI().application()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val enabled = locationManager?.let {
            // Location counts as enabled if either the GPS or the network provider is on.
            it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } ?: false
        return "Location Enabled: $enabled"
    }

    /**
     * Whether the active network reaches the internet.
     */
    fun getInternetConnection(): Boolean {
        // Returns false when the connectivity service is unavailable.
        val connectivityManager = PulsateProvider.getDI().application()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        // No active network, or no capabilities for it, also gives false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Compares against the application context, so the answer is the permission held by the host
     * app.
     */
    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(PulsateProvider.getDI().application(), permission) ==
                PackageManager.PERMISSION_GRANTED
}
