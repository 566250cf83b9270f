/*
 * Holds one Room Migration per version step from 1 up to 8, each a fixed list of SQL statements
 * run on an older database file when it is opened. Room chains the steps it needs in order, so a
 * file at version 3 runs 3→4, then 4→5 and onward. After migrating, Room compares each table with
 * its entity and throws if column types, nullability or primary keys differ, so every statement
 * here must match the entity definitions exactly.
 */
package com.obvora.internal.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class PulsateAppDatabaseMigrations {
    companion object {
        /**
         * JvmField exposes each migration as a plain static field, so Java code reads
         * PulsateAppDatabaseMigrations.MIGRATION_1_2 without going through a Companion accessor.
         */
        @JvmField
        val MIGRATION_1_2: Migration =
            object : Migration(1, 2) {
                // The platform runs upgrade steps inside a transaction, so if any statement here
                // throws, the step rolls back and opening the database fails.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Creates the log table from scratch. uid is the primary key, and tag, message
                    // and time may be null.
                    database.execSQL(
                        "CREATE TABLE 'pulsate_logs' " +
                                "('uid' INTEGER NOT NULL, " +
                                "'tag' TEXT, " +
                                "'message' TEXT, " +
                                "'time' INTEGER, " +
                                "PRIMARY KEY('uid'))")
                }
            }

        @JvmField
        val MIGRATION_2_3: Migration =
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing settings rows get the default server address in the new column. The
                    // next column has no default, so it is null in rows that already exist.
                    database.execSQL("ALTER TABLE 'pulsate_settings' ADD COLUMN 'serverUrl' TEXT DEFAULT 'https://app.sdkhost.example'")

                    database.execSQL("ALTER TABLE 'pulsate_settings' ADD COLUMN 'lastSessionStartMillis' INTEGER")



                    // Every table handled in the rest of this step is dropped and recreated, so
                    // any rows it held are lost. IF EXISTS lets the step run whether or not the
                    // table existed at version 2.
                    database.execSQL("DROP TABLE IF EXISTS 'pulsate_geofence_logs'")
                    // Every column is NOT NULL and logUuid is the primary key, so an insert
                    // missing any of them fails.
                    database.execSQL(
                        "CREATE TABLE 'pulsate_geofence_logs' (" +
                                "'logUuid' TEXT PRIMARY KEY NOT NULL," +
                                "'geofenceGuid' TEXT NOT NULL," +
                                "'geofenceName' TEXT NOT NULL," +
                                "'geofenceEvent' INTEGER NOT NULL," +
                                "'geofenceEventTime' INTEGER NOT NULL," +
                                "'geofenceTriggeringLat' REAL NOT NULL," +
                                "'geofenceTriggeringLng' REAL NOT NULL," +
                                "'geofenceEventStatus' TEXT NOT NULL," +
                                "'geofenceEventStatusMessage' TEXT NOT NULL," +
                                "'geofenceEventDetails' TEXT NOT NULL" +
                                ")")



                    database.execSQL("DROP TABLE IF EXISTS 'pulsate_beacon_logs'")
                    database.execSQL(
                        "CREATE TABLE 'pulsate_beacon_logs' (" +
                                "'logUuid' TEXT PRIMARY KEY NOT NULL," +
                                "'beaconUuid' TEXT NOT NULL," +
                                "'beaconMajor' TEXT NOT NULL," +
                                "'beaconMinor' TEXT NOT NULL," +
                                "'beaconEvent' TEXT NOT NULL," +
                                "'beaconEventTime' INTEGER NOT NULL," +
                                "'beaconEventStatus' TEXT NOT NULL," +
                                "'beaconEventStatusMessage' TEXT NOT NULL," +
                                "'beaconEventDetails' TEXT NOT NULL" +
                                ")")



                    database.execSQL("DROP TABLE IF EXISTS 'pulsate_active_beacon'")
                    // The TEXT uid primary keys in this table and the ones below are not assigned
                    // by SQLite, so each insert must supply one.
                    database.execSQL(
                        "CREATE TABLE 'pulsate_active_beacon' (" +
                                "'uid' TEXT PRIMARY KEY NOT NULL," +
                                "'id1' TEXT NOT NULL," +
                                "'id2' TEXT NOT NULL," +
                                "'id3' TEXT NOT NULL," +
                                "'time_millis' INTEGER NOT NULL," +
                                "'event' TEXT NOT NULL" +
                                ")")



                    database.execSQL("DROP TABLE IF EXISTS 'pulsate_beacon'")
                    database.execSQL(
                        "CREATE TABLE 'pulsate_beacon' (" +
                                "'uid' TEXT PRIMARY KEY NOT NULL," +
                                "'uuid' TEXT NOT NULL," +
                                "'major' TEXT NOT NULL," +
                                "'minor' TEXT NOT NULL" +
                                ")")



                    database.execSQL("DROP TABLE IF EXISTS 'pulsate_active_geofence'")
                    database.execSQL(
                        "CREATE TABLE 'pulsate_active_geofence' (" +
                                "'uid' TEXT PRIMARY KEY NOT NULL," +
                                "'guid' TEXT NOT NULL," +
                                "'transition' INTEGER NOT NULL," +
                                "'time_millis' INTEGER NOT NULL" +
                                ")")



                    database.execSQL("DROP TABLE IF EXISTS 'pulsate_last_location'")
                    database.execSQL(
                        "CREATE TABLE 'pulsate_last_location' (" +
                                "'uid' TEXT PRIMARY KEY NOT NULL," +
                                "'latitude' REAL NOT NULL," +
                                "'longitude' REAL NOT NULL" +
                                ")")
                }
            }

        @JvmField
        val MIGRATION_3_4: Migration =
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // AUTOINCREMENT makes SQLite assign uid on insert and never reuse a value
                    // freed by a delete. The other columns may be null.
                    database.execSQL(
                        "CREATE TABLE 'pulsate_screen_record' " +
                                "('uid' INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "'name' TEXT, " +
                                "'startAt' INTEGER, " +
                                "'endAt' INTEGER, " +
                                "'timeSpent' REAL)"
                    )

                    // SQLite adds a NOT NULL column only when it has a non-null default, so
                    // DEFAULT 1 is required here. It also sets the flag to 1 in every existing
                    // settings row.
                    database.execSQL("ALTER TABLE 'pulsate_settings' ADD COLUMN 'isFirstLocationPermissionAsk' INTEGER DEFAULT 1 NOT NULL")

                    // Existing user data rows get an empty string, and the column stays nullable.
                    database.execSQL("ALTER TABLE 'pulsate_user_data' ADD COLUMN 'phoneNumber' TEXT DEFAULT ''")
                }
            }

        @JvmField
        val MIGRATION_4_5: Migration =
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Only uid may be left out on insert, since SQLite fills it in; latitude,
                    // longitude, accuracy and timeMillis are required.
                    database.execSQL(
                        "CREATE TABLE 'pulsate_location_history' " +
                                "('uid' INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "'latitude' REAL NOT NULL, " +
                                "'longitude' REAL NOT NULL, " +
                                "'accuracy' REAL NOT NULL, " +
                                "'timeMillis' INTEGER NOT NULL)"
                    )
                }
            }

        @JvmField
        val MIGRATION_5_6: Migration =
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing user action rows get an empty type string, and the column stays
                    // nullable.
                    database.execSQL("ALTER TABLE 'pulsate_user_action' ADD COLUMN 'type' TEXT DEFAULT ''")
                }
            }

        @JvmField
        val MIGRATION_6_7: Migration =
            object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // As with the 3→4 flag, NOT NULL needs the DEFAULT, and existing settings rows
                    // start at 0.
                    database.execSQL("ALTER TABLE 'pulsate_settings' ADD COLUMN 'isTestMode' INTEGER DEFAULT 0 NOT NULL")
                }
            }

        @JvmField
        val MIGRATION_7_8: Migration =
            object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Same pattern again: the column is NOT NULL with default 0, and every
                    // existing settings row takes that 0.
                    database.execSQL("ALTER TABLE 'pulsate_settings' ADD COLUMN 'isForegroundServiceEnabled' INTEGER DEFAULT 0 NOT NULL")
                }
            }
    }
}
