/*
 * Rebuilds pulsate_logs under NOT NULL rules by copying into a new table, dropping the old one and
 * renaming the copy. It then adds a nullable date column to the location history in place.
 */
package com.obvora.internal.data.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 10 to 11. Log rows get a readable date and non-null fields; rows missing a field are
 * dropped with the old table. Location history gets the same date column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class PulsateAppDatabase_AutoMigration_10_11_Impl extends Migration {
  public PulsateAppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_pulsate_logs` (`tag` TEXT NOT NULL, `message` TEXT NOT NULL, `time` INTEGER NOT NULL, `logDate` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT)");
    // uid is copied, so surviving rows keep their ids. logDate is not selected, so every copied
    // row has it null. A row with a null tag, message or time fails the WHERE test and is not
    // copied.
    db.execSQL("INSERT INTO `_new_pulsate_logs` (`tag`,`message`,`time`,`uid`) SELECT `tag`,`message`,`time`,`uid` FROM `pulsate_logs` WHERE `tag` IS NOT NULL AND `message` IS NOT NULL AND `time` IS NOT NULL");
    db.execSQL("DROP TABLE `pulsate_logs`");
    // The rename works only after the drop, because the old table holds the name until then.
    db.execSQL("ALTER TABLE `_new_pulsate_logs` RENAME TO `pulsate_logs`");
    db.execSQL("ALTER TABLE `pulsate_location_history` ADD COLUMN `logDate` TEXT");
  }
}
