/*
 * Builds a PulsateAnalyticsManager for Dagger from a PulsateAnalyticsUseCases. Every get() reads
 * the use cases from the stored provider and passes them to newInstance, so each call constructs a
 * new manager. create() only wraps the provider. newInstance() lets a caller build a manager
 * directly from a use-cases object it already holds.
 */
package com.obvora.internal.features.analytics;

import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateAnalyticsManager_Factory implements Factory<PulsateAnalyticsManager> {
  private final Provider<PulsateAnalyticsUseCases> mUseCasesProvider;

  public PulsateAnalyticsManager_Factory(Provider<PulsateAnalyticsUseCases> mUseCasesProvider) {
    this.mUseCasesProvider = mUseCasesProvider;
  }

  @Override
  public PulsateAnalyticsManager get() {
    return newInstance(mUseCasesProvider.get());
  }

  public static PulsateAnalyticsManager_Factory create(
      Provider<PulsateAnalyticsUseCases> mUseCasesProvider) {
    return new PulsateAnalyticsManager_Factory(mUseCasesProvider);
  }

  public static PulsateAnalyticsManager newInstance(PulsateAnalyticsUseCases mUseCases) {
    return new PulsateAnalyticsManager(mUseCases);
  }
}
