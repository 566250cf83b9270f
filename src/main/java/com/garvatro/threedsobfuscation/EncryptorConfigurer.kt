package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChannelDataBuilder

class EncryptorConfigurer(
    private val builder: ChannelDataBuilder?,
) : (String, Encryptor) -> ChannelDataBuilder? {
    override fun invoke(
        publicKeyJwk: String,
        encryptor: Encryptor,
    ): ChannelDataBuilder? {
        builder?.withPublicKeyJWK(publicKeyJwk)
        return builder?.withEncryptor(encryptor)
    }
}
