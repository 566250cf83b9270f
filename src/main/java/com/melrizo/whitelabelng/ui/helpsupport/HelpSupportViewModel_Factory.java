/*
 * Builds HelpSupportViewModel instances from a Voice provider. get fetches a Voice on each call
 * and passes it to newInstance, which calls the constructor, so every call to get returns a new
 * view model.
 */
package com.melrizo.whitelabelng.ui.helpsupport;

import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSupportViewModel_Factory implements Factory<HelpSupportViewModel> {
  private final Provider<Voice> voiceProvider;

  public HelpSupportViewModel_Factory(Provider<Voice> voiceProvider) {
    this.voiceProvider = voiceProvider;
  }

  @Override
  public HelpSupportViewModel get() {
    return newInstance(voiceProvider.get());
  }

  public static HelpSupportViewModel_Factory create(Provider<Voice> voiceProvider) {
    return new HelpSupportViewModel_Factory(voiceProvider);
  }

  public static HelpSupportViewModel newInstance(Voice voice) {
    return new HelpSupportViewModel(voice);
  }
}
