/*
 * Dagger factory that builds a PulsateNetworkConnectionMonitor from the Application supplied by
 * its single Provider.
 */
package com.obvora.internal.common;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateNetworkConnectionMonitor_Factory implements Factory<PulsateNetworkConnectionMonitor> {
  private final Provider<Application> mApplicationProvider;

  public PulsateNetworkConnectionMonitor_Factory(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Asks the provider on every call and returns a new monitor each time; nothing is cached here.
   */
  @Override
  public PulsateNetworkConnectionMonitor get() {
    return newInstance(mApplicationProvider.get());
  }

  public static PulsateNetworkConnectionMonitor_Factory create(
      Provider<Application> mApplicationProvider) {
    return new PulsateNetworkConnectionMonitor_Factory(mApplicationProvider);
  }

  /**
   * Direct construction path for callers that already hold the Application.
   */
  public static PulsateNetworkConnectionMonitor newInstance(Application mApplication) {
    return new PulsateNetworkConnectionMonitor(mApplication);
  }
}
