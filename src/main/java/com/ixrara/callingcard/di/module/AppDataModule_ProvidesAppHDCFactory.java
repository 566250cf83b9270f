/*
 * Supplies the app HDC string by delegating to AppDataModule.providesAppHDC. The constructor and
 * create only store the module, and each get() calls it again.
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvidesAppHDCFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvidesAppHDCFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return providesAppHDC(module);
  }

  public static AppDataModule_ProvidesAppHDCFactory create(AppDataModule module) {
    return new AppDataModule_ProvidesAppHDCFactory(module);
  }

  @SuppressWarnings("null")
  public static String providesAppHDC(AppDataModule instance) {
    // A null return from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAppHDC());
  }
}
