/*
 * Adds KeypadViewModel to two Dagger multibindings under its fully qualified name: BindsModule
 * enters the ViewModel into a String-keyed map, and KeyModule contributes the same string to a
 * set.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.keypad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KeypadViewModel_HiltModules {
  private KeypadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel")
    public abstract ViewModel binds(KeypadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey value in BindsModule, so both multibindings name the same
      // class.
      return "com.melrizo.whitelabelng.ui.fragments.contacts.keypad.KeypadViewModel";
    }
  }
}
