/*
 * Fills MatActivity's numberUtils field. injectMembers asks the held Provider for a NumberUtils
 * and hands it to the static injectNumberUtils, which assigns the field directly, so that field
 * cannot be private.
 */
package com.melrizo.whitelabelng.ui.mat;

import com.melrizo.contacts.NumberUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatActivity_MembersInjector implements MembersInjector<MatActivity> {
  private final Provider<NumberUtils> numberUtilsProvider;

  public MatActivity_MembersInjector(Provider<NumberUtils> numberUtilsProvider) {
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<MatActivity> create(Provider<NumberUtils> numberUtilsProvider) {
    return new MatActivity_MembersInjector(numberUtilsProvider);
  }

  @Override
  public void injectMembers(MatActivity instance) {
    // The Provider is queried on every injection, so its scope decides whether activities share
    // one NumberUtils or each gets a new one.
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  // Public and static so code that already holds a NumberUtils can set the field without a
  // Provider.
  public static void injectNumberUtils(MatActivity instance, NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }
}
