/*
 * Supplies Analytics by resolving an AnalyticsInterface from its provider and handing it to
 * MelrizoModule.providesAnalytics. Analytics can therefore be built only when an
 * AnalyticsInterface can be built. Each get() repeats both steps.
 */
package com.ixrara.callingcard.di.module;

import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.analytics_interface.AnalyticsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MelrizoModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final MelrizoModule module;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  public MelrizoModule_ProvidesAnalyticsFactory(MelrizoModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.module = module;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Analytics get() {
    // The interface is fetched on each call, so the scoping of that binding decides whether
    // separate Analytics instances share one interface.
    return providesAnalytics(module, analyticsInterfaceProvider.get());
  }

  public static MelrizoModule_ProvidesAnalyticsFactory create(MelrizoModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new MelrizoModule_ProvidesAnalyticsFactory(module, analyticsInterfaceProvider);
  }

  @SuppressWarnings("null")
  public static Analytics providesAnalytics(MelrizoModule instance,
      AnalyticsInterface analyticsInterface) {
    // A null result from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalytics(analyticsInterface));
  }
}
