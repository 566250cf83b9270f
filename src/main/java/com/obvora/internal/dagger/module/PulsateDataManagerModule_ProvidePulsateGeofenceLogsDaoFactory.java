/*
 * Supplies the PulsateGeofenceLogsDao, one of the log DAOs that the logs repository factory
 * combines. get() asks appDatabaseProvider for the PulsateAppDatabase and hands it to
 * providePulsateGeofenceLogsDao. The static form can also be called directly with a module
 * instance and a database, and either path fails fast if the module returns null.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory implements Factory<PulsateGeofenceLogsDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateGeofenceLogsDao get() {
    // Nothing is stored between calls, so two get() calls resolve the database twice and ask the
    // module twice.
    return providePulsateGeofenceLogsDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateGeofenceLogsDao providePulsateGeofenceLogsDao(
      PulsateDataManagerModule instance, PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateGeofenceLogsDao(appDatabase));
  }
}
