package com.garvatro.threedsobfuscation

import com.nimbusds.jose.jwk.ECKey

/** An ephemeral key of the SDK. */
internal sealed interface EphemeralKey

/** An ephemeral EC key. */
internal class ECEphemeralKey(val key: ECKey) : EphemeralKey
