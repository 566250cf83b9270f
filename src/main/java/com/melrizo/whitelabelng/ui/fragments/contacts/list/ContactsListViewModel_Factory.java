/*
 * Builds ContactsListViewModel instances for Dagger from three providers, for NumberUtils, Recents
 * and Voice. get resolves each provider in that order and passes the results to newInstance, which
 * only calls the constructor. create is a thin wrapper around the constructor for callers that
 * already hold the providers.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.recents.module_interface.Recents;
import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsListViewModel_Factory implements Factory<ContactsListViewModel> {
  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<Recents> recentsProvider;

  private final Provider<Voice> voiceProvider;

  public ContactsListViewModel_Factory(Provider<NumberUtils> numberUtilsProvider,
      Provider<Recents> recentsProvider, Provider<Voice> voiceProvider) {
    this.numberUtilsProvider = numberUtilsProvider;
    this.recentsProvider = recentsProvider;
    this.voiceProvider = voiceProvider;
  }

  @Override
  public ContactsListViewModel get() {
    // Each get call pulls fresh values from the providers and constructs a new view model, because
    // the factory caches nothing itself.
    return newInstance(numberUtilsProvider.get(), recentsProvider.get(), voiceProvider.get());
  }

  public static ContactsListViewModel_Factory create(Provider<NumberUtils> numberUtilsProvider,
      Provider<Recents> recentsProvider, Provider<Voice> voiceProvider) {
    return new ContactsListViewModel_Factory(numberUtilsProvider, recentsProvider, voiceProvider);
  }

  // Arguments are passed in the constructor's order: numberUtils, recents, then voice.
  public static ContactsListViewModel newInstance(NumberUtils numberUtils, Recents recents,
      Voice voice) {
    return new ContactsListViewModel(numberUtils, recents, voice);
  }
}
