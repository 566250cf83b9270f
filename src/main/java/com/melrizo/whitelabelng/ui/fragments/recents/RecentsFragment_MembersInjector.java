/*
 * Fills a RecentsFragment's core and numberUtils fields from two providers by assigning the fields
 * directly. injectMembers asks each provider for a value on every call, so whether two fragments
 * share an instance depends on the providers passed to create. The static inject methods let a
 * caller set one field with a value it already holds, without going through the providers.
 */
package com.melrizo.whitelabelng.ui.fragments.recents;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentsFragment_MembersInjector implements MembersInjector<RecentsFragment> {
  private final Provider<Core> coreProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public RecentsFragment_MembersInjector(Provider<Core> coreProvider,
      Provider<NumberUtils> numberUtilsProvider) {
    this.coreProvider = coreProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<RecentsFragment> create(Provider<Core> coreProvider,
      Provider<NumberUtils> numberUtilsProvider) {
    return new RecentsFragment_MembersInjector(coreProvider, numberUtilsProvider);
  }

  @Override
  public void injectMembers(RecentsFragment instance) {
    // Core is assigned before numberUtils; each field is set independently, so neither value
    // depends on the other.
    injectCore(instance, coreProvider.get());
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  public static void injectCore(RecentsFragment instance, Core core) {
    instance.core = core;
  }

  public static void injectNumberUtils(RecentsFragment instance, NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }
}
