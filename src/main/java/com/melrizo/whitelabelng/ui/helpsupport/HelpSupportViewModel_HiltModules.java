/*
 * Registers HelpSupportViewModel with Hilt's view model lookup: KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule binds the view model into a map under the
 * same name.
 */
package com.melrizo.whitelabelng.ui.helpsupport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpSupportViewModel_HiltModules {
  private HelpSupportViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey below so the key set and the map agree.
      return "com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.helpsupport.HelpSupportViewModel")
    public abstract ViewModel binds(HelpSupportViewModel vm);
  }
}
