/*
 * Builds PulsateLocationManagerPrivate instances for Dagger from four providers: a beacon manager,
 * a geofence manager, a data manager and user use cases. The graph obtains the factory through
 * create. Each get call then resolves every provider and hands the results to newInstance, which
 * runs the constructor. newInstance can also be called directly with dependencies that are already
 * built.
 */
package com.obvora.internal.features.location;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.location.beacon.PulsateBeaconManager;
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateLocationManagerPrivate_Factory implements Factory<PulsateLocationManagerPrivate> {
  private final Provider<PulsateBeaconManager> pulsateBeaconManagerProvider;

  private final Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider;

  private final Provider<PulsateDataManager> mPulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  /**
   * Only stores the providers; none is resolved here, so dependency lookup waits until get.
   */
  public PulsateLocationManagerPrivate_Factory(
      Provider<PulsateBeaconManager> pulsateBeaconManagerProvider,
      Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    this.pulsateBeaconManagerProvider = pulsateBeaconManagerProvider;
    this.pulsateGeofenceManagerProvider = pulsateGeofenceManagerProvider;
    this.mPulsateDataManagerProvider = mPulsateDataManagerProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
  }

  @Override
  public PulsateLocationManagerPrivate get() {
    // Each call asks all four providers again, in constructor order. Whether the dependencies or
    // the result are shared therefore depends on how those providers are bound, not on this
    // factory.
    return newInstance(pulsateBeaconManagerProvider.get(), pulsateGeofenceManagerProvider.get(), mPulsateDataManagerProvider.get(), mPulsateUserUseCasesProvider.get());
  }

  /**
   * Entry point the graph uses to obtain this factory; it only wraps the four providers.
   */
  public static PulsateLocationManagerPrivate_Factory create(
      Provider<PulsateBeaconManager> pulsateBeaconManagerProvider,
      Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider,
      Provider<PulsateDataManager> mPulsateDataManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    return new PulsateLocationManagerPrivate_Factory(pulsateBeaconManagerProvider, pulsateGeofenceManagerProvider, mPulsateDataManagerProvider, mPulsateUserUseCasesProvider);
  }

  /**
   * Performs the construction itself, keeping the argument order of the
   * PulsateLocationManagerPrivate constructor.
   */
  public static PulsateLocationManagerPrivate newInstance(PulsateBeaconManager pulsateBeaconManager,
      PulsateGeofenceManager pulsateGeofenceManager, PulsateDataManager mPulsateDataManager,
      PulsateUserUseCases mPulsateUserUseCases) {
    return new PulsateLocationManagerPrivate(pulsateBeaconManager, pulsateGeofenceManager, mPulsateDataManager, mPulsateUserUseCases);
  }
}
