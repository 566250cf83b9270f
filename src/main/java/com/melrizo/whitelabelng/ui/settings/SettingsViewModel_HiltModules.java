/*
 * Registers SettingsViewModel through two Dagger modules. BindsModule puts it into a map of
 * ViewModel keyed by its full class name, and KeyModule contributes the same name to a set of
 * strings.
 */
package com.melrizo.whitelabelng.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here and the value from KeyModule.provide must stay identical, so a package
     * move or rename requires changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melrizo.whitelabelng.ui.settings.SettingsViewModel";
    }
  }
}
