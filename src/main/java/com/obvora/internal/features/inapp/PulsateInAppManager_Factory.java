/*
 * Builds PulsateInAppManager objects for Dagger. Besides the user use cases, the settings use
 * cases and the data manager, the manager needs a PulsateInAppManagerPrivate. The factory stores a
 * provider for each of the four, reads all of them in get(), and forwards the values to
 * newInstance, which calls the constructor. Each get() therefore builds a new manager, while
 * whether the four inputs are shared is decided by their own providers.
 */
package com.obvora.internal.features.inapp;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateInAppManager_Factory implements Factory<PulsateInAppManager> {
  /**
   * The private manager comes in through a provider like the rest, so building this manager also
   * runs whatever that provider does to produce one.
   */
  private final Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  public PulsateInAppManager_Factory(
      Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider,
      Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider) {
    this.pulsateInAppManagerPrivateProvider = pulsateInAppManagerPrivateProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
  }

  @Override
  public PulsateInAppManager get() {
    // Providers are read in constructor order: private manager, user use cases, settings use
    // cases, data manager.
    return newInstance(pulsateInAppManagerPrivateProvider.get(), pulsateUserUseCasesProvider.get(), pulsateSettingsUseCasesProvider.get(), pulsateDataManagerProvider.get());
  }

  public static PulsateInAppManager_Factory create(
      Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider,
      Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider) {
    return new PulsateInAppManager_Factory(pulsateInAppManagerPrivateProvider, pulsateUserUseCasesProvider, pulsateSettingsUseCasesProvider, pulsateDataManagerProvider);
  }

  public static PulsateInAppManager newInstance(
      PulsateInAppManagerPrivate pulsateInAppManagerPrivate,
      PulsateUserUseCases pulsateUserUseCases, PulsateSettingsUseCases pulsateSettingsUseCases,
      PulsateDataManager pulsateDataManager) {
    // The arguments reach the constructor unchanged and unchecked.
    return new PulsateInAppManager(pulsateInAppManagerPrivate, pulsateUserUseCases, pulsateSettingsUseCases, pulsateDataManager);
  }
}
