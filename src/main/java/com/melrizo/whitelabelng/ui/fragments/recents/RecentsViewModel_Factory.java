/*
 * Builds RecentsViewModel instances from providers of NumberUtils, Recents and Voice. create only
 * stores the providers, so nothing is resolved until get runs. get asks each provider for a value
 * and passes them to newInstance, which calls the view model's constructor with the values
 * unchanged.
 */
package com.melrizo.whitelabelng.ui.fragments.recents;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.recents.module_interface.Recents;
import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentsViewModel_Factory implements Factory<RecentsViewModel> {
  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<Recents> recentsProvider;

  private final Provider<Voice> voiceProvider;

  public RecentsViewModel_Factory(Provider<NumberUtils> numberUtilsProvider,
      Provider<Recents> recentsProvider, Provider<Voice> voiceProvider) {
    this.numberUtilsProvider = numberUtilsProvider;
    this.recentsProvider = recentsProvider;
    this.voiceProvider = voiceProvider;
  }

  @Override
  public RecentsViewModel get() {
    // The providers are read in the constructor's argument order, and every call to get builds a
    // new view model rather than reusing an earlier one.
    return newInstance(numberUtilsProvider.get(), recentsProvider.get(), voiceProvider.get());
  }

  public static RecentsViewModel_Factory create(Provider<NumberUtils> numberUtilsProvider,
      Provider<Recents> recentsProvider, Provider<Voice> voiceProvider) {
    return new RecentsViewModel_Factory(numberUtilsProvider, recentsProvider, voiceProvider);
  }

  public static RecentsViewModel newInstance(NumberUtils numberUtils, Recents recents,
      Voice voice) {
    return new RecentsViewModel(numberUtils, recents, voice);
  }
}
