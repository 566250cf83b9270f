/*
 * Only creates the two new tables, empty; no existing table or row is touched. pulsate_user_update
 * is keyed by key, so it holds at most one pending change per key. pulsate_current_user numbers
 * its rows with an autoincrementing uid.
 */
package com.obvora.internal.data.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 8 to 9. The user's alias and the pending profile changes move into tables of their own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class PulsateAppDatabase_AutoMigration_8_9_Impl extends Migration {
  public PulsateAppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `pulsate_current_user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alias` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `pulsate_user_update` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `valueType` TEXT NOT NULL, `occuredAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
  }
}
