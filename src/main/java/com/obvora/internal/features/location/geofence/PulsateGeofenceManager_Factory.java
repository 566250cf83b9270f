/*
 * Creates PulsateGeofenceManager objects for Dagger's Factory interface from the same three inputs
 * as the beacon manager: the Application, a PulsateDataManager and a PulsateUserUseCases, each
 * behind its own provider. create() wraps the providers in a new factory, and get() resolves all
 * three and hands them to newInstance(), which calls the constructor. No instance is kept, so
 * every get() builds a separate manager and any sharing has to come from how the binding is
 * scoped.
 */
package com.obvora.internal.features.location.geofence;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateGeofenceManager_Factory implements Factory<PulsateGeofenceManager> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  public PulsateGeofenceManager_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
  }

  @Override
  public PulsateGeofenceManager get() {
    // All three providers are asked on each call, in the order the constructor expects its
    // arguments.
    return newInstance(mApplicationProvider.get(), mPulsateDataManagerProvider.get(), mPulsateUserUseCasesProvider.get());
  }

  public static PulsateGeofenceManager_Factory create(
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<PulsateDataManager> mPulsateDataManagerProvider,
      javax.inject.Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    return new PulsateGeofenceManager_Factory(mApplicationProvider, mPulsateDataManagerProvider, mPulsateUserUseCasesProvider);
  }

  public static PulsateGeofenceManager newInstance(Application mApplication,
      PulsateDataManager mPulsateDataManager, PulsateUserUseCases mPulsateUserUseCases) {
    return new PulsateGeofenceManager(mApplication, mPulsateDataManager, mPulsateUserUseCases);
  }
}
