/*
 * Supplies the TermsPrivacyViewModel key string as a Dagger factory. get and the static provide
 * both call KeyModule.provide, and checkNotNullFromProvides throws if that call returns null.
 */
package com.melrizo.whitelabelng.ui.termsprivacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TermsPrivacyViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the single shared factory that create returns; it is built when create is first called.
  private static final class InstanceHolder {
    private static final TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsPrivacyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
