/*
 * Runs a fragment whose fallback web view has JavaScript, content access, network loads and
 * caching turned off, with a ChallengeWebViewClient built from this fragment installed on it.
 * handleUrl accepts only URLs that match the challenge prefix. resolveResult turns such a URL into
 * either an HtmlComplete action or a Completed result, and authenticate then runs later on the
 * view's message queue. onResult hides the web view and shows it again only for Credentials,
 * loading HTML text into it. binding exists only between onCreateView and onDestroyView, so every
 * !! use needs a live view.
 */
package com.garvatro.threedsobfuscation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.garvatro.threeds.Application

internal open class ChallengeFlow : ChallengeFragment() {
  @JvmField
  var binding: WebViewBinding? = null

  @JvmField
  val logTag: String = Application.dJzF("")

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToParent is false because the fragment manager attaches the returned view itself.
    binding = WebViewBinding.inflate(inflater, container, false)

    return binding!!.challengeWebView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding!!.fallbackWebView.apply {
      isFocusable = true
      isFocusableInTouchMode = true
      requestFocusFromTouch()

      settings.apply {
        javaScriptCanOpenWindowsAutomatically = false
        javaScriptEnabled = false
        allowContentAccess = false
        blockNetworkImage = true
        blockNetworkLoads = true
        cacheMode = WebSettings.LOAD_NO_CACHE
      }
      setFixedWebViewClient(ChallengeWebViewClient(this@ChallengeFlow))
    }

    observeViewModel()
  }

  /**
   * Returns true for a challenge URI and false for anything else, including null. If the view is
   * already gone, the post is skipped but true is still returned.
   */
  fun handleUrl(resource: UrlResource?): Boolean {
    SessionLogger.logDebug(Application.dJzF("") + resource, logTag)

    if (resource != null && isChallengeUri(resource)) {
      val result = resolveResult(resource)

      view?.post {
        authenticate(result)
      }

      return true
    }

    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun resolveResult(resource: UrlResource): SealedBase {
    // Drops the first 24 characters of the URI string. For a non-challenge URI the message is
    // null, which falls through to buildResult.
    val message = if (isChallengeUri(resource)) resource.uri?.toString()?.substring(24) else null

    return when {
      !message.isNullOrEmpty() && message.startsWith(Application.dJzF("")) ->
        // Strip the prefix and report the remainder as the HTML challenge's completion
        ChallengeUserAction.HtmlComplete(message.removePrefix(Application.dJzF("")))

      else ->
        buildResult(resource, Application.dJzF(""))
    }
  }

  /**
   * The prefix match ignores case, and a null resource or null uri gives false.
   */
  fun isChallengeUri(resource: UrlResource?): Boolean =
    resource?.uri?.toString()?.startsWith(Application.dJzF(""), true) ?: false

  /**
   * True when either of the two prefixes matches, ignoring case.
   */
  fun isRedirectUri(resource: UrlResource?): Boolean =
    resource?.uri?.toString()?.let {
      it.startsWith(Application.dJzF(""), true) || it.startsWith(Application.dJzF(""), true)
    } ?: false

  fun buildResult(resource: UrlResource, errorDescription: String): AuthResult.Completed =
        // Keep only the scheme, authority and path of the URI
    AuthResult.Completed(
      first = resource.uri?.let {
        Uri.Builder()
          .scheme(it.scheme)
          .encodedAuthority(it.authority)
          .path(it.path)
          .build()
          .toString()
      }.orEmpty(),
      second = resource.name ?: Application.dJzF(""),
      third = errorDescription
    )

  /**
   * The view is hidden before the type check, so any result other than Credentials leaves it
   * hidden.
   */
  override fun onResult(result: ThreeDsResult) {
    SessionLogger.logDebug(Application.dJzF(""), logTag)

    activity?.let { it.hideSoftInput() }

    binding!!.fallbackWebView.visibility = View.GONE

    if (result is ThreeDsResult.Credentials) {
      val alternateHtml = result.clientSecret
      // clientSecret is used only when it is non-null and busy is true. In every other case
      // clientId is shown.
      val content =
        if (alternateHtml != null && busy) {
          alternateHtml
        } else {
          result.clientId
        }

      binding!!.fallbackWebView.visibility = View.VISIBLE
      binding!!.fallbackWebView.loadDataWithBaseURL(null, content, Application.dJzF(""), Application.dJzF(""), null)
    }
  }
}
