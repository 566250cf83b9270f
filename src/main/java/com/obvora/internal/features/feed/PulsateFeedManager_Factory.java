/*
 * Supplies PulsateFeedManager objects through Dagger. The six providers passed to the constructor
 * or to create are stored untouched. get() reads one value from each, in constructor order, and
 * hands them to newInstance, which always makes a new manager with the plain constructor. Whether
 * those six values are shared or fresh on each call depends on how their own providers are bound,
 * not on this class.
 */
package com.obvora.internal.features.feed;

import android.app.Application;

import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import com.obvora.internal.util.PulsateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateFeedManager_Factory implements Factory<PulsateFeedManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateInboxManager> pulsateInboxManagerProvider;

  private final Provider<PulsateUtils> pulsateUtilsProvider;

  private final Provider<PulsateDataManager> pulsateDataManagerProvider;

  private final Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  public PulsateFeedManager_Factory(Provider<Application> applicationProvider,
      Provider<PulsateInboxManager> pulsateInboxManagerProvider,
      Provider<PulsateUtils> pulsateUtilsProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateInboxManagerProvider = pulsateInboxManagerProvider;
    this.pulsateUtilsProvider = pulsateUtilsProvider;
    this.pulsateDataManagerProvider = pulsateDataManagerProvider;
    this.pulsateSettingsUseCasesProvider = pulsateSettingsUseCasesProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
  }

  @Override
  public PulsateFeedManager get() {
    // Every provider's get() runs on each call, so two calls yield two managers. The argument
    // order must match newInstance; because the six types all differ, a swap fails to compile
    // rather than mixing values up.
    return newInstance(applicationProvider.get(), pulsateInboxManagerProvider.get(), pulsateUtilsProvider.get(), pulsateDataManagerProvider.get(), pulsateSettingsUseCasesProvider.get(), pulsateUserUseCasesProvider.get());
  }

  /**
   * Same result as the constructor; the static form lets wiring code build the factory without
   * calling new.
   */
  public static PulsateFeedManager_Factory create(Provider<Application> applicationProvider,
      Provider<PulsateInboxManager> pulsateInboxManagerProvider,
      Provider<PulsateUtils> pulsateUtilsProvider,
      Provider<PulsateDataManager> pulsateDataManagerProvider,
      Provider<PulsateSettingsUseCases> pulsateSettingsUseCasesProvider,
      Provider<PulsateUserUseCases> pulsateUserUseCasesProvider) {
    return new PulsateFeedManager_Factory(applicationProvider, pulsateInboxManagerProvider, pulsateUtilsProvider, pulsateDataManagerProvider, pulsateSettingsUseCasesProvider, pulsateUserUseCasesProvider);
  }

  /**
   * Does no checks of its own: whatever the caller passes, null included, goes straight into the
   * manager's constructor.
   */
  public static PulsateFeedManager newInstance(Application application,
      PulsateInboxManager pulsateInboxManager, PulsateUtils pulsateUtils,
      PulsateDataManager pulsateDataManager, PulsateSettingsUseCases pulsateSettingsUseCases,
      PulsateUserUseCases pulsateUserUseCases) {
    return new PulsateFeedManager(application, pulsateInboxManager, pulsateUtils, pulsateDataManager, pulsateSettingsUseCases, pulsateUserUseCases);
  }
}
