/*
 * Reads a fixed set of Android Global, Secure and System settings and turns each one into an
 * Outcome keyed by DeviceInfoKey. loadConfig creates one mutable map and passes it in turn to
 * addSecureSettings, addGlobalSettings and addSystemSettings, and each of them writes its own keys
 * into it. Every value read goes through the same rule: a non-blank string becomes Outcome.Value,
 * and a blank string or null becomes Outcome.Status.Done. Keys that are not read at all, or whose
 * setting needs a newer API level than the device has, are written as Outcome.Status.Idle, so
 * every key a method handles gets an entry.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.garvatro.threeds.Application

/**
 * Implements ConfigProvider and holds no state, so one instance can be reused and each loadConfig
 * call starts from a fresh map.
 */
class SettingsCollector : ConfigProvider {
    /**
     * The three helpers write disjoint sets of keys, so their order changes no value; a helper
     * that wrote a key already present would simply replace it. The result is returned as the
     * read-only Map type, though the object behind it is the mutable map built here.
     */
    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> = mutableMapOf<DeviceInfoKey, Outcome>().apply {
        addSecureSettings(context, this)
        addGlobalSettings(context, this)
        addSystemSettings(context, this)
    }

    /**
     * Reads Settings.Global entries into the caller's map and overwrites any entries already
     * stored under the same keys.
     */
    fun addGlobalSettings(context: Context, map: MutableMap<DeviceInfoKey, Outcome>) {
        val contentResolver = context.contentResolver
        // Pairs each key with the setting name returned by Application.dJzF; mapOf keeps insertion
        // order, so the loop below reads the settings in the order listed.
        val settingMap = mapOf(
            DeviceInfoKey.GLOBAL_SETTING_1 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_2 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_3 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_4 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_5 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_6 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_7 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_8 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_9 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_10 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_11 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_12 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_13 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_14 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_15 to Application.dJzF(""),
            DeviceInfoKey.GLOBAL_SETTING_16 to Application.dJzF("")
        )

        // Each of the 16 pairs produces exactly one map entry, so adding a pair here is all it
        // takes to collect another plain Global string.
        for ((key, setting) in settingMap) {
            // Settings.Global.getString returns null when the name has no stored value; typing the
            // result as Any? lets the shared when rule below apply unchanged.
            val value: Any? = Settings.Global.getString(contentResolver, setting)
            // Example: "1" gives Outcome.Value("1"); "  " gives Outcome.Status.Done because
            // isNotBlank rejects whitespace; null falls to the else branch and also gives Done.
            map[key] = when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }

        // GLOBAL_SETTING_17 is never read; it is always stored as Idle so that the key still
        // appears in the result.
        map[DeviceInfoKey.GLOBAL_SETTING_17] = Outcome.Status.Idle

        // Build.VERSION_CODES.Q is API level 29; on such devices this setting is read with the
        // same rule as the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val value: Any? = Settings.Global.getString(contentResolver, Application.dJzF(""))
            map[DeviceInfoKey.GLOBAL_SETTING_18] = when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        } else {
            // Below API 29 no lookup is made, and writing Idle rather than Done lets callers tell
            // a skipped read apart from an empty or missing value.
            map[DeviceInfoKey.GLOBAL_SETTING_18] = Outcome.Status.Idle
        }
    }


    /**
     * Returns the location state as an Outcome; addSecureSettings calls it and stores the result
     * under LOCATION_ENABLED.
     */
    fun getLocationMode(context: Context): Outcome {
        // LocationManager.isLocationEnabled exists only from API 28 (Build.VERSION_CODES.P), so
        // older devices fall back to reading a Secure setting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The safe cast yields null if getSystemService returns null or an object of another
            // type, and the chain below then ends in Idle.
            val locationManager = context.getSystemService(Application.dJzF("")) as? LocationManager
            // isLocationEnabled is a Boolean, so its text is "true" or "false" and never blank;
            // when the manager is present, the result is therefore Outcome.Value("true") or
            // Outcome.Value("false").
            locationManager?.isLocationEnabled?.toString()?.let { enabled ->
                if (enabled.isBlank()) Outcome.Status.Done else Outcome.Value(enabled)
            } ?: Outcome.Status.Idle
        } else {
            // On API 27 and below, the Secure string is mapped by the shared rule, so a missing or
            // blank value gives Done rather than Idle.
            when (val value: Any? = Settings.Secure.getString(context.contentResolver, Application.dJzF(""))) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
                }
            }
        }

    /**
     * Reads Settings.Secure entries one by one rather than through a map, because several keys
     * need their own handling: fixed Idle entries, a split value, the location check and API-level
     * gates.
     */
    fun addSecureSettings(context: Context, map: MutableMap<DeviceInfoKey, Outcome>) {
        val contentResolver = context.contentResolver

        // Every Secure read below uses the same rule as the Global loop: a non-blank string
        // becomes Value, and a blank string or null becomes Done.
        map[DeviceInfoKey.SECURE_SETTING_1] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        map[DeviceInfoKey.SECURE_SETTING_2] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        // SECURE_SETTING_3 is never read and is always stored as Idle; the same holds for
        // SECURE_SETTING_10 and SECURE_SETTING_12 below.
        map[DeviceInfoKey.SECURE_SETTING_3] = Outcome.Status.Idle

        map[DeviceInfoKey.SECURE_SETTING_4] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        map[DeviceInfoKey.SECURE_SETTING_5] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        map[DeviceInfoKey.SECURE_SETTING_6] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }

        map[DeviceInfoKey.SECURE_SETTING_7] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        // This setting is stored as the list of its separated parts
        map[DeviceInfoKey.SECURE_SETTING_8] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value ->
            val valueSplit: Any? = value?.split(Application.dJzF(""))
            // Unlike the other keys, this value is the List returned by split, so the List branch
            // decides it. A null setting skips split and gives Done, but a stored string, even a
            // blank one, splits into at least one element and gives Outcome.Value holding the
            // list.
            when (valueSplit) {
                is String -> if (valueSplit.isNotBlank()) Outcome.Value(valueSplit) else Outcome.Status.Done
                is List<*> -> if (valueSplit.isNotEmpty()) Outcome.Value(valueSplit) else Outcome.Status.Done
                else -> if (valueSplit != null) Outcome.Value(valueSplit.toString()) else Outcome.Status.Done
            }
        }
        map[DeviceInfoKey.SECURE_SETTING_9] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        // SECURE_SETTING_10 is a fixed Idle entry; no lookup is made for it.
        map[DeviceInfoKey.SECURE_SETTING_10] = Outcome.Status.Idle

        // Delegates to getLocationMode, so this entry can be Value, Done or Idle, depending on the
        // API level and on whether a LocationManager is returned.
        map[DeviceInfoKey.LOCATION_ENABLED] = getLocationMode(context)
        map[DeviceInfoKey.SECURE_SETTING_11] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        // Another fixed Idle entry, written so that the key is present even though nothing is
        // read.
        map[DeviceInfoKey.SECURE_SETTING_12] = Outcome.Status.Idle

        map[DeviceInfoKey.SECURE_SETTING_13] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        map[DeviceInfoKey.SECURE_SETTING_14] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }

        map[DeviceInfoKey.SECURE_SETTING_15] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
        map[DeviceInfoKey.SECURE_SETTING_16] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }

        // Build.VERSION_CODES.P is API level 28; below it the key is still written, as Idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            map[DeviceInfoKey.SECURE_SETTING_17] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
                when (value) {
                    is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                    is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                    else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
                }
            }
        } else {
            map[DeviceInfoKey.SECURE_SETTING_17] = Outcome.Status.Idle
        }
        // Build.VERSION_CODES.R is API level 30; this follows the same pattern as the gate above,
        // with Idle on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            map[DeviceInfoKey.SECURE_SETTING_18] = Settings.Secure.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
                when (value) {
                    is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                    is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                    else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
                }
            }
        } else {
            map[DeviceInfoKey.SECURE_SETTING_18] = Outcome.Status.Idle
        }

    }

    /**
     * Reads Settings.System entries into the caller's map in four groups; each is converted by the
     * same rule, and no System key is written as Idle.
     */
    fun addSystemSettings(context: Context, map: MutableMap<DeviceInfoKey, Outcome>) {
        val contentResolver = context.contentResolver
        // Iterated in listed order like the Global map; each pair yields one entry.
        val sysSettingMap = mapOf(
            DeviceInfoKey.SYSTEM_SETTING_1 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_2 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_3 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_4 to Application.dJzF("")
        )
        // Settings.System.getString returns null for an absent name, which the else branch turns
        // into Done.
        for ((key, setting) in sysSettingMap) {
            map[key] = Settings.System.getString(contentResolver, setting).let { value: Any? ->
                when (value) {
                    is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                    is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                    else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
                }
            }
        }

        // Read on its own between the two maps but with the identical rule; since each System key
        // appears only once, where it is written among them does not affect the result.
        map[DeviceInfoKey.SYSTEM_SETTING_5] = Settings.System.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }

        // Nineteen more System settings, each looked up by the name returned from Application.dJzF
        // and stored under its own key.
        val extraSysSettingMap = mapOf(
            DeviceInfoKey.SYSTEM_SETTING_6 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_7 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_8 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_9 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_10 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_11 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_12 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_13 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_14 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_15 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_16 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_17 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_18 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_19 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_20 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_21 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_22 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_23 to Application.dJzF(""),
            DeviceInfoKey.SYSTEM_SETTING_24 to Application.dJzF("")
        )
        // Same conversion as the first loop: a non-blank string becomes Value, and a blank string
        // or null becomes Done.
        for ((key, setting) in extraSysSettingMap) {
            map[key] = Settings.System.getString(contentResolver, setting).let { value: Any? ->
                when (value) {
                    is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                    is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                    else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
                }
            }
        }

        // Last System read; after it the caller's map holds all 25 SYSTEM_SETTING keys.
        map[DeviceInfoKey.SYSTEM_SETTING_25] = Settings.System.getString(contentResolver, Application.dJzF("")).let { value: Any? ->
            when (value) {
                is String -> if (value.isNotBlank()) Outcome.Value(value) else Outcome.Status.Done
                is List<*> -> if (value.isNotEmpty()) Outcome.Value(value) else Outcome.Status.Done
                else -> if (value != null) Outcome.Value(value.toString()) else Outcome.Status.Done
            }
        }
    }
    }
