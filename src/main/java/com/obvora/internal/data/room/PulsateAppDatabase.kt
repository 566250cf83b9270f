/*
 * Defines the app's Room database: its entity list, one abstract accessor per DAO whose body Room
 * supplies, and a companion that builds the database once and hands the same object to every
 * caller. Callers go through getInstance. It builds an in-memory store when
 * PulsateDebugLogger.UNIT_TEST_MODE is set and a file named pulsate-db otherwise. Either builder
 * registers the 1→2 through 7→8 migrations. Every DAO taken from that object works on the same
 * underlying database.
 */
package com.obvora.internal.data.room

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.obvora.internal.data.room.beacon.PulsateBeaconDao
import com.obvora.internal.data.room.beacon.models.PulsateActiveBeaconDBO
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.data.room.polygon.models.PulsatePolygonGeofenceDBO
import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.newrelic.data.room.models.PulsateNewRelicDBO
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao
import com.obvora.internal.data.room.inbox.PulsateInboxDao
import com.obvora.internal.data.room.location.PulsateLocationDao
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao
import com.obvora.internal.data.room.logs.PulsateJobLogsDao
import com.obvora.internal.data.room.logs.PulsateLogsDao
import com.obvora.internal.data.room.polygon.PulsatePolygonDao
import com.obvora.internal.data.room.settings.PulsateSettingsDao
import com.obvora.internal.data.room.user.PulsateUserDao
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao

/**
 * Room schema, version 14. Changing any entity needs a higher version and a matching Migration
 * added to both builders below. No destructive fallback is set, so a missing step makes Room throw
 * when the database opens. With exportSchema false, no schema file is written.
 */
@Database(
    entities = [PulsateActiveBeaconDBO::class,
                PulsateBeaconDBO::class,
                PulsateActiveGeofenceDBO::class,
                PulsateGeofenceDBO::class,
                PulsatePolygonGeofenceDBO::class,
                PulsateLastLocationDBO::class,
                PulsateLocationHistoryDBO::class,
                PulsateInboxDBO::class,
                PulsateMessagesDBO::class,
                PulsateLogDBO::class,
                PulsateGeofenceLogDBO::class,
                PulsateBeaconLogDBO::class,
                PulsateJobLogDBO::class,
                PulsateBlacklistDBO::class,
                PulsateSettingsDBO::class,
                PulsateFeatureFlagsDBO::class,
                PulsateCurrentUserDBO::class,
                PulsateUserActionDBO::class,
                PulsateUserDataDBO::class,
                PulsateUserUpdateDBO::class,
                PulsateScreenRecordDBO::class,
                PulsateNewRelicDBO::class],
    version = 14,
    exportSchema = false
)
/**
 * PulsateAppDatabaseConverters applies to every entity and DAO here. Through it, Date fields are
 * stored as INTEGER columns and List<String> fields as TEXT columns.
 */
@TypeConverters(PulsateAppDatabaseConverters::class)
abstract class PulsateAppDatabase : RoomDatabase() {
    /**
     * Room supplies each accessor's body. A DAO reads and writes the database of the instance it
     * came from, so rows written through one DAO are seen by another only when both come from the
     * same instance.
     */
    abstract fun pulsateUserDao(): PulsateUserDao
    abstract fun pulsateAnalyticsDao(): PulsateAnalyticsDao
    abstract fun pulsateInboxDao(): PulsateInboxDao
    abstract fun pulsateSettingsDao(): PulsateSettingsDao
    abstract fun pulsateLogsDao(): PulsateLogsDao
    abstract fun pulsateFeedDao(): PulsateFeedDao

    abstract fun pulsateGeofenceDao(): PulsateGeofenceDao
    abstract fun pulsateGeofenceLogsDao(): PulsateGeofenceLogsDao
    abstract fun pulsateBeaconDao(): PulsateBeaconDao
    abstract fun pulsateBeaconLogsDao(): PulsateBeaconLogsDao

    abstract fun pulsateLocationDao(): PulsateLocationDao

    abstract fun pulsatePolygonDao(): PulsatePolygonDao

    abstract fun pulsateNewRelicDao(): PulsateNewRelicDao

    abstract fun pulsateJobLogsDao(): PulsateJobLogsDao


    companion object {

        // Shared database instance, created lazily under the companion's lock.
        @Volatile
        private var INSTANCE: PulsateAppDatabase? = null

        /**
         * JvmStatic lets Java call this as PulsateAppDatabase.getInstance(app). Every call takes
         * the companion's lock, even after the instance exists. Only the first call builds the
         * database. Later calls return the stored one, so an Application passed on a later call is
         * not used.
         */
        @JvmStatic
        fun getInstance(application: Application): PulsateAppDatabase {
            synchronized(this) {
                // Under the lock, the null check and the assignment happen as one step, so two
                // threads calling at once cannot each build a database. The @Volatile field makes
                // the stored reference visible to every thread.
                return INSTANCE ?: createPulsateDatabase(application).also { INSTANCE = it }
            }
        }

        /**
         * This builds but does not cache. Only getInstance stores the result, so calling this from
         * anywhere else would give a second database object on the same file.
         */
        private fun createPulsateDatabase(
            application: Application
        ): PulsateAppDatabase {
            // In test mode the store lives in memory, starts empty each time it is built and
            // allows queries on the main thread. In the file-backed branch, Room throws when a
            // query runs on the main thread.
            val databaseBuilder =  if (PulsateDebugLogger.UNIT_TEST_MODE) {
                // Create an in-memory database for unit tests
                Room.inMemoryDatabaseBuilder(application, PulsateAppDatabase::class.java)
                    .allowMainThreadQueries()
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_1_2)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_2_3)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_3_4)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_4_5)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_5_6)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_6_7)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_7_8)
            } else {
                // Create a file-based database for production use
                Room.databaseBuilder(application, PulsateAppDatabase::class.java, "pulsate-db")
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_1_2)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_2_3)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_3_4)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_4_5)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_5_6)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_6_7)
                    .addMigrations(PulsateAppDatabaseMigrations.MIGRATION_7_8)
            }
            // build() does not open the database yet. Room opens the file, creates tables or runs
            // migrations on the first real access.
            return databaseBuilder.build()
        }
    }
}
