/*
 * Supplies PulsateAnalyticsUseCases to Dagger by passing a PulsateAnalyticsRepo to
 * PulsateAnalyticsModule.provideAnalyticsUseCases. This is the last link in the chain, which runs
 * database to DAO to repo to use cases. Each get() pulls a repo from its provider and builds the
 * use cases through the static helper.
 */
package com.obvora.internal.features.analytics.dagger;

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory implements Factory<PulsateAnalyticsUseCases> {
  private final PulsateAnalyticsModule module;

  private final Provider<PulsateAnalyticsRepo> repoProvider;

  public PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory(
      PulsateAnalyticsModule module, Provider<PulsateAnalyticsRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateAnalyticsUseCases get() {
    // The repo is resolved per call, so the use cases receive whatever instance the repo binding
    // yields at that moment.
    return providePulsateAnalyticsUseCases(module, repoProvider.get());
  }

  public static PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory create(
      PulsateAnalyticsModule module, Provider<PulsateAnalyticsRepo> repoProvider) {
    return new PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory(module, repoProvider);
  }

  public static PulsateAnalyticsUseCases providePulsateAnalyticsUseCases(
      PulsateAnalyticsModule instance, PulsateAnalyticsRepo repo) {
    // Rejects a null return from the module with a NullPointerException, and otherwise passes the
    // use cases through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateAnalyticsUseCases(repo));
  }
}
