/*
 * Rebuilds pulsate_screen_record with every field NOT NULL using a create, copy, drop and rename
 * sequence, because SQLite cannot add a NOT NULL constraint to an existing column.
 */
package com.obvora.internal.data.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 11 to 12. Screen records get non-null fields; incomplete records are dropped with the old
 * table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class PulsateAppDatabase_AutoMigration_11_12_Impl extends Migration {
  public PulsateAppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_pulsate_screen_record` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `timeSpent` REAL NOT NULL)");
    // Rows are copied with their uid kept. A row with, say, endAt null fails the WHERE test and is
    // lost once the old table is dropped.
    db.execSQL("INSERT INTO `_new_pulsate_screen_record` (`uid`,`name`,`startAt`,`endAt`,`timeSpent`) SELECT `uid`,`name`,`startAt`,`endAt`,`timeSpent` FROM `pulsate_screen_record` WHERE `name` IS NOT NULL AND `startAt` IS NOT NULL AND `endAt` IS NOT NULL AND `timeSpent` IS NOT NULL");
    db.execSQL("DROP TABLE `pulsate_screen_record`");
    db.execSQL("ALTER TABLE `_new_pulsate_screen_record` RENAME TO `pulsate_screen_record`");
  }
}
