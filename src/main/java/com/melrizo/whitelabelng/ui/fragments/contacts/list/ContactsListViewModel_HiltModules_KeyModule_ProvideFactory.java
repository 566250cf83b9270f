/*
 * Exposes KeyModule's key string as a Dagger Factory. Both get and the static provide return the
 * module's string after a non-null check. create hands out one shared instance held in a nested
 * class.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactsListViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder only on first access to INSTANCE and runs that initialization
  // once, so every create call returns the same object.
  private static final class InstanceHolder {
    private static final ContactsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
