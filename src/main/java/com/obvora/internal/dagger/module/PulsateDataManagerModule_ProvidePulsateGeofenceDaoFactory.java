/*
 * Obtains the PulsateGeofenceDao from the PulsateAppDatabase supplied by appDatabaseProvider.
 * get() passes the database to the static providePulsateGeofenceDao, which calls
 * PulsateDataManagerModule and turns a null DAO into a NullPointerException. The geofence
 * repository factory in this package takes this DAO type as its only dependency.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory implements Factory<PulsateGeofenceDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory(PulsateDataManagerModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateGeofenceDao get() {
    // Every call resolves the database and asks the module for a DAO anew, and this class keeps
    // neither, so two calls reach the module twice.
    return providePulsateGeofenceDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateGeofenceDao providePulsateGeofenceDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateGeofenceDao(appDatabase));
  }
}
