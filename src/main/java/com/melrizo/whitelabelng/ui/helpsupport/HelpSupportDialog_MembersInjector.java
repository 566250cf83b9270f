/*
 * Sets a HelpSupportDialog's core field from a provider. injectMembers asks the provider on every
 * call, while the static injectCore lets a caller assign a Core it already holds. Both paths write
 * the field directly, with no setter in between.
 */
package com.melrizo.whitelabelng.ui.helpsupport;

import com.melrizo.core.module_interface.Core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSupportDialog_MembersInjector implements MembersInjector<HelpSupportDialog> {
  private final Provider<Core> coreProvider;

  public HelpSupportDialog_MembersInjector(Provider<Core> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<HelpSupportDialog> create(Provider<Core> coreProvider) {
    return new HelpSupportDialog_MembersInjector(coreProvider);
  }

  @Override
  public void injectMembers(HelpSupportDialog instance) {
    injectCore(instance, coreProvider.get());
  }

  public static void injectCore(HelpSupportDialog instance, Core core) {
    instance.core = core;
  }
}
