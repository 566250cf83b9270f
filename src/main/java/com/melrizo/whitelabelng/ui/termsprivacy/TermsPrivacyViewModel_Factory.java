/*
 * Builds TermsPrivacyViewModel instances for Dagger. get asks the Core provider for a value on
 * every call and passes it to newInstance, so each call yields a new view model.
 */
package com.melrizo.whitelabelng.ui.termsprivacy;

import com.melrizo.core.module_interface.Core;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TermsPrivacyViewModel_Factory implements Factory<TermsPrivacyViewModel> {
  private final Provider<Core> coreProvider;

  public TermsPrivacyViewModel_Factory(Provider<Core> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public TermsPrivacyViewModel get() {
    return newInstance(coreProvider.get());
  }

  public static TermsPrivacyViewModel_Factory create(Provider<Core> coreProvider) {
    return new TermsPrivacyViewModel_Factory(coreProvider);
  }

  // Lets callers that already hold a Core build the view model without a factory.
  public static TermsPrivacyViewModel newInstance(Core core) {
    return new TermsPrivacyViewModel(core);
  }
}
