package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ThreeDSWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    private var fixedClient: WebViewClient? = null

    // Every load is handed to the fixed client instead of being loaded directly.
    override fun loadUrl(url: String) {
        fixedClient?.shouldOverrideUrlLoading(this, url)
    }

    fun setFixedWebViewClient(client: WebViewClient) {
        fixedClient = client
        setWebViewClient(client)
    }
}
