/*
 * Reports device and app facts: permission grants, the app standby bucket, the app label and
 * version name, and device identifiers. Every member sits in the companion object, so callers use
 * them without an instance. Each member that needs a context fetches the application from
 * PulsateProvider's DI graph on every call, and no result is cached. Members that depend on the OS
 * version fall back to a fixed answer on older releases rather than failing.
 */
package com.obvora.internal.util

import android.Manifest
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.obvora.internal.PulsateProvider

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injectable singleton holds no state of its own, so an injected instance and direct companion
 * calls behave the same.
 */
@Singleton
class PulsateDeviceUtils @Inject constructor() {
    companion object {
        const val TAG = "PulsateDeviceUtils"

        /**
         * Only fine location is checked, so an app holding coarse location alone gets false.
         */
        fun isLocationPermissionGranted(): Boolean {
            return ActivityCompat.checkSelfPermission(
                PulsateProvider.getDI().application(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun isBackgroundLocationPermissionGranted(): Boolean {
            val context = PulsateProvider.getDI().application()
            // ACCESS_BACKGROUND_LOCATION exists only from Android 10 (Q).
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                // Below Q this returns true without checking any permission, so callers must still
                // check foreground location separately.
                true
            }
        }

        /**
         * Reads the app-level notification switch, so it reflects the user's settings rather than
         * any one channel.
         */
        fun isPushPermissionGranted(): Boolean {
            return NotificationManagerCompat.from(PulsateProvider.getDI().application())
                .areNotificationsEnabled()
        }

        /**
         * Gets the name of the app standby bucket the app is currently in.
         */
        val batteryBucket: String
            get() {
                // The service lookup can return null, which the next condition turns into the
                // unknown label.
                val usageStatsManager =
                    ContextCompat.getSystemService(PulsateProvider.getDI().application(), UsageStatsManager::class.java)
                // appStandbyBucket is only available from Android 9 (P), so older devices also get
                // the unknown label.
                return if (usageStatsManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Maps the bucket constant to its own name, so STANDBY_BUCKET_RARE yields
                    // "STANDBY_BUCKET_RARE", and any bucket not listed here falls to the unknown
                    // label.
                    when (usageStatsManager.appStandbyBucket) {
                        UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "STANDBY_BUCKET_ACTIVE"
                        UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "STANDBY_BUCKET_FREQUENT"
                        UsageStatsManager.STANDBY_BUCKET_RARE -> "STANDBY_BUCKET_RARE"
                        UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "STANDBY_BUCKET_RESTRICTED"
                        UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "STANDBY_BUCKET_WORKING_SET"
                        else -> "UNKNOWN BATTERY BUCKET"
                    }
                } else {
                    "UNKNOWN BATTERY BUCKET"
                }
            }

        /**
         * Gets the name of the App.
         * @return the name of the app.
         */
        fun getAppName(): String {
                val application = PulsateProvider.getDI().application()
                val applicationInfo = application.applicationInfo
                val stringId = applicationInfo.labelRes
                // A labelRes of 0 means the manifest label is a literal string rather than a
                // resource, so the stored raw label is used; otherwise the resource is resolved
                // for the current locale.
                return if (stringId == 0) {
                    applicationInfo.nonLocalizedLabel.toString()
                } else application.getString(stringId)
            }

        /**
         * Gets the serial of the device
         * @return the serial of the device
         */
        val serial: String
            get() = Build.SERIAL

        /**
         * Gets the Android ID of the device
         * @return the Android ID of the device
         */
        val androidID: String
            get() = Settings.Secure.getString(
                PulsateProvider.getDI().application().contentResolver, Settings.Secure.ANDROID_ID)

        /**
         * Gets the version name of the application.
         *
         * @return the version name of the application.
         */
        fun getAppVersion(): String {
                val application = PulsateProvider.getDI().application()
                return try {
                    val packageInfo = application.packageManager
                        .getPackageInfo(application.packageName, 0)
                    packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // A lookup failure is passed to the DI graph's exception manager, and the
                    // caller receives "0.0" instead of an exception.
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    "0.0"
                }
            }
    }
}
