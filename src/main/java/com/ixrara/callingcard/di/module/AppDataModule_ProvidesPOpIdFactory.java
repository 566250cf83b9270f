/*
 * Supplies the POpId string by delegating to AppDataModule.providesPOpId. The factory stores only
 * the module and calls it on each get().
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvidesPOpIdFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvidesPOpIdFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return providesPOpId(module);
  }

  public static AppDataModule_ProvidesPOpIdFactory create(AppDataModule module) {
    return new AppDataModule_ProvidesPOpIdFactory(module);
  }

  @SuppressWarnings("null")
  public static String providesPOpId(AppDataModule instance) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPOpId());
  }
}
