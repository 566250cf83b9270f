/*
 * Builds PulsateManagerCoroutineHelper through its constructor from a PulsateDataManager and a
 * PulsateSessionManagerPrivate, both resolved from providers. create stores the providers, and
 * get() resolves both and calls newInstance. newInstance can also be called directly when the two
 * dependencies are already at hand.
 */
package com.obvora.internal.pulsate;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.session.PulsateSessionManagerPrivate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateManagerCoroutineHelper_Factory implements Factory<PulsateManagerCoroutineHelper> {
  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider;

  public PulsateManagerCoroutineHelper_Factory(
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider) {
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateSessionManagerPrivateProvider = pulsateSessionManagerPrivateProvider;
  }

  @Override
  public PulsateManagerCoroutineHelper get() {
    // Both dependencies are resolved on every call, the data manager first, so each new helper
    // gets whatever instances those providers return at that moment.
    return newInstance(pulsateDataManagerProvider.get(), pulsateSessionManagerPrivateProvider.get());
  }

  public static PulsateManagerCoroutineHelper_Factory create(
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider) {
    return new PulsateManagerCoroutineHelper_Factory(pulsateDataManagerProvider, pulsateSessionManagerPrivateProvider);
  }

  public static PulsateManagerCoroutineHelper newInstance(PulsateDataManager pulsateDataManager,
      PulsateSessionManagerPrivate pulsateSessionManagerPrivate) {
    // Unlike the module-provided bindings, no null check is made here, so the arguments pass
    // straight to the constructor.
    return new PulsateManagerCoroutineHelper(pulsateDataManager, pulsateSessionManagerPrivate);
  }
}
