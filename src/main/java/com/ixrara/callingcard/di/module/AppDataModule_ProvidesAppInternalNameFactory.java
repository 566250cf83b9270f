/*
 * Supplies the app internal name string by delegating to AppDataModule.providesAppInternalName.
 * The factory stores only the module, and every get() calls the module again without caching.
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvidesAppInternalNameFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvidesAppInternalNameFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return providesAppInternalName(module);
  }

  public static AppDataModule_ProvidesAppInternalNameFactory create(AppDataModule module) {
    return new AppDataModule_ProvidesAppInternalNameFactory(module);
  }

  @SuppressWarnings("null")
  public static String providesAppInternalName(AppDataModule instance) {
    // A null internal name from the module throws a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAppInternalName());
  }
}
