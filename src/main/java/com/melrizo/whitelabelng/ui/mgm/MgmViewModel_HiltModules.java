/*
 * Registers MgmViewModel with Hilt through two Dagger modules. BindsModule adds the instance to a
 * map of ViewModel keyed by the class's full name. KeyModule adds that same name to a set of
 * strings.
 */
package com.melrizo.whitelabelng.ui.mgm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MgmViewModel_HiltModules {
  private MgmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string in KeyModule.provide, so a name found in the set also
     * finds its entry in the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.mgm.MgmViewModel")
    public abstract ViewModel binds(MgmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melrizo.whitelabelng.ui.mgm.MgmViewModel";
    }
  }
}
