/*
 * Dagger factory for PulsateDebugManager, which gathers five dependencies: the Application, the
 * debug data manager, the request manager, the data manager and the settings use cases. The
 * constructor and create() only store providers. Nothing is resolved until get() runs, and at that
 * point all five are read and handed to newInstance in the constructor's parameter order.
 * newInstance is also the way to build a manager from instances that are already resolved.
 */
package com.obvora.internal.features.debug;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.data.network.PulsateRequestManager;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateDebugManager_Factory implements Factory<PulsateDebugManager> {
  /**
   * Each field is a Provider and not an instance, so the dependency is fetched at every get() and
   * whatever scope its own binding has still applies.
   */
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateDebugDataManager> mPulsateDebugDataManagerProvider;

  private final Provider<PulsateRequestManager> mPulsateRequestManagerProvider;

  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateSettingsUseCases> mPulsateSettingsUseCasesProvider;

  public PulsateDebugManager_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateDebugDataManager> mPulsateDebugDataManagerProvider,
      Provider<PulsateRequestManager> mPulsateRequestManagerProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateSettingsUseCases> mPulsateSettingsUseCasesProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateDebugDataManagerProvider = mPulsateDebugDataManagerProvider;
    this.mPulsateRequestManagerProvider = mPulsateRequestManagerProvider;
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mPulsateSettingsUseCasesProvider = mPulsateSettingsUseCasesProvider;
  }

  @Override
  public PulsateDebugManager get() {
    // Arguments are passed positionally. Reordering the PulsateDebugManager constructor without
    // matching this order would wire the wrong dependency into each slot wherever the types happen
    // to line up.
    return newInstance(mApplicationProvider.get(), mPulsateDebugDataManagerProvider.get(), mPulsateRequestManagerProvider.get(), mPulsateDataManagerProvider.get(), mPulsateSettingsUseCasesProvider.get());
  }

  public static PulsateDebugManager_Factory create(Provider<Application> mApplicationProvider,
      Provider<PulsateDebugDataManager> mPulsateDebugDataManagerProvider,
      Provider<PulsateRequestManager> mPulsateRequestManagerProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateSettingsUseCases> mPulsateSettingsUseCasesProvider) {
    // create() builds a new factory on each call. It does not resolve any provider.
    return new PulsateDebugManager_Factory(mApplicationProvider, mPulsateDebugDataManagerProvider, mPulsateRequestManagerProvider, mPulsateDataManagerProvider, mPulsateSettingsUseCasesProvider);
  }

  public static PulsateDebugManager newInstance(Application mApplication,
      PulsateDebugDataManager mPulsateDebugDataManager,
      PulsateRequestManager mPulsateRequestManager, PulsateDataManager mPulsateDataManager,
      PulsateSettingsUseCases mPulsateSettingsUseCases) {
    // This is the single construction point that get() and direct callers share.
    return new PulsateDebugManager(mApplication, mPulsateDebugDataManager, mPulsateRequestManager, mPulsateDataManager, mPulsateSettingsUseCases);
  }
}
