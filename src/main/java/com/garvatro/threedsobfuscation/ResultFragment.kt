/*
 * A challenge fragment that shows result content in a WebView. onCreateView inflates the binding,
 * which stays held until onDestroyView. onViewCreated then sets up fallbackWebView's settings,
 * JavaScript bridge and clients before observing the view model. onResult reveals and loads the
 * WebView only for Reference results. postChallenge moves work to the UI thread and starts at most
 * one ChallengeJob per EMPTY status.
 */
package com.garvatro.threedsobfuscation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.lifecycle.viewModelScope
import com.garvatro.threeds.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResultFragment : ChallengeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Each binding!! below assumes the view
     * still exists and throws otherwise.
     */
    private var binding: WebViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return WebViewBinding.inflate(inflater, container, false).let { viewBinding ->
            binding = viewBinding
            viewBinding.challengeWebView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // Scripts run but cannot open windows on their own, and the cache is bypassed so each
            // load goes to the network.
            with(fallbackWebView.settings) {
                javaScriptCanOpenWindowsAutomatically = false
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            // Page scripts reach this bridge under the name from Application.dJzF. Each message
            // goes to the ErrorLogForwarder built on this fragment.
            fallbackWebView.addJavascriptInterface(
                MessageBridge(ErrorLogForwarder(this@ResultFragment)),
                Application.dJzF(""),
            )
            fallbackWebView.webViewClient = LoadStateWebViewClient(this@ResultFragment)
            fallbackWebView.webChromeClient = WebChromeClient()
        }
        observeViewModel()
    }

    override fun onResult(result: ThreeDsResult) {
        ThreeDsEventLogger.logMessage(
            Application.dJzF(""),
            tag = Application.dJzF(""),
        )
        activity?.hideSoftInput()
        with(binding!!) {
            // The WebView is hidden first, so every result other than Reference leaves it gone.
            fallbackWebView.visibility = View.GONE
            when (result) {
                is ThreeDsResult.Reference -> fallbackWebView.run {
                    visibility = View.VISIBLE
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocusFromTouch()
                    // referenceId becomes the base URL for resolving relative links, and
                    // referenceType is loaded as the page data.
                    loadDataWithBaseURL(
                        result.referenceId,
                        result.referenceType,
                        Application.dJzF(""),
                        Application.dJzF(""),
                        null,
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        with(binding!!) {
            // Progress changes pass to the base class only while the WebView is visible; otherwise
            // they are ignored.
            if (fallbackWebView.visibility == View.VISIBLE) {
                super.setProgressVisible(isVisible)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    internal fun postChallenge(content: String?) {
        // Posting moves the work onto the view's UI thread. If no view is attached, the safe call
        // skips it and the content is dropped.
        view?.post {
            with(binding!!) {
                fallbackWebView.visibility = View.GONE
                with(getViewModel()) {
                    // EMPTY works as a guard: the first call sets it and launches the job, and
                    // later calls only log. For example, two quick posts produce one ChallengeJob.
                    if (challengeStatus.value == ChallengeStatus.EmptyStatus.EMPTY) {
                        ThreeDsEventLogger.logMessage(
                            Application.dJzF("") + challengeStatus.value,
                        )
                    } else {
                        challengeStatus.value = ChallengeStatus.EmptyStatus.EMPTY
                        uiState.value = ChallengeState.FailedState()
                        // Runs on the IO dispatcher in viewModelScope, so the job outlives this
                        // view and is cancelled only with the view model. Null content becomes an
                        // empty string.
                        viewModelScope.launch(Dispatchers.IO) {
                            ChallengeJob(this@with, content.orEmpty()).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * An object exposed to page JavaScript; only its JavascriptInterface method can be called from
     * the page.
     */
    private class MessageBridge(
        private val callback: (String?) -> Unit,
    ) {
        @JavascriptInterface
        fun onMessageReceived(message: String?) {
            ThreeDsEventLogger.logMessage(
                Application.dJzF(""),
                tag = Application.dJzF(""),
            )
            // The message is logged, then handed on unchanged, possibly as null.
            callback(message)
        }
    }
}
