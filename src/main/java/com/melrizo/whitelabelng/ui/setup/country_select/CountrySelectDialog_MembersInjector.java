/*
 * Fills the core field of a CountrySelectDialog from a Core provider. injectMembers asks the
 * provider for a value on every call. The static injectCore lets callers that already hold a Core
 * assign it directly.
 */
package com.melrizo.whitelabelng.ui.setup.country_select;

import com.melrizo.core.module_interface.Core;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountrySelectDialog_MembersInjector implements MembersInjector<CountrySelectDialog> {
  private final Provider<Core> coreProvider;

  public CountrySelectDialog_MembersInjector(Provider<Core> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<CountrySelectDialog> create(Provider<Core> coreProvider) {
    return new CountrySelectDialog_MembersInjector(coreProvider);
  }

  @Override
  public void injectMembers(CountrySelectDialog instance) {
    injectCore(instance, coreProvider.get());
  }

  // Writes the field directly, so core cannot be private to CountrySelectDialog.
  public static void injectCore(CountrySelectDialog instance, Core core) {
    instance.core = core;
  }
}
