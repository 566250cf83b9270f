/*
 * Creates PulsateNewRelicManager objects for Dagger from a PulsateDataManager provider and a
 * PulsateNewRelicUseCases provider. get() resolves both and passes them to newInstance(), which
 * calls the constructor, while create() only stores the providers. No manager is cached here, so
 * each get() returns a new one.
 */
package com.obvora.internal.features.newrelic;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateNewRelicManager_Factory implements Factory<PulsateNewRelicManager> {
  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateNewRelicUseCases> mUseCasesProvider;

  public PulsateNewRelicManager_Factory(Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateNewRelicUseCases> mUseCasesProvider) {
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mUseCasesProvider = mUseCasesProvider;
  }

  @Override
  public PulsateNewRelicManager get() {
    // The data manager is resolved before the use cases, matching the constructor's parameter
    // order; an exception from either provider propagates out of get().
    return newInstance(mPulsateDataManagerProvider.get(), mUseCasesProvider.get());
  }

  public static PulsateNewRelicManager_Factory create(
      javax.inject.Provider<PulsateDataManager> mPulsateDataManagerProvider,
      javax.inject.Provider<PulsateNewRelicUseCases> mUseCasesProvider) {
    return new PulsateNewRelicManager_Factory(mPulsateDataManagerProvider, mUseCasesProvider);
  }

  public static PulsateNewRelicManager newInstance(PulsateDataManager mPulsateDataManager,
      PulsateNewRelicUseCases mUseCases) {
    return new PulsateNewRelicManager(mPulsateDataManager, mUseCases);
  }
}
