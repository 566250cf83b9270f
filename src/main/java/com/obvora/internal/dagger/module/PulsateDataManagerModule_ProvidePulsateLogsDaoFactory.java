/*
 * Supplies the PulsateLogsDao by passing the PulsateAppDatabase from appDatabaseProvider to
 * PulsateDataManagerModule.providePulsateLogsDao. get() and the static method share this path and
 * reject a null DAO. This is the general logs DAO, the first of the five inputs the logs
 * repository factory resolves.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateLogsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateLogsDaoFactory implements Factory<PulsateLogsDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateLogsDaoFactory(PulsateDataManagerModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateLogsDao get() {
    // The database is requested on each call and the result is not stored, so every get() reaches
    // the module again.
    return providePulsateLogsDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLogsDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLogsDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateLogsDao providePulsateLogsDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLogsDao(appDatabase));
  }
}
