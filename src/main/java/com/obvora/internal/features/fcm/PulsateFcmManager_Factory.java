/*
 * Builds a PulsateFcmManager for Dagger from two providers: the constructor only keeps them, and
 * each get() asks both for a value and passes the pair to newInstance, which calls the manager's
 * constructor.
 */
package com.obvora.internal.features.fcm;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateFcmManager_Factory implements Factory<PulsateFcmManager> {
  /**
   * Held as a provider rather than a value, so the data manager is looked up each time get() runs,
   * not when the factory is made.
   */
  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateFcmManager_Factory(Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateFcmManager get() {
    return newInstance(pulsateDataManagerProvider.get(), pulsateUserUseCasesProvider.get());
  }

  public static PulsateFcmManager_Factory create(
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateFcmManager_Factory(pulsateDataManagerProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Static, so a manager can be built without a factory; the arguments reach the constructor in
   * the same order.
   */
  public static PulsateFcmManager newInstance(PulsateDataManager pulsateDataManager,
      PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateFcmManager(pulsateDataManager, pulsateUserUseCases);
  }
}
