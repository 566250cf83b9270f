package com.garvatro.threedsobfuscation

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garvatro.threeds.Application
import java.io.ByteArrayInputStream

class ChallengeWebViewClient(private val challengeHandler: ChallengeFlow) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        logger.logMessage(Application.dJzF("") + url, logTag = challengeHandler.logTag)
        val urlResource: UrlResource? = url?.let { UrlResource(Uri.parse(it)) }
        if (challengeHandler.isPageLoaded(urlResource).not()) {
            challengeHandler.setLoading(false)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        logger.logMessage(Application.dJzF("") + url, logTag = challengeHandler.logTag)
        super.onPageStarted(view, url, favicon)
        challengeHandler.setLoading(true)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        logger.logMessage(Application.dJzF("") + request?.describeRequest(), logTag = challengeHandler.logTag)
        val urlResource: UrlResource? = request?.let { UrlResource(it.url, it.method) }
        if (challengeHandler.isBlocked(urlResource) || challengeHandler.isAllowed(urlResource).not()) {
            logger.logMessage(Application.dJzF("") + urlResource?.uri, logTag = challengeHandler.logTag)
            view?.post { stopPageLoading(view) }
            return WebResourceResponse(
                Application.dJzF(""),
                Application.dJzF(""),
                ByteArrayInputStream(byteArrayOf())
            )
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        logger.logMessage(Application.dJzF("") + request?.describeRequest(), logTag = challengeHandler.logTag)
        challengeHandler.isBlocked(request?.let { UrlResource(it.url, it.method) })
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        logger.logMessage(Application.dJzF("") + url, logTag = challengeHandler.logTag)
        challengeHandler.isBlocked(url?.let { UrlResource(Uri.parse(it)) })
        return true
    }

    companion object {
        private fun stopPageLoading(view: WebView) {
            view.stopLoading()
        }
    }
}
