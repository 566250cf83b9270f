/*
 * Supplies the app display name string. On every get() it resolves a Context from its provider and
 * passes it to AppDataModule.providesAppDisplayName.
 */
package com.ixrara.callingcard.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDataModule_ProvidesAppDisplayNameFactory implements Factory<String> {
  private final AppDataModule module;

  private final Provider<Context> contextProvider;

  public AppDataModule_ProvidesAppDisplayNameFactory(AppDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @SuppressWarnings("null")
  public String get() {
    // The Context is fetched on each call, so the module sees whatever the context provider
    // returns at that moment.
    return providesAppDisplayName(module, contextProvider.get());
  }

  public static AppDataModule_ProvidesAppDisplayNameFactory create(AppDataModule module,
      Provider<Context> contextProvider) {
    return new AppDataModule_ProvidesAppDisplayNameFactory(module, contextProvider);
  }

  @SuppressWarnings("null")
  public static String providesAppDisplayName(AppDataModule instance, Context context) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppDisplayName(context));
  }
}
