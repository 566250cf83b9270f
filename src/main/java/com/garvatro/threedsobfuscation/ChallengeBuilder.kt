/*
 * Wires the sessions client anew on each build call, and all parts share one Gson. The result is a
 * SessionNetworkRepository that maps answers verified against ACS signed content.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.spongycastle.jce.provider.BouncyCastleProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.garvatro.sessions.data.mapper.KeyMapper

/**
 * Builds the network side of the sessions API: the HTTP stack configured by [ThreeDSHttpConfig],
 * the Retrofit [SessionApi] and the repository that maps its answers. The base URL is the
 * server configuration's value.
 */
internal class ChallengeBuilder(
    private val serverConfig: ServerEnvironment,
    private val supportedVersions: List<Token>,
    private val userAgent: String,
) {

    fun build(): SessionNetworkRepository {
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
        val httpConfig = ThreeDSHttpConfig(serverConfig, supportedVersions, userAgent, gson, false, BuildConfig.DEBUG)
        val client = OkHttpClient.Builder()
            .connectionSpecs(httpConfig.getConnectionSpecs())
            .addInterceptor(httpConfig.getHeaderInterceptor())
            .apply {
                // Each interceptor is added only when the config returns one; they run in the
                // order added: header, logging, then HTTP logger.
                httpConfig.getLoggingInterceptor()?.let { addInterceptor(it) }
                httpConfig.createHttpLogger()?.let { addInterceptor(it) }
            }
            .build()
        // Retrofit rejects a base URL whose path doesn't end in '/'.
        val api = Retrofit.Builder()
            .baseUrl(serverConfig.value)
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SessionApi::class.java)
        // A single BouncyCastle provider instance serves both the signature check and its
        // certificate chain validation.
        val provider = BouncyCastleProvider()
        val verifier = AcsSignedContentVerifier(
            SignedContentVerifier(provider, PkixCertificateChainValidator(provider), true),
            gson
        )
        return SessionNetworkRepository(api, gson, SessionMapper(verifier, KeyMapper()), UnitResultHandler())
    }
}
