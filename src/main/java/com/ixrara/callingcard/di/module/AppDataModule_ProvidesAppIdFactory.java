/*
 * Supplies the app id string by delegating to AppDataModule.providesAppId. The factory keeps only
 * the module reference, computes nothing itself, and calls the module on each get().
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvidesAppIdFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvidesAppIdFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return providesAppId(module);
  }

  public static AppDataModule_ProvidesAppIdFactory create(AppDataModule module) {
    return new AppDataModule_ProvidesAppIdFactory(module);
  }

  @SuppressWarnings("null")
  public static String providesAppId(AppDataModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppId());
  }
}
