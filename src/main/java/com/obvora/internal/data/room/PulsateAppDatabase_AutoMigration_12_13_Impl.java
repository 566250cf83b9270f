/*
 * Adds two new tables, then rebuilds pulsate_settings so that serverUrl and lastSessionStartMillis
 * become NOT NULL. Unlike the log and screen-record rebuilds, this copy has no WHERE filter and
 * keeps every row, replacing a missing value through IFNULL.
 */
package com.obvora.internal.data.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 12 to 13. Blacklisted tokens and feature flags get tables; settings gain the microfencing
 * switch and non-null server url and session start time (a missing one reads as empty or 0).
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class PulsateAppDatabase_AutoMigration_12_13_Impl extends Migration {
  public PulsateAppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // apiAccessToken is the primary key, so each token appears at most once.
    db.execSQL("CREATE TABLE IF NOT EXISTS `pulsate_blacklist` (`apiAccessToken` TEXT NOT NULL, PRIMARY KEY(`apiAccessToken`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `pulsate_feature_flags` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateBadgesRealTime` INTEGER NOT NULL)");
    // This must run before the SELECT below, which reads isMicrofencingEnabled from the old table.
    // Every existing row gets 0 here. Without this step, the copy fails on an unknown column.
    db.execSQL("ALTER TABLE `pulsate_settings` ADD COLUMN `isMicrofencingEnabled` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_pulsate_settings` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT NOT NULL, `fcmToken` TEXT NOT NULL, `appId` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `sessionStart` INTEGER NOT NULL, `lastSessionStartMillis` INTEGER NOT NULL, `inAppDuration` INTEGER NOT NULL, `isNewThreadBtnEnabled` INTEGER NOT NULL, `useInitialsForUserAvatar` INTEGER NOT NULL, `isInboxRightBtnEnabled` INTEGER NOT NULL, `isForegroundServiceEnabled` INTEGER NOT NULL, `isMicrofencingEnabled` INTEGER NOT NULL, `serverUrl` TEXT NOT NULL, `isFirstLocationPermissionAsk` INTEGER NOT NULL, `isTestMode` INTEGER NOT NULL)");
    // Only lastSessionStartMillis and serverUrl are wrapped in IFNULL. Every other column is
    // copied as stored, so those columns must already be non-null or the NOT NULL constraint
    // rejects the insert.
    db.execSQL("INSERT INTO `_new_pulsate_settings` (`uid`,`guid`,`fcmToken`,`appId`,`apiKey`,`sessionStart`,`lastSessionStartMillis`,`inAppDuration`,`isNewThreadBtnEnabled`,`useInitialsForUserAvatar`,`isInboxRightBtnEnabled`,`isForegroundServiceEnabled`,`isMicrofencingEnabled`,`serverUrl`,`isFirstLocationPermissionAsk`,`isTestMode`) SELECT `uid`,`guid`,`fcmToken`,`appId`,`apiKey`,`sessionStart`,IFNULL(`lastSessionStartMillis`, 0),`inAppDuration`,`isNewThreadBtnEnabled`,`useInitialsForUserAvatar`,`isInboxRightBtnEnabled`,`isForegroundServiceEnabled`,`isMicrofencingEnabled`,IFNULL(`serverUrl`, ''),`isFirstLocationPermissionAsk`,`isTestMode` FROM `pulsate_settings`");
    db.execSQL("DROP TABLE `pulsate_settings`");
    db.execSQL("ALTER TABLE `_new_pulsate_settings` RENAME TO `pulsate_settings`");
  }
}
