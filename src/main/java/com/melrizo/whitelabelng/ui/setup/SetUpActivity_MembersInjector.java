/*
 * Fills the numberUtils field of a SetUpActivity from a NumberUtils provider, following Dagger's
 * MembersInjector contract. Construction only stores the provider. The instance is obtained when
 * injectMembers runs.
 */
package com.melrizo.whitelabelng.ui.setup;

import com.melrizo.contacts.NumberUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetUpActivity_MembersInjector implements MembersInjector<SetUpActivity> {
  private final Provider<NumberUtils> numberUtilsProvider;

  public SetUpActivity_MembersInjector(Provider<NumberUtils> numberUtilsProvider) {
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<SetUpActivity> create(Provider<NumberUtils> numberUtilsProvider) {
    return new SetUpActivity_MembersInjector(numberUtilsProvider);
  }

  @Override
  public void injectMembers(SetUpActivity instance) {
    // Calls get() on each injection, so whether SetUpActivity instances share one NumberUtils
    // depends on the provider's scope.
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  /**
   * Static, so a caller can set the field from a NumberUtils it already holds. The field is
   * assigned directly with no null check.
   */
  public static void injectNumberUtils(SetUpActivity instance, NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }
}
