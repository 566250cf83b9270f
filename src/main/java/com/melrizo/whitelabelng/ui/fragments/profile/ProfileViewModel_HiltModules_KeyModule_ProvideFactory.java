/*
 * Supplies Dagger with the null-checked String that
 * ProfileViewModel_HiltModules.KeyModule.provide() returns, both through the Factory interface and
 * through a static provide(). get() just delegates to provide(), and create() always returns the
 * same holder instance.
 */
package com.melrizo.whitelabelng.ui.fragments.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Nothing is cached: every get() calls KeyModule.provide() afresh.
    return provide();
  }

  /**
   * The factory is stateless, so one shared instance comes from a holder class initialised on
   * first use.
   */
  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class initialisation runs once, so INSTANCE is built a single time, on the first create()
     * call.
     */
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
