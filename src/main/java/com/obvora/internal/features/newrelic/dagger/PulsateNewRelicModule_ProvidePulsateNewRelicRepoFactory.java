/*
 * Supplies the PulsateNewRelicRepo binding by calling the module's providePulsateNewRelicRepo with
 * a PulsateNewRelicAPI and a PulsateNewRelicDao, each taken from its own provider. Its DAO input
 * is the type the DAO factory in this package returns, and its result is the type the use-case
 * factory takes. Both inputs are resolved on each get(), so whether the same repo comes back
 * depends on the module method and the binding's scope.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory implements Factory<PulsateNewRelicRepo> {
  private final PulsateNewRelicModule module;

  private final Provider<PulsateNewRelicAPI> newRelicAPIProvider;

  private final Provider<PulsateNewRelicDao> newRelicDaoProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory(PulsateNewRelicModule module,
      Provider<PulsateNewRelicAPI> newRelicAPIProvider,
      Provider<PulsateNewRelicDao> newRelicDaoProvider) {
    this.module = module;
    this.newRelicAPIProvider = newRelicAPIProvider;
    this.newRelicDaoProvider = newRelicDaoProvider;
  }

  @Override
  public PulsateNewRelicRepo get() {
    // The API is resolved before the DAO, matching the module method's parameter order.
    return providePulsateNewRelicRepo(module, newRelicAPIProvider.get(), newRelicDaoProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory create(
      PulsateNewRelicModule module, javax.inject.Provider<PulsateNewRelicAPI> newRelicAPIProvider,
      javax.inject.Provider<PulsateNewRelicDao> newRelicDaoProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory(module, newRelicAPIProvider, newRelicDaoProvider);
  }

  public static PulsateNewRelicRepo providePulsateNewRelicRepo(PulsateNewRelicModule instance,
      PulsateNewRelicAPI newRelicAPI, PulsateNewRelicDao newRelicDao) {
    // A null return from the module method triggers a NullPointerException here rather than
    // letting a null repo reach its users.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicRepo(newRelicAPI, newRelicDao));
  }
}
