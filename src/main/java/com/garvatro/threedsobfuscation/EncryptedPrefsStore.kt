/*
 * Wraps encrypted SharedPreferences and reads a stored UUID from them. Factory2 builds the store,
 * and if building fails it clears the preferences file of the same name and tries once more.
 * loadUuid treats an unreadable entry as absent: it logs the error, deletes the entry and returns
 * null.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.garvatro.threeds.Application
import java.util.UUID

class EncryptedPrefsStore(val preferences: SharedPreferences) {

    fun loadUuid(): UUID? {
        val key = Application.dJzF("")
        val value = try {
            preferences.getString(key, null)
        } catch (e: SecurityException) {
            // The stored entry can't be read: drop it
            ThreeDsEventLogger.instance.logException(Application.dJzF("") + key, e)
            // apply writes the removal asynchronously; the method returns without waiting.
            preferences.edit().remove(key).apply()
            null
        }

        // No entry gives null; otherwise the text is parsed with UUID.fromString.
        return value?.let { UUID.fromString(it) }
    }

    companion object {
        /**
         * Exposes factory as a static field to Java callers.
         */
        @JvmField
        val factory = Factory2()
    }

    class Factory2 {
        fun create(context: Context, preferencesKey: String): EncryptedPrefsStore {
            val sharedPreferences = try {
                createEncryptedPreferences(context, preferencesKey)
            } catch (e: Exception) {
                // Wipe the stored file and create the encrypted preferences again
                context.getSharedPreferences(preferencesKey, Context.MODE_PRIVATE)
                    .edit().clear().apply()
                // Only one retry: if this second attempt throws, the exception leaves create.
                createEncryptedPreferences(context, preferencesKey)
            }
            return EncryptedPrefsStore(sharedPreferences)
        }

        fun createEncryptedPreferences(context: Context, preferencesKey: String): SharedPreferences {
            val masterKey = MasterKey.Builder(context.applicationContext, Application.dJzF(""))
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // AES256_SIV encrypts key names deterministically, so the same name always maps to the
            // same stored entry; values use AES256_GCM.
            return EncryptedSharedPreferences.create(
                context.applicationContext,
                preferencesKey,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }
}
