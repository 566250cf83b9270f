/*
 * Builds PulsateSettingsUseCases from the app database and the settings repository by handing both
 * to the module's providePulsateSettingsUseCases. get() pulls the database first and then the
 * repository, because Java evaluates arguments left to right. It keeps no instance, so each call
 * builds anew. create() and the constructor only store the providers, and a null result from the
 * module ends in a NullPointerException.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory implements Factory<PulsateSettingsUseCases> {
  private final PulsateUseCaseModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  private final Provider<PulsateSettingsRepo> repoProvider;

  public PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory(PulsateUseCaseModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider,
      Provider<PulsateSettingsRepo> repoProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateSettingsUseCases get() {
    return providePulsateSettingsUseCases(module, appDatabaseProvider.get(), repoProvider.get());
  }

  public static PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory create(
      PulsateUseCaseModule module, Provider<PulsateAppDatabase> appDatabaseProvider,
      Provider<PulsateSettingsRepo> repoProvider) {
    return new PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory(module, appDatabaseProvider, repoProvider);
  }

  public static PulsateSettingsUseCases providePulsateSettingsUseCases(
      PulsateUseCaseModule instance, PulsateAppDatabase appDatabase, PulsateSettingsRepo repo) {
    // Static so that callers already holding the database and repo can skip the providers. The
    // null check runs on every path, including get().
    return Preconditions.checkNotNullFromProvides(instance.providePulsateSettingsUseCases(appDatabase, repo));
  }
}
