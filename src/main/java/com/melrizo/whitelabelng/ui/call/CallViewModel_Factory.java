/*
 * Creates CallViewModel objects: get() takes a Voice from the stored provider on each call and
 * passes it to newInstance, which just invokes the constructor; create() wraps a provider in a new
 * factory.
 */
package com.melrizo.whitelabelng.ui.call;

import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<Voice> voiceProvider;

  public CallViewModel_Factory(Provider<Voice> voiceProvider) {
    this.voiceProvider = voiceProvider;
  }

  @Override
  public CallViewModel get() {
    return newInstance(voiceProvider.get());
  }

  public static CallViewModel_Factory create(Provider<Voice> voiceProvider) {
    return new CallViewModel_Factory(voiceProvider);
  }

  public static CallViewModel newInstance(Voice voice) {
    return new CallViewModel(voice);
  }
}
