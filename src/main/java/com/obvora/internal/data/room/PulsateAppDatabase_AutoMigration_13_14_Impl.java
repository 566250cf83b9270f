/*
 * Adds shouldVacuumDB to both tables in place with ALTER TABLE, with no rebuild. SQLite accepts an
 * added NOT NULL column only because a default is given, and every existing row takes that
 * default.
 */
package com.obvora.internal.data.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 13 to 14. The vacuum flag is added to settings and feature flags, on for existing rows,
 * so the next start compacts the database once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class PulsateAppDatabase_AutoMigration_13_14_Impl extends Migration {
  public PulsateAppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `pulsate_settings` ADD COLUMN `shouldVacuumDB` INTEGER NOT NULL DEFAULT true");
    db.execSQL("ALTER TABLE `pulsate_feature_flags` ADD COLUMN `shouldVacuumDB` INTEGER NOT NULL DEFAULT true");
  }
}
