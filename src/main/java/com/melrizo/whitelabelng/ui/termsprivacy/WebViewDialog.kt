/*
 * Shows one web page in a dialog. The page is picked by the integer type passed at construction,
 * and its address comes from the core configuration. display creates and shows the dialog, and
 * onCreateView inflates the layout. onResume then wires the WebView, its loading indicator, the
 * close button and the title, and collects the view model's configuration flow, loading the
 * matching URL on every emission. The type lives only in the constructor, so a recreated instance
 * cannot know which page to show.
 */
package com.melrizo.whitelabelng.ui.termsprivacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebViewDialog(private val type: Int = 0) : Hilt_WebViewDialog() {
    companion object {
        private const val TAG = "termsConditionsDialog"
        const val PRIVACY = 1
        const val TERMS = 2
        const val TERMS_PAYMENT = 3
        const val FAQ = 4
        const val LOADING_ID = 234

        fun display(
            fragmentManager: FragmentManager, type: Int
        ): WebViewDialog {
            val wvd = WebViewDialog(type)
            wvd.show(fragmentManager, TAG)
            return wvd
        }
    }
    private val viewModel by viewModelsOwner<TermsPrivacyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its page type, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.dialog_web, container, false)
    }

    override fun onResume() {
        super.onResume()

        val view = view?.findViewById(R.id.wv_terms) as WebView?
        val loadingMsg = this.view?.findViewById<View>(R.id.loading)
        view?.settings?.javaScriptEnabled = true
        view?.apply {
            loadingMsg?.visibility = View.VISIBLE
            settings.javaScriptEnabled = true
            // Inside this client, visibility resolves to the WebView that apply receives, so the
            // page is made visible and the loading view hidden only once progress reaches 100.
            webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if(newProgress == 100){
                        visibility = View.VISIBLE
                        loadingMsg?.visibility = View.GONE
                    }
                }
            }
        }
        // The flow is a SharedFlow, so collect never returns; each configuration value emitted
        // while the fragment's lifecycle scope is alive reloads the page.
        lifecycleScope.launch {
                viewModel.termsConditionsData.collect {
                    // TERMS, TERMS_PAYMENT and any other value, including the default 0, all load
                    // urlTerms; only FAQ and PRIVACY pick their own address.
                    val url = when (type) {
                        FAQ -> it.urlFaq
                        PRIVACY -> it.urlPrivacyPolicy
                        TERMS_PAYMENT -> it.urlTerms
                        TERMS-> it.urlTerms
                        else -> it.urlTerms
                    }
                    view?.loadUrl(url)
                }
        }
        view?.settings?.javaScriptEnabled = true
        this.view?.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener { _ ->
            dismiss()
        }

        this.view?.findViewById<TextView>(R.id.txt_lbl_title)?.apply {
            // Only the FAQ page gets a title; every other type shows an empty label.
            text = if(type == FAQ) getString(R.string.faq) else ""
        }
    }
}
