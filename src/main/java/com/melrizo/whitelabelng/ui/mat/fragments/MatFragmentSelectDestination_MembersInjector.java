/*
 * Fills three fields of MatFragmentSelectDestination: numberUtils, core and session. Each is
 * assigned directly from the value its held Provider returns, so none of them can be private. Each
 * static inject method sets exactly one field and can be called on its own by code that already
 * has the value.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;
import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatFragmentSelectDestination_MembersInjector implements MembersInjector<MatFragmentSelectDestination> {
  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<Core> coreProvider;

  private final Provider<Session> sessionProvider;

  public MatFragmentSelectDestination_MembersInjector(
      Provider<NumberUtils> numberUtilsProvider, Provider<Core> coreProvider,
      Provider<Session> sessionProvider) {
    this.numberUtilsProvider = numberUtilsProvider;
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MatFragmentSelectDestination> create(
      Provider<NumberUtils> numberUtilsProvider, Provider<Core> coreProvider,
      Provider<Session> sessionProvider) {
    return new MatFragmentSelectDestination_MembersInjector(numberUtilsProvider, coreProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MatFragmentSelectDestination instance) {
    // Fetches and assigns in a fixed order: NumberUtils, then Core, then Session. If a Provider
    // throws, the fields before it are already set and the later ones stay unset.
    injectNumberUtils(instance, numberUtilsProvider.get());
    injectCore(instance, coreProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  // Assigns without a null check, so a null argument leaves the field null.
  public static void injectNumberUtils(MatFragmentSelectDestination instance,
      NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }

  public static void injectCore(MatFragmentSelectDestination instance, Core core) {
    instance.core = core;
  }

  public static void injectSession(MatFragmentSelectDestination instance, Session session) {
    instance.session = session;
  }
}
