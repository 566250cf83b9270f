/*
 * Wraps the rate-app checks and builds the intents a rate prompt can act on. Whether to show the
 * prompt, and turning it off, are passed to the voice module. Feedback goes through a
 * support-email intent, and rating opens the store listing.
 */
package com.melrizo.whitelabelng.rateapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.melrizo.core.module_interface.Core
import com.melrizo.voice.module_interface.neverShowAgain
import com.melrizo.voice.module_interface.shouldTryShowRateApp
import com.melrizo.whitelabelng.ui.utils.Utils

fun tryRateApp(core: Core): Boolean {
    return shouldTryShowRateApp(core)
}

fun neverShowAgain(core: Core) {
    neverShowAgain(core)
}

fun createReviewIntent(ctx: Context, core: Core): Intent? {
    return Utils.supportEmailIntent(ctx, core)
}

/**
 * Returns null when Play Services is reported missing, so callers must handle a null intent.
 */
fun goToAppStoreIntent(appContext: Context): Intent? {
    var intent: Intent? = null
    // Open the Play Store listing unless Play Services is missing
    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(appContext) != ConnectionResult.SERVICE_MISSING) {
        // The market scheme with this context's package name opens the app's own store page.
        intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.packageName))
    }

    return intent
}
