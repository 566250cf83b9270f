/*
 * Supplies the PulsateJobLogsDao by handing the PulsateAppDatabase from appDatabaseProvider to
 * PulsateDataManagerModule.providePulsateJobLogsDao. The static method carries out that call for
 * both get() and direct callers and refuses a null DAO. This DAO is the fourth argument the logs
 * repository factory passes to its module method.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateJobLogsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory implements Factory<PulsateJobLogsDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory(PulsateDataManagerModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateJobLogsDao get() {
    // Each call fetches the database first and then asks the module for a fresh DAO; a throwing
    // provider stops before the module is called.
    return providePulsateJobLogsDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateJobLogsDao providePulsateJobLogsDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateJobLogsDao(appDatabase));
  }
}
