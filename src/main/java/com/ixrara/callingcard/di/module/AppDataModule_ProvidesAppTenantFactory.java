/*
 * Supplies the app tenant string by delegating to AppDataModule.providesAppTenant. Only the module
 * is stored, and each get() queries it again.
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvidesAppTenantFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvidesAppTenantFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return providesAppTenant(module);
  }

  public static AppDataModule_ProvidesAppTenantFactory create(AppDataModule module) {
    return new AppDataModule_ProvidesAppTenantFactory(module);
  }

  @SuppressWarnings("null")
  public static String providesAppTenant(AppDataModule instance) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppTenant());
  }
}
