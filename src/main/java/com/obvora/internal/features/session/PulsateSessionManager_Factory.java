/*
 * Assembles PulsateSessionManager from six collaborators: the private session manager, a coroutine
 * helper, the lifecycle manager, utilities, and the user and settings use cases. The constructor
 * and create() only store the providers. They are resolved inside get(), which passes the six
 * results to newInstance(). newInstance() can also be called directly with ready objects, skipping
 * the providers.
 */
package com.obvora.internal.features.session;

import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import com.obvora.internal.lifecycle.PulsateLifecycleManager;
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper;
import com.obvora.internal.util.PulsateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateSessionManager_Factory implements Factory<PulsateSessionManager> {
  /**
   * Supplies the PulsateSessionManagerPrivate argument, a type that
   * PulsateSessionManagerPrivate_Factory in this package builds from an Application and a
   * PulsateDataManager.
   */
  private final Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider;

  private final Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider;

  private final Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider;

  private final Provider<PulsateUtils> pulsateUtilsProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  /**
   * Providers are stored without checks. The parameter order here, in create() and in
   * newInstance() must stay aligned, because values are passed by position through all three.
   */
  public PulsateSessionManager_Factory(
      Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider,
      Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider,
      Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider,
      Provider<PulsateUtils> pulsateUtilsProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider,
      Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider) {
    this.pulsateSessionManagerPrivateProvider = pulsateSessionManagerPrivateProvider;
    this.pulsateManagerCoroutineHelperProvider = pulsateManagerCoroutineHelperProvider;
    this.pulsateLifecycleManagerProvider = pulsateLifecycleManagerProvider;
    this.pulsateUtilsProvider = pulsateUtilsProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
  }

  @Override
  public PulsateSessionManager get() {
    // Providers are called in the listed order, the private session manager first and the settings
    // use cases last, because Java evaluates arguments left to right. If one throws, the later
    // providers are not called and no manager is built.
    return newInstance(pulsateSessionManagerPrivateProvider.get(), pulsateManagerCoroutineHelperProvider.get(), pulsateLifecycleManagerProvider.get(), pulsateUtilsProvider.get(), pulsateUserUseCasesProvider.get(), pulsateSettingsUseCasesProvider.get());
  }

  public static PulsateSessionManager_Factory create(
      Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider,
      Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider,
      Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider,
      Provider<PulsateUtils> pulsateUtilsProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider,
      Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider) {
    return new PulsateSessionManager_Factory(pulsateSessionManagerPrivateProvider, pulsateManagerCoroutineHelperProvider, pulsateLifecycleManagerProvider, pulsateUtilsProvider, pulsateUserUseCasesProvider, pulsateSettingsUseCasesProvider);
  }

  /**
   * Hands its six arguments to the PulsateSessionManager constructor in the same order, with no
   * null checks of its own.
   */
  public static PulsateSessionManager newInstance(
      PulsateSessionManagerPrivate pulsateSessionManagerPrivate,
      PulsateManagerCoroutineHelper pulsateManagerCoroutineHelper,
      PulsateLifecycleManager pulsateLifecycleManager, PulsateUtils pulsateUtils,
      PulsateUserUseCases pulsateUserUseCases,
      PulsateSettingsUseCases pulsateSettingsUseCases) {
    return new PulsateSessionManager(pulsateSessionManagerPrivate, pulsateManagerCoroutineHelper, pulsateLifecycleManager, pulsateUtils, pulsateUserUseCases, pulsateSettingsUseCases);
  }
}
