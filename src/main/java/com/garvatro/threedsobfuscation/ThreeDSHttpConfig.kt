package com.garvatro.threedsobfuscation

import com.google.gson.Gson

import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.toImmutableList
import okhttp3.logging.HttpLoggingInterceptor

/** Configuration for the network stack of the session module. */
internal class ThreeDSHttpConfig(

  /** Underlying remote environment for network requests. */
  val environment: ServerEnvironment,

  /** List of protocol versions supported by our SDK. */
  supportedProtocolVersions: List<Token>,

  /** User agent sent with every request. */
  val consumerUserAgent: String,

  /** Gson instance used for session API requests. */
  val sessionsGson: Gson,

  /** Whether to allow cleartext HTTP connections. */
  val cleartextAllowed: Boolean,

  /** Enable the usage of the okHttp logging interceptors. */
  val loggingEnabled: Boolean
) {

  /** Protocol versions supported by our SDK in serialized form for inclusion in network requests. */
  val supportedVersions: String = supportedProtocolVersions.joinToString(",") { it.value }

  /** TLS connection specs, with cleartext added when it is allowed. */
  fun getConnectionSpecs(): List<ConnectionSpec> {
    val connectionSpecs: MutableList<ConnectionSpec> = mutableListOf(ConnectionSpec.RESTRICTED_TLS)
    if (cleartextAllowed) {
      connectionSpecs.add(ConnectionSpec.CLEARTEXT)
    }
    return connectionSpecs.toImmutableList()
  }

  /**
   * Interceptor that adds the platform, the supported protocol versions and the consumer user agent
   * as headers to every request.
   */
  fun getHeaderInterceptor(): Interceptor =
    Interceptor { chain -> addHeaders(chain) }

  /**
   * Fetch custom interceptor logger.
   *
   * @return Interceptor logging the request URL, protocol and handshake of each response, or null
   * when logging is disabled.
   */
  fun getLoggingInterceptor(): Interceptor? =
    if (loggingEnabled) {
      Interceptor { chain -> logResponse(chain) }
    } else {
      null
    }

  /**
   * Fetch interceptor logger to be used with the okHttpClient.
   */
  fun createHttpLogger(): HttpLoggingInterceptor? =
    if (loggingEnabled) {
      HttpLoggingInterceptor(::logMessage)
        .apply { level = HttpLoggingInterceptor.Level.BODY }
    } else {
      null
    }

  private fun addHeaders(chain: Interceptor.Chain): Response =
    chain.request().newBuilder()
      .addHeader("", "android")
      .addHeader("Cko-Supported-Versions", supportedVersions)
      .addHeader("User-Agent", consumerUserAgent)
      .build()
      .let {
        chain.proceed(it)
      }

  private fun logResponse(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())
    SessionLogger.logDebug("Request: ${response.request.url}", "okHttp")
    SessionLogger.logDebug("Protocol: ${response.protocol}", "okHttp")
    SessionLogger.logDebug("Handshake: ${response.handshake}", "okHttp")
    return response
  }

  private fun logMessage(message: String) = SessionLogger.logDebug(message, "okHttp")
}
