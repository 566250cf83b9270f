package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

import java.util.UUID

/**
 * Provides access to UUIDs generated from random sources.
 *
 * @property storage [EncryptedPrefsStore] used to persist the generated correlation id.
 */
internal class UuidIdentityProvider(
  private val storage: EncryptedPrefsStore
) : SessionIdentifiers {

  /** Internal holder for a lazily initialized value with integrated persistence */
  private val uuidLazy = lazy {
    storage.loadUuid() ?: sessionId.also {
      storage.preferences.edit().putString(Application.dJzF(""), it.toString()).apply()
    }
  }

  /** The stored id, generated and persisted on first use when none is stored yet. */
  override fun getCorrelationId(): UUID = uuidLazy.value

  /** A new random identifier on each access. */
  override fun getSessionId(): UUID = UUID.randomUUID()

  override fun getAuthorization(): String = Application.dJzF("")
}
