/*
 * Assembles the PulsateLogsRepo from five DAOs: the general logs DAO, the geofence, beacon and job
 * log DAOs, and a PulsateNewRelicDao. get() resolves each from its own provider and passes them in
 * that fixed order to the static providePulsateLogsRepo. That method calls
 * PulsateDataManagerModule and throws a NullPointerException on a null repository. create and the
 * constructor take the providers in the same order.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao;
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao;
import com.obvora.internal.data.room.logs.PulsateJobLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsRepo;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateLogsRepoFactory implements Factory<PulsateLogsRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateLogsDao> logsDaoProvider;

  private final Provider<PulsateGeofenceLogsDao> geofenceLogsDaoProvider;

  private final Provider<PulsateBeaconLogsDao> beaconLogsDaoProvider;

  private final Provider<PulsateJobLogsDao> jobLogsDaoProvider;

  private final Provider<PulsateNewRelicDao> newRelicDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateLogsRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateLogsDao> logsDaoProvider,
      Provider<PulsateGeofenceLogsDao> geofenceLogsDaoProvider,
      Provider<PulsateBeaconLogsDao> beaconLogsDaoProvider,
      Provider<PulsateJobLogsDao> jobLogsDaoProvider,
      Provider<PulsateNewRelicDao> newRelicDaoProvider) {
    this.module = module;
    this.logsDaoProvider = logsDaoProvider;
    this.geofenceLogsDaoProvider = geofenceLogsDaoProvider;
    this.beaconLogsDaoProvider = beaconLogsDaoProvider;
    this.jobLogsDaoProvider = jobLogsDaoProvider;
    this.newRelicDaoProvider = newRelicDaoProvider;
  }

  @Override
  public PulsateLogsRepo get() {
    // Arguments are evaluated left to right, so the providers run in the order logs, geofence
    // logs, beacon logs, job logs, then newRelicDaoProvider. If one throws, the later ones are not
    // asked and the module is never called. For example, a failure in beaconLogsDaoProvider leaves
    // jobLogsDaoProvider and newRelicDaoProvider untouched.
    return providePulsateLogsRepo(module, logsDaoProvider.get(), geofenceLogsDaoProvider.get(), beaconLogsDaoProvider.get(), jobLogsDaoProvider.get(), newRelicDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLogsRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateLogsDao> logsDaoProvider,
      Provider<PulsateGeofenceLogsDao> geofenceLogsDaoProvider,
      Provider<PulsateBeaconLogsDao> beaconLogsDaoProvider,
      Provider<PulsateJobLogsDao> jobLogsDaoProvider,
      Provider<PulsateNewRelicDao> newRelicDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLogsRepoFactory(module, logsDaoProvider, geofenceLogsDaoProvider, beaconLogsDaoProvider, jobLogsDaoProvider, newRelicDaoProvider);
  }

  public static PulsateLogsRepo providePulsateLogsRepo(PulsateDataManagerModule instance,
      PulsateLogsDao logsDao, PulsateGeofenceLogsDao geofenceLogsDao,
      PulsateBeaconLogsDao beaconLogsDao, PulsateJobLogsDao jobLogsDao,
      PulsateNewRelicDao newRelicDao) {
    // All five DAOs are passed through unchanged; the only check made here is on the repository
    // the module returns.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLogsRepo(logsDao, geofenceLogsDao, beaconLogsDao, jobLogsDao, newRelicDao));
  }
}
