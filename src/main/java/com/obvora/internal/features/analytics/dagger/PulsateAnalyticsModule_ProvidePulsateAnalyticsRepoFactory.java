/*
 * Supplies PulsateAnalyticsRepo to Dagger by passing a PulsateAnalyticsDao to
 * PulsateAnalyticsModule.providePulsateAnalyticsRepo. Each get() reads the DAO from its provider,
 * so whether repos share one DAO depends on how that provider is bound. All construction goes
 * through the static helper, which also enforces a non-null result.
 */
package com.obvora.internal.features.analytics.dagger;

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory implements Factory<PulsateAnalyticsRepo> {
  private final PulsateAnalyticsModule module;

  private final Provider<PulsateAnalyticsDao> analyticsDaoProvider;

  public PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory(PulsateAnalyticsModule module,
      Provider<PulsateAnalyticsDao> analyticsDaoProvider) {
    this.module = module;
    this.analyticsDaoProvider = analyticsDaoProvider;
  }

  @Override
  public PulsateAnalyticsRepo get() {
    // The DAO is read from its provider at this call, not when the factory is created.
    return providePulsateAnalyticsRepo(module, analyticsDaoProvider.get());
  }

  public static PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory create(
      PulsateAnalyticsModule module, Provider<PulsateAnalyticsDao> analyticsDaoProvider) {
    return new PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory(module, analyticsDaoProvider);
  }

  public static PulsateAnalyticsRepo providePulsateAnalyticsRepo(PulsateAnalyticsModule instance,
      PulsateAnalyticsDao analyticsDao) {
    // A null from the module method turns into a NullPointerException here, so a repo consumer
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateAnalyticsRepo(analyticsDao));
  }
}
