/*
 * Builds PulsateLocationManager instances for Dagger from providers of
 * PulsateLocationManagerPrivate, the location permission manager, the data manager and user use
 * cases. The graph obtains the factory through create. Each get resolves all four providers and
 * passes the values to newInstance, which calls the constructor. A
 * PulsateLocationManagerPrivate_Factory is itself a Provider of PulsateLocationManagerPrivate, so
 * it can fill the first slot.
 */
package com.obvora.internal.features.location;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateLocationManager_Factory implements Factory<PulsateLocationManager> {
  private final Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider;

  private final Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  /**
   * Stores the providers without calling them; resolution happens in get.
   */
  public PulsateLocationManager_Factory(
      Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider,
      Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.pulsateLocationManagerPrivateProvider = pulsateLocationManagerPrivateProvider;
    this.pulsateLocationPermissionManagerPrivateProvider = pulsateLocationPermissionManagerPrivateProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateLocationManager get() {
    // Resolves every provider on each call, in constructor argument order. If a provider's own
    // construction fails, this get fails before PulsateLocationManager is built.
    return newInstance(pulsateLocationManagerPrivateProvider.get(), pulsateLocationPermissionManagerPrivateProvider.get(), pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  /**
   * Entry point the graph uses to obtain this factory; it does nothing beyond wrapping the
   * providers.
   */
  public static PulsateLocationManager_Factory create(
      Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider,
      Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateLocationManager_Factory(pulsateLocationManagerPrivateProvider, pulsateLocationPermissionManagerPrivateProvider, pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Because it is static, callers can build a PulsateLocationManager from instances they already
   * hold, without any factory or providers.
   */
  public static PulsateLocationManager newInstance(
      PulsateLocationManagerPrivate pulsateLocationManagerPrivate,
      PulsateLocationPermissionManagerPrivate pulsateLocationPermissionManagerPrivate,
      PulsateDataManager pulsateDataManager, PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateLocationManager(pulsateLocationManagerPrivate, pulsateLocationPermissionManagerPrivate, pulsateDataManager, pulsateUserUseCases);
  }
}
