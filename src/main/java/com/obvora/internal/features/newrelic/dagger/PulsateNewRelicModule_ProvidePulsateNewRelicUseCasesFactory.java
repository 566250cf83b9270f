/*
 * Supplies PulsateNewRelicUseCases by handing a PulsateNewRelicRepo from its provider to the
 * module's providePulsateNewRelicUseCases; the result is the type PulsateNewRelicManager's factory
 * takes as its second constructor input. create() only stores the module and provider, and the
 * work happens in get().
 */
package com.obvora.internal.features.newrelic.dagger;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory implements Factory<PulsateNewRelicUseCases> {
  private final PulsateNewRelicModule module;

  private final Provider<PulsateNewRelicRepo> repoProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory(PulsateNewRelicModule module,
      Provider<PulsateNewRelicRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateNewRelicUseCases get() {
    return providePulsateNewRelicUseCases(module, repoProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory create(
      PulsateNewRelicModule module, javax.inject.Provider<PulsateNewRelicRepo> repoProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory(module, repoProvider);
  }

  public static PulsateNewRelicUseCases providePulsateNewRelicUseCases(
      PulsateNewRelicModule instance, PulsateNewRelicRepo repo) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException, so get() never hands out null use cases.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicUseCases(repo));
  }
}
