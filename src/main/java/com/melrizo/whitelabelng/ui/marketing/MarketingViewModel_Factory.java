/*
 * Builds MarketingViewModel instances from Core and Analytics providers. create only stores the
 * providers. get asks both providers for a value and passes them to newInstance, which calls the
 * constructor, so the constructor's arguments come from whatever the providers return at that
 * moment.
 */
package com.melrizo.whitelabelng.ui.marketing;

import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.core.module_interface.Core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingViewModel_Factory implements Factory<MarketingViewModel> {
  private final Provider<Core> coreProvider;

  private final Provider<Analytics> analyticsProvider;

  public MarketingViewModel_Factory(Provider<Core> coreProvider,
      Provider<Analytics> analyticsProvider) {
    this.coreProvider = coreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MarketingViewModel get() {
    // Core is fetched before Analytics, matching the constructor's argument order, and every call
    // yields a new view model.
    return newInstance(coreProvider.get(), analyticsProvider.get());
  }

  public static MarketingViewModel_Factory create(Provider<Core> coreProvider,
      Provider<Analytics> analyticsProvider) {
    return new MarketingViewModel_Factory(coreProvider, analyticsProvider);
  }

  public static MarketingViewModel newInstance(Core core, Analytics analytics) {
    return new MarketingViewModel(core, analytics);
  }
}
