/*
 * Validates app-link Uris: a Uri qualifies only if its full string matches the web URL pattern,
 * parses as both a URL and a URI, and has one of two allowed schemes.
 */
@file:JvmName("AppUrlKt")

package com.garvatro.threeds.domain.model

import android.net.Uri
import androidx.core.util.PatternsCompat
import com.garvatro.threeds.Application
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

internal fun Uri.isValidAppLinkUrl(): Boolean = isWebUrl() && isWebScheme()

private fun Uri.isWebScheme(): Boolean =
    scheme?.let {
        // The scheme is compared ignoring case; a Uri without a scheme fails.
        listOf(
            Application.dJzF(""),
            Application.dJzF("")
        ).any { w -> w.equals(it, ignoreCase = true) }
    } ?: false

@Suppress("SwallowedException")
private fun Uri.isWebUrl(): Boolean {
    return try {
        val matches = PatternsCompat.WEB_URL.matcher(this.toString()).matches()
        if (matches) {
            val url = URL(toString())
            // This throws on strings that the URI parser rejects, and the catch below turns that
            // into false.
            url.toURI()
            true
        } else {
            false
        }
    } catch (_: MalformedURLException) {
        false
    } catch (_: URISyntaxException) {
        false
    }
}
