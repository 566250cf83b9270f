/*
 * Logs the start and finish of each page load in the challenge WebView and toggles the fragment's
 * progress indicator: visible while a page loads, hidden once it finishes.
 */
package com.garvatro.threedsobfuscation

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garvatro.threeds.Application

class LoadStateWebViewClient internal constructor(private val acsContentListener: ChallengeFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + url, tag = Application.dJzF(""))
        acsContentListener.setProgressVisible(false)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + url, tag = Application.dJzF(""))
        acsContentListener.setProgressVisible(true)
    }
}
