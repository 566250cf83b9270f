/*
 * Assembles a TransactionInfo from three values set through the with methods, plus channel data
 * fetched anew on each build. Callers must call withEncryptor, withPublicKeyJWK and
 * withAuthenticationParameters before build. Build turns the fetched data into JSON, encodes it,
 * and maps the parameters into fields. It then clears all three values, so every build needs them
 * set again.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.ChannelDataException
import com.garvatro.threedsobfuscation.ResultSource
import com.garvatro.threedsobfuscation.StringEncoder
import com.garvatro.threedsobfuscation.TransactionInfo
import com.google.gson.Gson
import kotlin.reflect.KMutableProperty1

internal class ChannelDataBuilder(
    private val channelDataProvider: ResultSource,
    private val gson: Gson
) {

    private var publicKeyJWK: String? = null

    private var encryptor: StringEncoder? = null

    private var authenticationParameters: AuthenticationChannelParameters? = null

    @Throws(ChannelDataException::class)
    fun build(): TransactionInfo {
        // All three properties are checked before the provider is called, so a missing one throws
        // IllegalStateException and fetches nothing.
        val mEncryptor = requireProperty(ChannelDataBuilder::encryptor)
        val mPublicKey = requireProperty(ChannelDataBuilder::publicKeyJWK)
        val mParams = requireProperty(ChannelDataBuilder::authenticationParameters)

        val channelData = channelDataProvider.fetchResult()
        val channelDataString = gson.toJson(channelData)
        val encodedChannelData = mEncryptor.encode(channelDataString)

        // The public key goes into name and the encoded channel data into description; the other
        // fields copy the authentication parameters.
        val transactionInfo = TransactionInfo(
            sessionId = mParams.sdkAppId,
            timeout = mParams.maxTimeoutMinutes,
            name = mPublicKey,
            title = mParams.sdkReferenceNumber,
            description = encodedChannelData,
            requestId = mParams.transactionId,
            status = mParams.sdkInterfaceType,
            items = mParams.sdkUiElements
        )

        // These resets run only after a successful build, so a build that throws while fetching or
        // encoding keeps its settings.
        publicKeyJWK = null
        encryptor = null
        authenticationParameters = null
        return transactionInfo
    }

    // Returns the property's value, failing if it has not been set.
    private fun <T : Any> requireProperty(property: KMutableProperty1<ChannelDataBuilder, T?>): T {
        return property.get(
            this
        ) ?: throw (IllegalStateException(
         Application.dJzF("") + property.name + Application.dJzF("")))
    }


    fun withAuthenticationParameters(authenticationParameters: AuthenticationChannelParameters): ChannelDataBuilder {
        this.authenticationParameters = authenticationParameters
        return this
    }

    fun withEncryptor(encryptor: StringEncoder): ChannelDataBuilder {
        this.encryptor = encryptor
        return this
    }

    fun withPublicKeyJWK(publicKey: String): ChannelDataBuilder {
        this.publicKeyJWK = publicKey
        return this
    }
}
