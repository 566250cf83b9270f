/*
 * Supplies the PulsateBeaconLogsDao by passing the PulsateAppDatabase from appDatabaseProvider to
 * PulsateDataManagerModule.providePulsateBeaconLogsDao. The static method of the same name lets
 * the module be called without a factory instance and rejects a null DAO. This DAO is one of the
 * five inputs of the logs repository factory.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory implements Factory<PulsateBeaconLogsDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateBeaconLogsDao get() {
    // No result is kept between calls; every get() resolves the database and asks the module for a
    // DAO again.
    return providePulsateBeaconLogsDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateBeaconLogsDao providePulsateBeaconLogsDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBeaconLogsDao(appDatabase));
  }
}
