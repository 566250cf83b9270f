/*
 * Fills MatResultDialogFragment's core field. injectMembers asks the held Provider for a Core each
 * time it runs and hands it to the static injectCore, which assigns the field directly.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

import com.melrizo.core.module_interface.Core;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatResultDialogFragment_MembersInjector implements MembersInjector<MatResultDialogFragment> {
  private final Provider<Core> coreProvider;

  public MatResultDialogFragment_MembersInjector(Provider<Core> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<MatResultDialogFragment> create(Provider<Core> coreProvider) {
    return new MatResultDialogFragment_MembersInjector(coreProvider);
  }

  @Override
  public void injectMembers(MatResultDialogFragment instance) {
    injectCore(instance, coreProvider.get());
  }

  // Public and static so code that already has a Core can set the field without going through a
  // Provider.
  public static void injectCore(MatResultDialogFragment instance, Core core) {
    instance.core = core;
  }
}
