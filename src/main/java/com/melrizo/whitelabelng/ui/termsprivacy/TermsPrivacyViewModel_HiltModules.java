/*
 * Registers TermsPrivacyViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings.
 */
package com.melrizo.whitelabelng.ui.termsprivacy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TermsPrivacyViewModel_HiltModules {
  private TermsPrivacyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel")
    public abstract ViewModel binds(TermsPrivacyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the map key used in BindsModule, so both bindings name the same view
      // model.
      return "com.melrizo.whitelabelng.ui.termsprivacy.TermsPrivacyViewModel";
    }
  }
}
