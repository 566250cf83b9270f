/*
 * Assembles a PulsateRoomManager from the app database, eight repositories and the user use cases.
 * The constructor and create() only store ten providers. get() asks each provider once, in
 * parameter order, and passes the values to newInstance, which calls the PulsateRoomManager
 * constructor with them in the same order. No instance is kept, so each get() builds a new
 * manager, and no value is checked for null on the way.
 */
package com.obvora.internal.data.room;

import com.obvora.internal.data.room.beacon.PulsateBeaconRepo;
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo;
import com.obvora.internal.data.room.inbox.PulsateInboxRepo;
import com.obvora.internal.data.room.location.PulsateLocationRepo;
import com.obvora.internal.data.room.logs.PulsateLogsRepo;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateRoomManager_Factory implements Factory<PulsateRoomManager> {
  /**
   * Each of the ten provider fields is final and set once in the constructor. The field order
   * matches the parameter order of the constructor, newInstance and the PulsateRoomManager
   * constructor, and get() follows that order.
   */
  private final Provider<PulsateAppDatabase> mPulsateAppDatabaseProvider;

  private final Provider<PulsateBeaconRepo> mPulsateBeaconRepoProvider;

  private final Provider<PulsateGeofenceRepo> mPulsateGeofenceRepoProvider;

  private final Provider<PulsateLocationRepo> mPulsateLocationRepoProvider;

  private final Provider<PulsateInboxRepo> mPulsateInboxRepoProvider;

  private final Provider<PulsateSettingsRepo> mPulsateSettingsRepoProvider;

  private final Provider<PulsateUserRepo> mPulsateUserRepoProvider;

  /**
   * This is the only dependency besides the database that is not a repository.
   * PulsateDataManager_Factory also takes a Provider of this type, so both managers receive use
   * cases the same way.
   */
  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  private final Provider<PulsateAnalyticsRepo> mPulsateAnalyticsRepoProvider;

  private final Provider<PulsateLogsRepo> mPulsateLogsRepoProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no database or
   * repository creation. That work waits until get().
   */
  public PulsateRoomManager_Factory(Provider<PulsateAppDatabase> mPulsateAppDatabaseProvider,
      Provider<PulsateBeaconRepo> mPulsateBeaconRepoProvider,
      Provider<PulsateGeofenceRepo> mPulsateGeofenceRepoProvider,
      Provider<PulsateLocationRepo> mPulsateLocationRepoProvider,
      Provider<PulsateInboxRepo> mPulsateInboxRepoProvider,
      Provider<PulsateSettingsRepo> mPulsateSettingsRepoProvider,
      Provider<PulsateUserRepo> mPulsateUserRepoProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider,
      Provider<PulsateAnalyticsRepo> mPulsateAnalyticsRepoProvider,
      Provider<PulsateLogsRepo> mPulsateLogsRepoProvider) {
    this.mPulsateAppDatabaseProvider = mPulsateAppDatabaseProvider;
    this.mPulsateBeaconRepoProvider = mPulsateBeaconRepoProvider;
    this.mPulsateGeofenceRepoProvider = mPulsateGeofenceRepoProvider;
    this.mPulsateLocationRepoProvider = mPulsateLocationRepoProvider;
    this.mPulsateInboxRepoProvider = mPulsateInboxRepoProvider;
    this.mPulsateSettingsRepoProvider = mPulsateSettingsRepoProvider;
    this.mPulsateUserRepoProvider = mPulsateUserRepoProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
    this.mPulsateAnalyticsRepoProvider = mPulsateAnalyticsRepoProvider;
    this.mPulsateLogsRepoProvider = mPulsateLogsRepoProvider;
  }

  @Override
  public PulsateRoomManager get() {
    // Calls the ten providers left to right, database first and logs repo last, so any creation
    // work they do happens in that order on the calling thread. An exception from one stops the
    // rest, and no manager is built.
    return newInstance(mPulsateAppDatabaseProvider.get(), mPulsateBeaconRepoProvider.get(), mPulsateGeofenceRepoProvider.get(), mPulsateLocationRepoProvider.get(), mPulsateInboxRepoProvider.get(), mPulsateSettingsRepoProvider.get(), mPulsateUserRepoProvider.get(), mPulsateUserUseCasesProvider.get(), mPulsateAnalyticsRepoProvider.get(), mPulsateLogsRepoProvider.get());
  }

  /**
   * Static counterpart of the constructor for building the factory from a set of providers. It
   * adds no checks.
   */
  public static PulsateRoomManager_Factory create(
      Provider<PulsateAppDatabase> mPulsateAppDatabaseProvider,
      Provider<PulsateBeaconRepo> mPulsateBeaconRepoProvider,
      Provider<PulsateGeofenceRepo> mPulsateGeofenceRepoProvider,
      Provider<PulsateLocationRepo> mPulsateLocationRepoProvider,
      Provider<PulsateInboxRepo> mPulsateInboxRepoProvider,
      Provider<PulsateSettingsRepo> mPulsateSettingsRepoProvider,
      Provider<PulsateUserRepo> mPulsateUserRepoProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider,
      Provider<PulsateAnalyticsRepo> mPulsateAnalyticsRepoProvider,
      Provider<PulsateLogsRepo> mPulsateLogsRepoProvider) {
    return new PulsateRoomManager_Factory(mPulsateAppDatabaseProvider, mPulsateBeaconRepoProvider, mPulsateGeofenceRepoProvider, mPulsateLocationRepoProvider, mPulsateInboxRepoProvider, mPulsateSettingsRepoProvider, mPulsateUserRepoProvider, mPulsateUserUseCasesProvider, mPulsateAnalyticsRepoProvider, mPulsateLogsRepoProvider);
  }

  /**
   * Builds the manager straight from ready objects and skips the providers. Null arguments are
   * passed through unchecked.
   */
  public static PulsateRoomManager newInstance(PulsateAppDatabase mPulsateAppDatabase,
      PulsateBeaconRepo mPulsateBeaconRepo, PulsateGeofenceRepo mPulsateGeofenceRepo,
      PulsateLocationRepo mPulsateLocationRepo, PulsateInboxRepo mPulsateInboxRepo,
      PulsateSettingsRepo mPulsateSettingsRepo, PulsateUserRepo mPulsateUserRepo,
      PulsateUserUseCases mPulsateUserUseCases, PulsateAnalyticsRepo mPulsateAnalyticsRepo,
      PulsateLogsRepo mPulsateLogsRepo) {
    return new PulsateRoomManager(mPulsateAppDatabase, mPulsateBeaconRepo, mPulsateGeofenceRepo, mPulsateLocationRepo, mPulsateInboxRepo, mPulsateSettingsRepo, mPulsateUserRepo, mPulsateUserUseCases, mPulsateAnalyticsRepo, mPulsateLogsRepo);
  }
}
