/*
 * Creates PulsateInboxManager objects for Dagger. The constructor only stores the four providers.
 * get() pulls one value from each and passes them, in the order the manager's constructor takes
 * them, to newInstance, which constructs a new manager on every call.
 */
package com.obvora.internal.features.feed;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateInboxManager_Factory implements Factory<PulsateInboxManager> {
  /**
   * Stored as providers, so no dependency is created until a manager is requested.
   */
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateNewRelicManager> mPulsateNewRelicManagerProvider;

  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  public PulsateInboxManager_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateNewRelicManager> mPulsateNewRelicManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mPulsateNewRelicManagerProvider = mPulsateNewRelicManagerProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
  }

  @Override
  public PulsateInboxManager get() {
    // Makes four lookups per call. If any provider throws, no manager is built and the error
    // reaches the caller.
    return newInstance(mApplicationProvider.get(), mPulsateDataManagerProvider.get(), mPulsateNewRelicManagerProvider.get(), mPulsateUserUseCasesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, for wiring code that builds factories
   * without new.
   */
  public static PulsateInboxManager_Factory create(Provider<Application> mApplicationProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateNewRelicManager> mPulsateNewRelicManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    return new PulsateInboxManager_Factory(mApplicationProvider, mPulsateDataManagerProvider, mPulsateNewRelicManagerProvider, mPulsateUserUseCasesProvider);
  }

  /**
   * Builds the manager directly and skips the providers, for callers that already hold the four
   * dependencies.
   */
  public static PulsateInboxManager newInstance(Application mApplication,
      PulsateDataManager mPulsateDataManager, PulsateNewRelicManager mPulsateNewRelicManager,
      PulsateUserUseCases mPulsateUserUseCases) {
    return new PulsateInboxManager(mApplication, mPulsateDataManager, mPulsateNewRelicManager, mPulsateUserUseCases);
  }
}
