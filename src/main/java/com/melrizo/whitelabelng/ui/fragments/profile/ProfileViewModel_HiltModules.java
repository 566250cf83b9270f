/*
 * Registers ProfileViewModel with Dagger under its fully qualified class name. BindsModule binds
 * it into a string-keyed map of ViewModel, and KeyModule adds the same string to a set of keys.
 */
package com.melrizo.whitelabelng.ui.fragments.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key matches the string KeyModule.provide returns character for character, which pairs
     * the map entry with the set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melrizo.whitelabelng.ui.fragments.profile.ProfileViewModel";
    }
  }
}
