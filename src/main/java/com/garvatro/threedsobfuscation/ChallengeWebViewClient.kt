/*
 * Connects a WebView showing a challenge page to a ChallengeFlow, logging every page and request
 * event under the flow's log tag. Page start shows the progress indicator and page finish hides
 * it. Each intercepted request and each attempted navigation is offered to the flow's handleUrl.
 * Requests the flow consumes, or that are not redirect URIs, get an empty response. Navigations
 * are never loaded by the WebView itself.
 */
package com.garvatro.threedsobfuscation

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garvatro.threeds.Application
import java.io.ByteArrayInputStream

internal class ChallengeWebViewClient(private val challengeHandler: ChallengeFlow) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + url, tag = challengeHandler.logTag)
        val urlResource: UrlResource? = url?.let { UrlResource(Uri.parse(it)) }
        // Progress stays visible while the finished page is itself a challenge URI. A null url
        // reaches the flow as a null UrlResource.
        if (challengeHandler.isChallengeUri(urlResource).not()) {
            challengeHandler.setProgressVisible(false)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + url, tag = challengeHandler.logTag)
        super.onPageStarted(view, url, favicon)
        challengeHandler.setProgressVisible(true)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + request?.describeRequest(), tag = challengeHandler.logTag)
        val urlResource: UrlResource? = request?.let { UrlResource(it.url, it.method) }
        // handleUrl runs first on every intercepted request, and isRedirectUri is asked only when
        // it returns false. So a request goes to the network only if it is unhandled and is a
        // redirect URI.
        if (challengeHandler.handleUrl(urlResource) || challengeHandler.isRedirectUri(urlResource).not()) {
            ThreeDsEventLogger.logMessage(Application.dJzF("") + urlResource?.uri, tag = challengeHandler.logTag)
            // shouldInterceptRequest runs off the UI thread, so stopLoading is posted to the view
            // instead of being called here.
            view?.post { stopPageLoading(view) }
            // An empty stream stands in for the real response, so the WebView gets no content for
            // this request.
            return WebResourceResponse(
                Application.dJzF(""),
                Application.dJzF(""),
                ByteArrayInputStream(byteArrayOf())
            )
        }
        // Null lets the WebView fetch the resource normally.
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + request?.describeRequest(), tag = challengeHandler.logTag)
        challengeHandler.handleUrl(request?.let { UrlResource(it.url, it.method) })
        // Returning true keeps the WebView from loading the URL, whatever handleUrl returns.
        return true
    }

    /**
     * Older String overload; it behaves like the request overload, except that no HTTP method is
     * passed on.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + url, tag = challengeHandler.logTag)
        challengeHandler.handleUrl(url?.let { UrlResource(Uri.parse(it)) })
        return true
    }

    companion object {
        private fun stopPageLoading(view: WebView) {
            view.stopLoading()
        }
    }
}
