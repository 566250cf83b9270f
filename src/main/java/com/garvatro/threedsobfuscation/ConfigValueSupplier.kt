/*
 * Reads otherBlankKeyValue from the config only when invoked.
 */
package com.garvatro.threedsobfuscation

internal class ConfigValueSupplier(private val config: ChallengeUiData) : Function0<Any?> {
  override fun invoke(): Any? = config.otherBlankKeyValue
}
