/*
 * Supplies the base URL string to the dependency graph by delegating to
 * AppDataModule.provideBaseUrl. Nothing is cached, so each get() asks the module again.
 */
package com.ixrara.callingcard.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataModule_ProvideBaseUrlFactory implements Factory<String> {
  private final AppDataModule module;

  public AppDataModule_ProvideBaseUrlFactory(AppDataModule module) {
    this.module = module;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    return provideBaseUrl(module);
  }

  public static AppDataModule_ProvideBaseUrlFactory create(AppDataModule module) {
    return new AppDataModule_ProvideBaseUrlFactory(module);
  }

  @SuppressWarnings("null")
  public static String provideBaseUrl(AppDataModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing the null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
