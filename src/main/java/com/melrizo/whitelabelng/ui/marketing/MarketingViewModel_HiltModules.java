/*
 * Registers MarketingViewModel with Hilt's view model lookup: KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule binds the view model into a map under that
 * same name.
 */
package com.melrizo.whitelabelng.ui.marketing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingViewModel_HiltModules {
  private MarketingViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey below exactly so the set entry names the map entry.
      return "com.melrizo.whitelabelng.ui.marketing.MarketingViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.marketing.MarketingViewModel")
    public abstract ViewModel binds(MarketingViewModel vm);
  }
}
