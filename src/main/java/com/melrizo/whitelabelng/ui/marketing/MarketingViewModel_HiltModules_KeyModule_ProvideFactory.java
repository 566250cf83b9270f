/*
 * Supplies KeyModule's key string as a Factory, sharing one instance that the nested holder class
 * creates on first use.
 */
package com.melrizo.whitelabelng.ui.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get never returns a
    // null key.
    return Preconditions.checkNotNullFromProvides(MarketingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
