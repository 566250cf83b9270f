/*
 * Supplies the app version string by delegating to AppDataModule.providesAppVersion. The factory
 * holds only the module, and every get() call asks the module afresh.
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvidesAppVersionFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvidesAppVersionFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return providesAppVersion(module);
  }

  public static AppDataModule_ProvidesAppVersionFactory create(AppDataModule module) {
    return new AppDataModule_ProvidesAppVersionFactory(module);
  }

  @SuppressWarnings("null")
  public static String providesAppVersion(AppDataModule instance) {
    // A null version from the module throws a NullPointerException instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersion());
  }
}
