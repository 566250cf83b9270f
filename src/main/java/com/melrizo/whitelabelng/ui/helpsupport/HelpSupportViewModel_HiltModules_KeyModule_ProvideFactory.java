/*
 * Supplies KeyModule's key string as a Factory, sharing one instance that the nested holder class
 * creates lazily on first use.
 */
package com.melrizo.whitelabelng.ui.helpsupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpSupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The result is checked for null, so a null from the module method fails here rather than
    // reaching a caller of get.
    return Preconditions.checkNotNullFromProvides(HelpSupportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HelpSupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpSupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
