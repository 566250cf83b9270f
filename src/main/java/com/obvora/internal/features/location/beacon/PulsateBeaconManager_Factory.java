/*
 * Creates PulsateBeaconManager objects for Dagger's Factory interface from three injected
 * providers: one for the Application, one for PulsateDataManager and one for PulsateUserUseCases.
 * create() stores the providers in a new factory. get() resolves them and passes the results to
 * newInstance(). newInstance() runs the constructor directly for callers that already hold the
 * three objects. The factory caches nothing, so each get() yields a new manager.
 */
package com.obvora.internal.features.location.beacon;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateBeaconManager_Factory implements Factory<PulsateBeaconManager> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  public PulsateBeaconManager_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
  }

  @Override
  public PulsateBeaconManager get() {
    // Providers are resolved in constructor-argument order on every call, so a provider that is
    // not scoped also hands over a fresh dependency each time.
    return newInstance(mApplicationProvider.get(), mPulsateDataManagerProvider.get(), mPulsateUserUseCasesProvider.get());
  }

  public static PulsateBeaconManager_Factory create(
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<PulsateDataManager> mPulsateDataManagerProvider,
      javax.inject.Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    return new PulsateBeaconManager_Factory(mApplicationProvider, mPulsateDataManagerProvider, mPulsateUserUseCasesProvider);
  }

  public static PulsateBeaconManager newInstance(Application mApplication,
      PulsateDataManager mPulsateDataManager, PulsateUserUseCases mPulsateUserUseCases) {
    return new PulsateBeaconManager(mApplication, mPulsateDataManager, mPulsateUserUseCases);
  }
}
