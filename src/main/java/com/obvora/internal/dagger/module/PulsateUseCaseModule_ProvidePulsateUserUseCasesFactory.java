/*
 * Builds PulsateUserUseCases from the app database and the user repository through the module's
 * providePulsateUserUseCases. Each get() pulls a database and then a repo from their providers and
 * calls the module again, because no result is kept here. The static provide method holds the one
 * rule this type adds: a null from the module fails at once with a NullPointerException instead of
 * being handed on.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory implements Factory<PulsateUserUseCases> {
  private final PulsateUseCaseModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  private final Provider<PulsateUserRepo> repoProvider;

  public PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory(PulsateUseCaseModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider, Provider<PulsateUserRepo> repoProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateUserUseCases get() {
    // Both providers are asked on every call, so whether the same database or repo comes back each
    // time depends on how those providers are bound.
    return providePulsateUserUseCases(module, appDatabaseProvider.get(), repoProvider.get());
  }

  public static PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory create(
      PulsateUseCaseModule module, Provider<PulsateAppDatabase> appDatabaseProvider,
      Provider<PulsateUserRepo> repoProvider) {
    return new PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory(module, appDatabaseProvider, repoProvider);
  }

  public static PulsateUserUseCases providePulsateUserUseCases(PulsateUseCaseModule instance,
      PulsateAppDatabase appDatabase, PulsateUserRepo repo) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateUserUseCases(appDatabase, repo));
  }
}
