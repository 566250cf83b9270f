/*
 * Dagger factory for one String binding: get() and the static provide() both return the value from
 * CallViewModel_HiltModules.KeyModule.provide(), after a null check.
 */
package com.melrizo.whitelabelng.ui.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Delegates to the static provide(), so injection through the factory instance and direct static
   * calls give the same value.
   */
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory is stateless, so one shared instance comes from a holder class initialised on
   * first use.
   */
  public static CallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(CallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
