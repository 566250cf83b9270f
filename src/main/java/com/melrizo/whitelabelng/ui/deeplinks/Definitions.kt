/*
 * Defines deep-link names and a feed-item variant of each, made by prefixing the name with a
 * shared marker and an underscore. isToFeed checks a Uri or a string for that marker.
 * convertToNormal maps a feed-item link back to a Uri that holds only the plain name.
 */
package com.melrizo.whitelabelng.ui.deeplinks

import android.net.Uri

const val DL_MAT = "airtimetopup"
const val DL_TOPUP = "topup"
const val DL_HELPANDSUPPORT = "helpandsupport"
const val DL_SETTINGS = "settings"
const val DL_INVITE = "invite"
const val DL_PROFILE = "profile"
const val DL_HOME = "home"
const val DL_SEND = "send"
const val DL_RECENTS = "recents"
const val DL_ACCOUNT = "account"

// Prefix marking deep links that are handled as feed items.
private const val IS_TO_FEED = "tofeeditem"

const val DL_MAT_TFI = "${IS_TO_FEED}_$DL_MAT"
const val DL_TOPUP_TFI = "${IS_TO_FEED}_$DL_TOPUP"
const val DL_HELPANDSUPPORT_TFI = "${IS_TO_FEED}_$DL_HELPANDSUPPORT"
const val DL_SETTINGS_TFI = "${IS_TO_FEED}_$DL_SETTINGS"
const val DL_INVITE_TFI = "${IS_TO_FEED}_$DL_INVITE"
const val DL_PROFILE_TFI = "${IS_TO_FEED}_$DL_PROFILE"
const val DL_HOME_TFI = "${IS_TO_FEED}_$DL_HOME"
const val DL_SEND_TFI = "${IS_TO_FEED}_$DL_SEND"
const val DL_RECENTS_TFI = "${IS_TO_FEED}_$DL_RECENTS"
const val DL_ACCOUNT_TFI = "${IS_TO_FEED}_$DL_ACCOUNT"

/**
 * A null Uri becomes the string "null", so this returns false for it.
 */
fun isToFeed(data: Uri?) = data.toString().contains(IS_TO_FEED)

fun isToFeed(data: String?) = data?.contains(IS_TO_FEED) ?: false

/**
 * Checks the feed variants in order and returns the first match. A link containing
 * tofeeditem_settings yields Uri.parse("settings"), and a link with no known variant gives null.
 */
fun convertToNormal(data: Uri?): Uri? {
    val regex = when {
        data.toString().contains(DL_HELPANDSUPPORT_TFI) -> DL_HELPANDSUPPORT
        data.toString().contains(DL_SETTINGS_TFI) -> DL_SETTINGS
        data.toString().contains(DL_TOPUP_TFI) || data.toString().contains(DL_TOPUP_TFI) -> DL_TOPUP
        data.toString().contains(DL_INVITE_TFI) -> DL_INVITE
        data.toString().contains(DL_PROFILE_TFI) -> DL_PROFILE
        data.toString().contains(DL_MAT_TFI) -> DL_MAT
        data.toString().contains(DL_HOME_TFI) -> DL_HOME
        data.toString().contains(DL_SEND_TFI) -> DL_SEND
        data.toString().contains(DL_RECENTS_TFI) -> DL_RECENTS
        data.toString().contains(DL_ACCOUNT_TFI) -> DL_ACCOUNT
        else -> null
    }

    return regex?.let { Uri.parse(it) }
}
