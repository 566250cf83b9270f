/*
 * Adds ContactDetailsViewModel to two Dagger multibindings under its fully qualified name:
 * BindsModule maps that string to the ViewModel in a String-keyed map, and KeyModule contributes
 * the string to a set.
 */
package com.melrizo.whitelabelng.ui.contactdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactDetailsViewModel_HiltModules {
  private ContactDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel")
    public abstract ViewModel binds(ContactDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey value in BindsModule, so the set entry and the map key name
      // the same ViewModel.
      return "com.melrizo.whitelabelng.ui.contactdetails.ContactDetailsViewModel";
    }
  }
}
