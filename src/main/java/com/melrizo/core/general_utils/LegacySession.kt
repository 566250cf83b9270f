/*
 * Reads three strings from a private preferences file and hands them back as one LegacyParams
 * value only when all three are present.
 */
package com.melrizo.core.general_utils

import android.content.Context
import android.content.SharedPreferences

private const val LEGACY_SHARED_PREFS = "config_file"
private const val LEGACY_PARAM_REGISTRATION_ID_KEY = "RegistrationID"
private const val LEGACY_PARAM_CLI_KEY = "CLI"
private const val LEGACY_PARAM_PAN_KEY = "PAN"


private fun getLegacySharedPreferences(context: Context): SharedPreferences{
    // The file is opened on every call; MODE_PRIVATE limits it to this app.
    return context.getSharedPreferences(LEGACY_SHARED_PREFS, Context.MODE_PRIVATE)
}

fun getLegacyParams(context: Context): LegacyParams?{
    val sharedPrefs = getLegacySharedPreferences(context)
    val regId = sharedPrefs.getString(LEGACY_PARAM_REGISTRATION_ID_KEY, null)
    val cli = sharedPrefs.getString(LEGACY_PARAM_CLI_KEY, null)
    val pan = sharedPrefs.getString(LEGACY_PARAM_PAN_KEY, null)

    // If any one key is missing, the whole result is null, so callers never get partial values.
    return if(regId != null && cli != null && pan != null)
        LegacyParams(regId, cli, pan)
    else null
}
