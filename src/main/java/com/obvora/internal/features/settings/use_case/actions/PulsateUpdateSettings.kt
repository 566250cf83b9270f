/*
 * Changes one field of the stored settings row inside a Room transaction: it reads the row,
 * converts the string value according to the key, sets the matching property and writes the whole
 * row back. Flags, text and numbers all arrive as strings, so the conversion happens here. Parse
 * failures are reported to the exception manager instead of thrown, and the write still runs.
 */
package com.obvora.internal.features.settings.use_case.actions

import androidx.room.withTransaction

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.features.settings.use_case.PulsateSettingsField

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx3.await

@Singleton
class PulsateUpdateSettings @Inject constructor(
    private val roomDatabase: PulsateAppDatabase,
    private val repo: PulsateSettingsRepo) {
    /**
     * The meaning of value depends on key, for example "true" for a flag or "1700" for a
     * millisecond count.
     */
    suspend operator fun invoke(key: PulsateSettingsField, value: String){

        // The read and the write share one transaction, so no other transaction can write between
        // them and then be overwritten by this full-row update.
        roomDatabase.withTransaction {
            repo.getPulsateSettings().await().also {
                when (key) {
                    is PulsateSettingsField.UPDATE_GUID -> {
                        it.guid = value
                    }
                    is PulsateSettingsField.UPDATE_FCM_TOKEN -> {
                        it.fcmToken = value
                    }
                    is PulsateSettingsField.UPDATE_APP_ID -> {
                        it.appId = value
                    }
                    is PulsateSettingsField.UPDATE_APP_KEY -> {
                        it.apiKey = value
                    }
                    is PulsateSettingsField.UPDATE_SESSION_START -> {
                        // Flag keys compare case-sensitively with "true": "true" sets true, while
                        // "True" or "1" sets false.
                        it.sessionStart = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_LAST_SESSION_START -> {
                        // A non-numeric value such as "abc" throws NumberFormatException. The
                        // exception is caught and reported, and the old value stays.
                        try {
                            it.lastSessionStartMillis = value.toLong()
                        } catch (e: Exception) {
                            PulsateProvider.getDI()
                                .pulsateNewRelicManager()
                                .caughtException(e)
                        }
                    }
                    is PulsateSettingsField.UPDATE_IN_APP_DURATION -> {
                        try {
                            // toInt rejects values outside the Int range in the same way, so
                            // "3000000000" leaves inAppDuration unchanged.
                            it.inAppDuration = value.toInt()
                        } catch (e: Exception) {
                            PulsateProvider.getDI()
                                .pulsateNewRelicManager()
                                .caughtException(e)
                        }
                    }
                    is PulsateSettingsField.UPDATE_NEW_THREAD_BTN -> {
                        it.isNewThreadBtnEnabled = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_USE_INITIALS -> {
                        it.useInitialsForUserAvatar = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_USE_INBOX_RIGHT_BTN -> {
                        it.isInboxRightBtnEnabled = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_FOREGROUND_SERVICE -> {
                        it.isForegroundServiceEnabled = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_MICROFENCING -> {
                        it.isMicrofencingEnabled = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_SERVER_URL -> {
                        it.serverUrl = value
                    }
                    is PulsateSettingsField.UPDATE_FIRST_LOCATION_ASK -> {
                        it.isFirstLocationPermissionAsk = value == "true"
                    }
                    is PulsateSettingsField.UPDATE_TEST_MODE -> {
                        it.isTestMode = value == "true"
                    }
                }
                // This runs after every branch, so even a failed parse rewrites the row with its
                // previous values.
                repo.updateSettings(it)
            }
        }

    }
}
