package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChannelDataBuilder

/**
 * Bridge that receives encryption parameters and stores them in ChannelDataBuilder
 */
internal class ChannelDataCallback(private val builder: ChannelDataBuilder) :
    (String, StringEncoder) -> Unit {
    override fun invoke(publicKeyJWK: String, encryptor: StringEncoder) {
        builder.withPublicKeyJWK(publicKeyJWK)
        builder.withEncryptor(encryptor)
    }
}
