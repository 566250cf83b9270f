package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal object ThreeDSConfigHolder {
  var config: ThreeDsSdk? = null
  var key: String? = null

  /**
   * Stores the SDK configuration together with its key; fails when a key has already been set.
   */
  @Synchronized
  @Throws(SdkInitializationException::class)
  fun initialize(
    config: ThreeDsSdk,
    publicKey: String
  ) {
    requireOrThrow(
      key != publicKey,
      Application.dJzF("")
    ) { Application.dJzF("") }
    requireOrThrow(
      key == null,
      Application.dJzF("")
    ) { Application.dJzF("") }
    this.key = publicKey
    this.config = config
  }
}
