package com.obvora.internal.data.room.settings.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The SDK's single settings row. The defaults are the settings of a fresh install; an empty
 * serverUrl means the default server.
 */
@Entity(tableName = "pulsate_settings")
data class PulsateSettingsDBO(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var guid: String = "",
    var fcmToken: String = "",
    var appId: String = "",
    var apiKey: String = "",
    var sessionStart: Boolean = false,
    var lastSessionStartMillis: Long = 0,
    var inAppDuration: Int = 10,
    var isNewThreadBtnEnabled: Boolean = true,
    var useInitialsForUserAvatar: Boolean = true,
    var isInboxRightBtnEnabled: Boolean = true,
    var isForegroundServiceEnabled: Boolean = false,
    @ColumnInfo(defaultValue = "true")
    var shouldVacuumDB: Boolean = true,
    var isMicrofencingEnabled: Boolean = false,
    var serverUrl: String = "",
    var isFirstLocationPermissionAsk: Boolean = true,
    var isTestMode: Boolean = false
)
