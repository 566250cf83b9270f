/*
 * Declares two Dagger modules that register ContactsListViewModel under its fully qualified class
 * name. BindsModule puts the view model into a string-keyed map of ViewModel bindings, and
 * KeyModule adds the same string to a set of keys.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactsListViewModel_HiltModules {
  private ContactsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are identical, which ties the set
     * entry to this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel")
    public abstract ViewModel binds(ContactsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melrizo.whitelabelng.ui.fragments.contacts.list.ContactsListViewModel";
    }
  }
}
