/*
 * Creates KeypadViewModel objects: get() fetches a Voice and then a NumberUtils from the stored
 * providers on every call and passes them to newInstance, which calls the constructor in that
 * argument order.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.keypad;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeypadViewModel_Factory implements Factory<KeypadViewModel> {
  private final Provider<Voice> voiceProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public KeypadViewModel_Factory(Provider<Voice> voiceProvider,
      Provider<NumberUtils> numberUtilsProvider) {
    this.voiceProvider = voiceProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  @Override
  public KeypadViewModel get() {
    return newInstance(voiceProvider.get(), numberUtilsProvider.get());
  }

  /**
   * create() and the constructor only keep the providers; nothing is fetched until get() runs.
   */
  public static KeypadViewModel_Factory create(Provider<Voice> voiceProvider,
      Provider<NumberUtils> numberUtilsProvider) {
    return new KeypadViewModel_Factory(voiceProvider, numberUtilsProvider);
  }

  public static KeypadViewModel newInstance(Voice voice, NumberUtils numberUtils) {
    return new KeypadViewModel(voice, numberUtils);
  }
}
