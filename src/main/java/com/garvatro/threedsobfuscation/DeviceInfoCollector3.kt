/*
 * Gathers device facts (package manager data, external storage state and size, locale count,
 * display metrics, default web user agent) into one map keyed by DeviceInfoKey. loadConfig creates
 * the map and passes it to each add method, which writes its own keys. Every value is converted by
 * toOutcome, so a missing value is stored as Outcome.Status.Done rather than left out. The add
 * methods are public and can also fill a caller's map.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.webkit.WebSettings
import java.util.Locale

class DeviceInfoCollector3 : ConfigProvider {

    /**
     * mutableMapOf keeps insertion order, so iterating the result follows the order of these
     * calls.
     */
    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        val all = mutableMapOf<DeviceInfoKey, Outcome>()
        addPackageInfo(context, all)
        addStorageState(all)
        addLocaleCount(all)
        addDisplayMetrics(context, all)
        addExternalStorageSize(context, all)
        addUserAgent(context, all)
        return all
    }

    fun addDisplayMetrics(context: Context, all: MutableMap<DeviceInfoKey, Outcome>) {
        val displayMetrics = context.resources.displayMetrics
        // Numbers become their string form, for example a density of 2.75 is stored as
        // Value("2.75"); a null metrics object gives Done.
        all[DeviceInfoKey.DENSITY] = displayMetrics?.density.toOutcome()
        all[DeviceInfoKey.DENSITY_DPI] = displayMetrics?.densityDpi.toOutcome()
        all[DeviceInfoKey.SCALED_DENSITY] = displayMetrics?.scaledDensity.toOutcome()
        all[DeviceInfoKey.X_DPI] = displayMetrics?.xdpi.toOutcome()
        all[DeviceInfoKey.Y_DPI] = displayMetrics?.ydpi.toOutcome()
    }

    fun addStorageState(all: MutableMap<DeviceInfoKey, Outcome>) {
        all[DeviceInfoKey.EXTERNAL_STORAGE_STATE] = Environment.getExternalStorageState().toOutcome()
    }

    fun addPackageInfo(context: Context, all: MutableMap<DeviceInfoKey, Outcome>) {
        val packageManager = context.packageManager
        all[DeviceInfoKey.SAFE_MODE] = packageManager.isSafeMode.toOutcome()
        // Flag 0 requests no extra metadata; only package names are kept, and an empty list is
        // stored as Done.
        all[DeviceInfoKey.INSTALLED_PACKAGES] = packageManager.getInstalledApplications(0)
            .map { it.packageName }
            .toOutcome()
        all[DeviceInfoKey.INSTALLER_PACKAGE] = packageManager.getInstallerPackageName(context.packageName).toOutcome()
        all[DeviceInfoKey.SYSTEM_FEATURE_COUNT] = packageManager.systemAvailableFeatures.size.toOutcome()
        // The safe call turns a null library array into Done instead of throwing.
        all[DeviceInfoKey.SHARED_LIBRARY_COUNT] = packageManager.systemSharedLibraryNames?.size.toOutcome()
    }

    fun addLocaleCount(all: MutableMap<DeviceInfoKey, Outcome>) {
        val availableLocales = Locale.getAvailableLocales()
        all[DeviceInfoKey.LOCALE_COUNT] = availableLocales.size.toOutcome()
    }

    fun addExternalStorageSize(context: Context, all: MutableMap<DeviceInfoKey, Outcome>) {
        // When there is no external files directory the key still gets Done, so it is always
        // present in the map.
        all[DeviceInfoKey.EXTERNAL_STORAGE_TOTAL_BYTES] = context.getExternalFilesDir(null)?.let { dir ->
            StatFs(dir.path).totalBytes.toOutcome()
        } ?: Outcome.Status.Done
    }

    fun addUserAgent(context: Context, all: MutableMap<DeviceInfoKey, Outcome>) {
        all[DeviceInfoKey.USER_AGENT] = WebSettings.getDefaultUserAgent(context).toOutcome()
    }

    // Null, blank strings and empty lists count as missing values
    private fun Any?.toOutcome(): Outcome {
        // Zero is not treated as missing: a count of 0 becomes Value("0"), while "  " becomes
        // Done.
        return when (this) {
            is String -> if (isBlank()) Outcome.Status.Done else Outcome.Value(this)
            is List<*> -> if (isEmpty()) Outcome.Status.Done else Outcome.Value(this)
            null -> Outcome.Status.Done
            else -> Outcome.Value(toString())
        }
    }
}
