/*
 * Supplies the PulsateNewRelicDao binding by calling providePulsateNewRelicDao on a
 * PulsateNewRelicModule instance with a PulsateAppDatabase from its provider. The module object is
 * held directly rather than behind a provider, so every get() goes through the same module
 * instance.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory implements Factory<PulsateNewRelicDao> {
  private final PulsateNewRelicModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory(PulsateNewRelicModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateNewRelicDao get() {
    return providePulsateNewRelicDao(module, appDatabaseProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory create(
      PulsateNewRelicModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateNewRelicDao providePulsateNewRelicDao(PulsateNewRelicModule instance,
      PulsateAppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing DAO fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicDao(appDatabase));
  }
}
