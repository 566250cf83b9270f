/*
 * Obtains the PulsateLocationDao from the PulsateAppDatabase that appDatabaseProvider returns.
 * get() passes the database to the static providePulsateLocationDao, which calls
 * PulsateDataManagerModule and turns a null DAO into a NullPointerException. The location
 * repository factory in this package depends on this DAO type alone.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.location.PulsateLocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateLocationDaoFactory implements Factory<PulsateLocationDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateLocationDaoFactory(PulsateDataManagerModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateLocationDao get() {
    // No instance is kept here, so every call resolves the database and asks the module for a DAO
    // again.
    return providePulsateLocationDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLocationDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLocationDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateLocationDao providePulsateLocationDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLocationDao(appDatabase));
  }
}
