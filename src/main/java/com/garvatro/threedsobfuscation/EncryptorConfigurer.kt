/*
 * A function object that sets a public key JWK and an encryptor on a ChannelDataBuilder and
 * returns the result of withEncryptor. A null builder makes it do nothing and return null.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChannelDataBuilder

internal class EncryptorConfigurer(
    private val builder: ChannelDataBuilder?,
) : (String, StringEncoder) -> ChannelDataBuilder? {
    override fun invoke(
        publicKeyJwk: String,
        encryptor: StringEncoder,
    ): ChannelDataBuilder? {
        builder?.withPublicKeyJWK(publicKeyJwk)
        return builder?.withEncryptor(encryptor)
    }
}
