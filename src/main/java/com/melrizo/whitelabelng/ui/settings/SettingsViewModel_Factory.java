/*
 * Creates SettingsViewModel instances from four dependencies: analytics, voice, core and session,
 * each coming from its own provider. The constructor and create only store the providers. get
 * fetches one of each and hands them to newInstance, which calls the view model constructor.
 */
package com.melrizo.whitelabelng.ui.settings;

import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.core.module_interface.Core;
import com.melrizo.session.module_interface.Session;
import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Voice> voiceProvider;

  private final Provider<Core> coreProvider;

  private final Provider<Session> sessionProvider;

  public SettingsViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Voice> voiceProvider, Provider<Core> coreProvider,
      Provider<Session> sessionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.voiceProvider = voiceProvider;
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are queried left to right in constructor parameter order. A new SettingsViewModel
    // is returned on every call, even when the providers hand back shared objects.
    return newInstance(analyticsProvider.get(), voiceProvider.get(), coreProvider.get(), sessionProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Voice> voiceProvider, Provider<Core> coreProvider,
      Provider<Session> sessionProvider) {
    return new SettingsViewModel_Factory(analyticsProvider, voiceProvider, coreProvider, sessionProvider);
  }

  /**
   * For callers that already hold all four objects. The argument order must match the
   * SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(Analytics analytics, Voice voice, Core core,
      Session session) {
    return new SettingsViewModel(analytics, voice, core, session);
  }
}
