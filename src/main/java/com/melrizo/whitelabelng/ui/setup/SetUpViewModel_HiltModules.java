/*
 * Registers SetUpViewModel through two Dagger modules. BindsModule binds it into a map of
 * ViewModel under its full class name, and KeyModule adds that same name to a set of strings.
 */
package com.melrizo.whitelabelng.ui.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetUpViewModel_HiltModules {
  private SetUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide. Both need changing
     * together if the class moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.setup.SetUpViewModel")
    public abstract ViewModel binds(SetUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melrizo.whitelabelng.ui.setup.SetUpViewModel";
    }
  }
}
