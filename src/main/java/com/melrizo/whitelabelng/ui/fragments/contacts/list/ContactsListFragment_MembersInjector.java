/*
 * Fills a ContactsListFragment's numberUtils field from a Dagger provider. injectMembers asks the
 * provider for a value once per call and hands it to the static injectNumberUtils. Callers that
 * already hold a NumberUtils can call injectNumberUtils directly.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list;

import com.melrizo.contacts.NumberUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsListFragment_MembersInjector implements MembersInjector<ContactsListFragment> {
  private final Provider<NumberUtils> numberUtilsProvider;

  public ContactsListFragment_MembersInjector(Provider<NumberUtils> numberUtilsProvider) {
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<ContactsListFragment> create(
      Provider<NumberUtils> numberUtilsProvider) {
    return new ContactsListFragment_MembersInjector(numberUtilsProvider);
  }

  @Override
  public void injectMembers(ContactsListFragment instance) {
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  public static void injectNumberUtils(ContactsListFragment instance, NumberUtils numberUtils) {
    // Plain field write with no null check, so the fragment's numberUtils field must be visible
    // from this package.
    instance.numberUtils = numberUtils;
  }
}
