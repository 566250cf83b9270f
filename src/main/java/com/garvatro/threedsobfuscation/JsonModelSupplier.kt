/*
 * Parses the held JSON into AcsSignedContent with the verifier's Gson each time it is invoked.
 */
package com.garvatro.threedsobfuscation

internal class JsonModelSupplier(
  private val gsonHolder: AcsSignedContentVerifier,
  private val json: String
) : Function0<Any?> {
  override fun invoke(): Any? =
    gsonHolder.gson.fromJson(
      json,
      AcsSignedContent::class.java
    )
}
