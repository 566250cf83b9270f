/*
 * Builds the PulsateGeofenceRepo from a PulsateGeofenceDao, one step above the database in the
 * chain that runs from the database to the DAO to the repository. get() resolves the DAO through
 * geofenceDaoProvider and gives it to the static providePulsateGeofenceRepo, which calls
 * PulsateDataManagerModule and throws a NullPointerException if the repository is null.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.geofence.PulsateGeofenceDao;
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory implements Factory<PulsateGeofenceRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateGeofenceDao> geofenceDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateGeofenceDao> geofenceDaoProvider) {
    this.module = module;
    this.geofenceDaoProvider = geofenceDaoProvider;
  }

  @Override
  public PulsateGeofenceRepo get() {
    // If geofenceDaoProvider throws, the module's providePulsateGeofenceRepo is never reached and
    // no repository is created.
    return providePulsateGeofenceRepo(module, geofenceDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateGeofenceDao> geofenceDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory(module, geofenceDaoProvider);
  }

  public static PulsateGeofenceRepo providePulsateGeofenceRepo(PulsateDataManagerModule instance,
      PulsateGeofenceDao geofenceDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateGeofenceRepo(geofenceDao));
  }
}
