/*
 * Builds ContactDetailsViewModel objects from three providers. get() fetches a Recents, a Voice
 * and a NumberUtils on every call and passes them to newInstance in constructor order. create()
 * only stores the providers, so a new factory fetches nothing until get() is called.
 */
package com.melrizo.whitelabelng.ui.contactdetails;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.recents.module_interface.Recents;
import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsViewModel_Factory implements Factory<ContactDetailsViewModel> {
  private final Provider<Recents> recentsProvider;

  private final Provider<Voice> voiceProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public ContactDetailsViewModel_Factory(Provider<Recents> recentsProvider,
      Provider<Voice> voiceProvider, Provider<NumberUtils> numberUtilsProvider) {
    this.recentsProvider = recentsProvider;
    this.voiceProvider = voiceProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  @Override
  public ContactDetailsViewModel get() {
    // Arguments are evaluated left to right, so recents is fetched before voice and numberUtils; a
    // failure in one stops the rest.
    return newInstance(recentsProvider.get(), voiceProvider.get(), numberUtilsProvider.get());
  }

  public static ContactDetailsViewModel_Factory create(Provider<Recents> recentsProvider,
      Provider<Voice> voiceProvider, Provider<NumberUtils> numberUtilsProvider) {
    return new ContactDetailsViewModel_Factory(recentsProvider, voiceProvider, numberUtilsProvider);
  }

  public static ContactDetailsViewModel newInstance(Recents recents, Voice voice,
      NumberUtils numberUtils) {
    return new ContactDetailsViewModel(recents, voice, numberUtils);
  }
}
