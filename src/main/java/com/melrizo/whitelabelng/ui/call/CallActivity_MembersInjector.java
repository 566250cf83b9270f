/*
 * Sets the voice and numberUtils fields of a CallActivity. injectMembers asks each stored provider
 * for a value and hands it to the matching static helper, voice first and then numberUtils. The
 * helpers also accept ready values directly, bypassing the providers.
 */
package com.melrizo.whitelabelng.ui.call;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.voice.module_interface.Voice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<Voice> voiceProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public CallActivity_MembersInjector(Provider<Voice> voiceProvider,
      Provider<NumberUtils> numberUtilsProvider) {
    this.voiceProvider = voiceProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<CallActivity> create(Provider<Voice> voiceProvider,
      Provider<NumberUtils> numberUtilsProvider) {
    return new CallActivity_MembersInjector(voiceProvider, numberUtilsProvider);
  }

  @Override
  public void injectMembers(CallActivity instance) {
    injectVoice(instance, voiceProvider.get());
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  /**
   * Plain field write, so CallActivity.voice must be visible to this package; no null check is
   * made on the value.
   */
  public static void injectVoice(CallActivity instance, Voice voice) {
    instance.voice = voice;
  }

  public static void injectNumberUtils(CallActivity instance, NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }
}
