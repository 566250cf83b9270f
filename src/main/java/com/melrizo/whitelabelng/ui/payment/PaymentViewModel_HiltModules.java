/*
 * Registers PaymentViewModel through two Dagger modules. BindsModule puts the class into a map of
 * ViewModel keyed by its full class name, and KeyModule adds that same name to a set of strings.
 */
package com.melrizo.whitelabelng.ui.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string returned by KeyModule.provide exactly, so moving or
     * renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrizo.whitelabelng.ui.payment.PaymentViewModel")
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melrizo.whitelabelng.ui.payment.PaymentViewModel";
    }
  }
}
