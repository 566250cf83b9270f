/*
 * Wires the Room persistence layer. The database comes from PulsateAppDatabase.getInstance, each
 * DAO is taken from that database, and each repository wraps its DAO. Every provider is
 * @Singleton, so all repositories in a component share one database and one DAO of each kind.
 * Dagger resolves the chain Application, database, DAO, repository on first request.
 */
package com.obvora.internal.dagger.module

import android.app.Application

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.beacon.PulsateBeaconDao
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo
import com.obvora.internal.data.room.inbox.PulsateInboxDao
import com.obvora.internal.data.room.inbox.PulsateInboxRepo
import com.obvora.internal.data.room.location.PulsateLocationDao
import com.obvora.internal.data.room.location.PulsateLocationRepo
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao
import com.obvora.internal.data.room.logs.PulsateJobLogsDao
import com.obvora.internal.data.room.logs.PulsateLogsDao
import com.obvora.internal.data.room.logs.PulsateLogsRepo
import com.obvora.internal.data.room.polygon.PulsatePolygonDao
import com.obvora.internal.data.room.polygon.PulsatePolygonRepo
import com.obvora.internal.data.room.settings.PulsateSettingsDao
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.data.room.user.PulsateUserDao
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class PulsateDataManagerModule {
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): PulsateAppDatabase {
        return PulsateAppDatabase.getInstance(application)
    }

    @Provides
    @Singleton
    fun providePulsateUserDao(appDatabase: PulsateAppDatabase): PulsateUserDao {
        return appDatabase.pulsateUserDao()
    }

    @Provides
    @Singleton
    fun providePulsateUserRepo(userDao: PulsateUserDao): PulsateUserRepo {
        return PulsateUserRepo(userDao)
    }

    @Provides
    @Singleton
    fun providePulsateBeaconDao(appDatabase: PulsateAppDatabase): PulsateBeaconDao {
        return appDatabase.pulsateBeaconDao()
    }

    @Provides
    @Singleton
    fun providePulsateBeaconRepo(beaconDao: PulsateBeaconDao): PulsateBeaconRepo {
        return PulsateBeaconRepo(beaconDao)
    }

    @Provides
    @Singleton
    fun providePulsateGeofenceDao(appDatabase: PulsateAppDatabase): PulsateGeofenceDao {
        return appDatabase.pulsateGeofenceDao()
    }

    @Provides
    @Singleton
    fun providePulsateGeofenceRepo(geofenceDao: PulsateGeofenceDao): PulsateGeofenceRepo {
        return PulsateGeofenceRepo(geofenceDao)
    }

    @Provides
    @Singleton
    fun providePulsateInboxDao(appDatabase: PulsateAppDatabase): PulsateInboxDao {
        return appDatabase.pulsateInboxDao()
    }

    @Provides
    @Singleton
    fun providePulsateInboxRepo(inboxDao: PulsateInboxDao): PulsateInboxRepo {
        return PulsateInboxRepo(inboxDao)
    }

    @Provides
    @Singleton
    fun providePulsateLocationDao(appDatabase: PulsateAppDatabase): PulsateLocationDao {
        return appDatabase.pulsateLocationDao()
    }

    @Provides
    @Singleton
    fun providePulsateLocationRepo(locationDao: PulsateLocationDao): PulsateLocationRepo {
        return PulsateLocationRepo(locationDao)
    }

    @Provides
    @Singleton
    fun providePulsateLogsDao(appDatabase: PulsateAppDatabase): PulsateLogsDao {
        return appDatabase.pulsateLogsDao()
    }

    /**
     * The geofence, beacon and job log DAOs are bound separately so the logs repository can take
     * each one on its own.
     */
    @Provides
    @Singleton
    fun providePulsateGeofenceLogsDao(appDatabase: PulsateAppDatabase): PulsateGeofenceLogsDao {
        return appDatabase.pulsateGeofenceLogsDao()
    }

    @Provides
    @Singleton
    fun providePulsateBeaconLogsDao(appDatabase: PulsateAppDatabase): PulsateBeaconLogsDao {
        return appDatabase.pulsateBeaconLogsDao()
    }

    @Provides
    @Singleton
    fun providePulsateJobLogsDao(appDatabase: PulsateAppDatabase): PulsateJobLogsDao {
        return appDatabase.pulsateJobLogsDao()
    }

    /**
     * This is the only repository built from several DAOs: four from this module plus
     * PulsateNewRelicDao. This module has no provider for PulsateNewRelicDao, so it must come from
     * another module in the same component, or the graph fails to compile.
     */
    @Provides
    @Singleton
    fun providePulsateLogsRepo(
        logsDao: PulsateLogsDao,
        geofenceLogsDao: PulsateGeofenceLogsDao,
        beaconLogsDao: PulsateBeaconLogsDao,
        jobLogsDao: PulsateJobLogsDao,
        newRelicDao: PulsateNewRelicDao
    ): PulsateLogsRepo {
        return PulsateLogsRepo(logsDao, geofenceLogsDao, beaconLogsDao, jobLogsDao, newRelicDao)
    }

    /**
     * Polygon and settings follow the same DAO-then-repository pattern as the others.
     */
    @Provides
    @Singleton
    fun providePulsatePolygonDao(appDatabase: PulsateAppDatabase): PulsatePolygonDao {
        return appDatabase.pulsatePolygonDao()
    }

    @Provides
    @Singleton
    fun providePulsatePolygonRepo(polygonDao: PulsatePolygonDao): PulsatePolygonRepo {
        return PulsatePolygonRepo(polygonDao)
    }

    @Provides
    @Singleton
    fun providePulsateSettingsDao(appDatabase: PulsateAppDatabase): PulsateSettingsDao {
        return appDatabase.pulsateSettingsDao()
    }

    /**
     * This settings repository goes, together with the database, into the settings use case in
     * PulsateUseCaseModule.
     */
    @Provides
    @Singleton
    fun providePulsateSettingsRepo(settingsDao: PulsateSettingsDao): PulsateSettingsRepo {
        return PulsateSettingsRepo(settingsDao)
    }

}
