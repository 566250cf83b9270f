/*
 * Pairs a possibly null Uri with an optional name, null by default.
 */
package com.garvatro.threedsobfuscation

import android.net.Uri

data class UrlResource(
    val uri: Uri?,
    val name: String? = null
)
