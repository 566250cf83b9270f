/*
 * Dagger factory that builds a PulsateLogsRepo from five DAO providers: logs, geofence logs,
 * beacon logs, job logs and one more DAO. It stores only the providers. Each call to get() asks
 * every provider again and passes the results, in that fixed order, to a new repo.
 */
package com.obvora.internal.data.room.logs;

import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateLogsRepo_Factory implements Factory<PulsateLogsRepo> {
  private final Provider<PulsateLogsDao> mPulsateLogsDaoProvider;

  private final Provider<PulsateGeofenceLogsDao> mPulsateGeofenceLogsDaoProvider;

  private final Provider<PulsateBeaconLogsDao> mPulsateBeaconLogsDaoProvider;

  private final Provider<PulsateJobLogsDao> mPulsateJobLogsDaoProvider;

  private final Provider<PulsateNewRelicDao> mPulsateNewRelicDaoProvider;

  public PulsateLogsRepo_Factory(Provider<PulsateLogsDao> mPulsateLogsDaoProvider,
      Provider<PulsateGeofenceLogsDao> mPulsateGeofenceLogsDaoProvider,
      Provider<PulsateBeaconLogsDao> mPulsateBeaconLogsDaoProvider,
      Provider<PulsateJobLogsDao> mPulsateJobLogsDaoProvider,
      Provider<PulsateNewRelicDao> mPulsateNewRelicDaoProvider) {
    this.mPulsateLogsDaoProvider = mPulsateLogsDaoProvider;
    this.mPulsateGeofenceLogsDaoProvider = mPulsateGeofenceLogsDaoProvider;
    this.mPulsateBeaconLogsDaoProvider = mPulsateBeaconLogsDaoProvider;
    this.mPulsateJobLogsDaoProvider = mPulsateJobLogsDaoProvider;
    this.mPulsateNewRelicDaoProvider = mPulsateNewRelicDaoProvider;
  }

  /**
   * The DAOs are resolved when a repo is requested, not when the factory is built.
   */
  @Override
  public PulsateLogsRepo get() {
    return newInstance(mPulsateLogsDaoProvider.get(), mPulsateGeofenceLogsDaoProvider.get(), mPulsateBeaconLogsDaoProvider.get(), mPulsateJobLogsDaoProvider.get(), mPulsateNewRelicDaoProvider.get());
  }

  /**
   * This is equivalent to the constructor and only wraps the five providers.
   */
  public static PulsateLogsRepo_Factory create(
      Provider<PulsateLogsDao> mPulsateLogsDaoProvider,
      Provider<PulsateGeofenceLogsDao> mPulsateGeofenceLogsDaoProvider,
      Provider<PulsateBeaconLogsDao> mPulsateBeaconLogsDaoProvider,
      Provider<PulsateJobLogsDao> mPulsateJobLogsDaoProvider,
      Provider<PulsateNewRelicDao> mPulsateNewRelicDaoProvider) {
    return new PulsateLogsRepo_Factory(mPulsateLogsDaoProvider, mPulsateGeofenceLogsDaoProvider, mPulsateBeaconLogsDaoProvider, mPulsateJobLogsDaoProvider, mPulsateNewRelicDaoProvider);
  }

  /**
   * Builds a repo from DAO instances already in hand, with no providers. The argument order must
   * match the PulsateLogsRepo constructor.
   */
  public static PulsateLogsRepo newInstance(PulsateLogsDao mPulsateLogsDao,
      PulsateGeofenceLogsDao mPulsateGeofenceLogsDao, PulsateBeaconLogsDao mPulsateBeaconLogsDao,
      PulsateJobLogsDao mPulsateJobLogsDao, PulsateNewRelicDao mPulsateNewRelicDao) {
    return new PulsateLogsRepo(mPulsateLogsDao, mPulsateGeofenceLogsDao, mPulsateBeaconLogsDao, mPulsateJobLogsDao, mPulsateNewRelicDao);
  }
}
