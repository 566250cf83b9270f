/*
 * Builds PulsateInAppManagerPrivate objects for Dagger. The constructor keeps three providers, and
 * get() reads the application, data manager and user use cases from them in that order.
 * newInstance passes the three values to the manager's constructor, giving a new object on every
 * call.
 */
package com.obvora.internal.features.inapp;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateInAppManagerPrivate_Factory implements Factory<PulsateInAppManagerPrivate> {
  /**
   * Kept as a provider, so the application is fetched each time a manager is built, not when the
   * factory is made.
   */
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  public PulsateInAppManagerPrivate_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
  }

  @Override
  public PulsateInAppManagerPrivate get() {
    return newInstance(mApplicationProvider.get(), mPulsateDataManagerProvider.get(), mPulsateUserUseCasesProvider.get());
  }

  public static PulsateInAppManagerPrivate_Factory create(
      Provider<Application> mApplicationProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    // Same result as the constructor, offered as a static method for wiring code.
    return new PulsateInAppManagerPrivate_Factory(mApplicationProvider, mPulsateDataManagerProvider, mPulsateUserUseCasesProvider);
  }

  public static PulsateInAppManagerPrivate newInstance(Application mApplication,
      PulsateDataManager mPulsateDataManager, PulsateUserUseCases mPulsateUserUseCases) {
    // No caching here; each call constructs a separate manager.
    return new PulsateInAppManagerPrivate(mApplication, mPulsateDataManager, mPulsateUserUseCases);
  }
}
