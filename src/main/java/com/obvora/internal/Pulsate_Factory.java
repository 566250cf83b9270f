/*
 * Dagger factory that builds a Pulsate from four dependencies: the application, the analytics
 * manager, the New Relic manager and the network connection monitor. create and the public
 * constructor take one Provider per dependency. get() pulls a value from each provider and hands
 * them to newInstance, which calls the Pulsate constructor in that same order.
 */
package com.obvora.internal;

import android.app.Application;

import com.obvora.internal.common.PulsateNetworkConnectionMonitor;
import com.obvora.internal.features.analytics.PulsateAnalyticsManager;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Pulsate_Factory implements Factory<Pulsate> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider;

  private final Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider;

  private final Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider;

  public Pulsate_Factory(Provider<Application> applicationProvider,
      Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider,
      Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider,
      Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateAnalyticsManagerProvider = pulsateAnalyticsManagerProvider;
    this.pulsateNewRelicManagerProvider = pulsateNewRelicManagerProvider;
    this.pulsateNetworkConnectionMonitorProvider = pulsateNetworkConnectionMonitorProvider;
  }

  /**
   * Every call asks each provider afresh and constructs a new Pulsate. This class caches nothing,
   * so any single-instance behaviour has to come from outside it.
   */
  @Override
  public Pulsate get() {
    return newInstance(applicationProvider.get(), pulsateAnalyticsManagerProvider.get(), pulsateNewRelicManagerProvider.get(), pulsateNetworkConnectionMonitorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Pulsate_Factory create(Provider<Application> applicationProvider,
      Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider,
      Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider,
      Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider) {
    return new Pulsate_Factory(applicationProvider, pulsateAnalyticsManagerProvider, pulsateNewRelicManagerProvider, pulsateNetworkConnectionMonitorProvider);
  }

  /**
   * Lets callers that already hold the four objects build a Pulsate directly, skipping the
   * providers. Argument order must match the Pulsate constructor.
   */
  public static Pulsate newInstance(Application application,
      PulsateAnalyticsManager pulsateAnalyticsManager,
      PulsateNewRelicManager pulsateNewRelicManager,
      PulsateNetworkConnectionMonitor pulsateNetworkConnectionMonitor) {
    return new Pulsate(application, pulsateAnalyticsManager, pulsateNewRelicManager, pulsateNetworkConnectionMonitor);
  }
}
