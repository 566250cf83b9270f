/*
 * Builds PulsateSessionManagerPrivate from an Android Application and a PulsateDataManager, each
 * drawn from its own provider when get() runs. The object it produces is the first constructor
 * argument that PulsateSessionManager_Factory in this package requires.
 */
package com.obvora.internal.features.session;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateSessionManagerPrivate_Factory implements Factory<PulsateSessionManagerPrivate> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  public PulsateSessionManagerPrivate_Factory(Provider<Application> applicationProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
  }

  @Override
  public PulsateSessionManagerPrivate get() {
    // Java evaluates arguments left to right, so the Application provider is called before the
    // data manager provider on every get(). Each call constructs a new manager.
    return newInstance(applicationProvider.get(), pulsateDataManagerProvider.get());
  }

  public static PulsateSessionManagerPrivate_Factory create(
      Provider<Application> applicationProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider) {
    return new PulsateSessionManagerPrivate_Factory(applicationProvider, pulsateDataManagerProvider);
  }

  public static PulsateSessionManagerPrivate newInstance(Application application,
      PulsateDataManager pulsateDataManager) {
    return new PulsateSessionManagerPrivate(application, pulsateDataManager);
  }
}
