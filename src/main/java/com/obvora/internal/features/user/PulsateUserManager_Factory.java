/*
 * Builds PulsateUserManager objects for Dagger. The four providers are stored at construction, and
 * each get() asks every provider for a value in constructor order, then hands all four to
 * newInstance, which calls the PulsateUserManager constructor. create is the static way to wrap a
 * set of providers in a factory, while newInstance serves callers that already hold the
 * dependencies.
 */
package com.obvora.internal.features.user;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.inapp.PulsateInAppManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateUserManager_Factory implements Factory<PulsateUserManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateInAppManager> pulsateInAppManagerProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateUserManager_Factory(Provider<Application> applicationProvider,
      Provider<PulsateInAppManager> pulsateInAppManagerProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateInAppManagerProvider = pulsateInAppManagerProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateUserManager get() {
    // Each provider's get() runs on every call and this factory caches nothing, so two get() calls
    // give two managers; whether their dependencies are shared depends only on how each provider
    // is scoped.
    return newInstance(applicationProvider.get(), pulsateInAppManagerProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateUserManager_Factory create(Provider<Application> applicationProvider,
      Provider<PulsateInAppManager> pulsateInAppManagerProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateUserManager_Factory(applicationProvider, pulsateInAppManagerProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * The argument order matches the PulsateUserManager constructor, so a change to that constructor
   * must be mirrored here and in get().
   */
  public static PulsateUserManager newInstance(Application application,
      PulsateInAppManager pulsateInAppManager, PulsateDataManager pulsateDataManager,
      PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateUserManager(application, pulsateInAppManager, pulsateDataManager, pulsateUserUseCases);
  }
}
