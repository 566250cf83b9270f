/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * class-name key after checkNotNullFromProvides, which throws if the module returned null;
 * create() hands out one shared instance.
 */
package com.melrizo.whitelabelng.ui.contactdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() first runs, and JVM class
   * initialisation keeps it to one object.
   */
  private static final class InstanceHolder {
    private static final ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
