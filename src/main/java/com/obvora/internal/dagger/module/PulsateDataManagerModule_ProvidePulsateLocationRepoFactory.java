/*
 * Builds the PulsateLocationRepo on top of a PulsateLocationDao, continuing the chain that runs
 * from the database to the DAO to the repository. get() resolves the DAO via locationDaoProvider
 * and hands it to the static providePulsateLocationRepo, which delegates to
 * PulsateDataManagerModule and throws a NullPointerException if the module returns null.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.location.PulsateLocationDao;
import com.obvora.internal.data.room.location.PulsateLocationRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateLocationRepoFactory implements Factory<PulsateLocationRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateLocationDao> locationDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateLocationRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateLocationDao> locationDaoProvider) {
    this.module = module;
    this.locationDaoProvider = locationDaoProvider;
  }

  @Override
  public PulsateLocationRepo get() {
    // The DAO is resolved before the module is called, so a failure in locationDaoProvider means
    // no repository is ever built.
    return providePulsateLocationRepo(module, locationDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateLocationRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateLocationDao> locationDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLocationRepoFactory(module, locationDaoProvider);
  }

  public static PulsateLocationRepo providePulsateLocationRepo(PulsateDataManagerModule instance,
      PulsateLocationDao locationDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLocationRepo(locationDao));
  }
}
