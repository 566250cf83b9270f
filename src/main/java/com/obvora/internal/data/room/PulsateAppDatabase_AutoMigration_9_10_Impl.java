/*
 * Creates the empty pulsate_messages table keyed by guid, so each guid has one row holding an
 * alias and the whole message list as one JSON text. Nothing else in the schema changes.
 */
package com.obvora.internal.data.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 9 to 10. Thread messages are kept per guid beside the inbox.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class PulsateAppDatabase_AutoMigration_9_10_Impl extends Migration {
  public PulsateAppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `pulsate_messages` (`guid` TEXT NOT NULL, `alias` TEXT NOT NULL, `messagesJSON` TEXT NOT NULL, PRIMARY KEY(`guid`))");
  }
}
