/*
 * Holds the three non-null strings that getLegacyParams reads from the legacy preferences file.
 */
package com.melrizo.core.general_utils

data class LegacyParams(val regId: String, val cli: String, val pan: String)
