/*
 * Registers CallViewModel in two Dagger multibindings under its fully qualified class name:
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of strings.
 */
package com.melrizo.whitelabelng.ui.call;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallViewModel_HiltModules {
  private CallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.call.CallViewModel")
    public abstract ViewModel binds(CallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the map key in BindsModule above.
      return "com.melrizo.whitelabelng.ui.call.CallViewModel";
    }
  }
}
