/*
 * Supplies PulsateFeedUseCases by calling the module's providePulsateFeedUseCases with a feed repo
 * and a user repo. get() fetches both from their providers, then the static method calls the
 * module and rejects a null result.
 */
package com.obvora.internal.features.feed.feed.dagger;

import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo;
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateFeedModule_ProvidePulsateFeedUseCasesFactory implements Factory<PulsateFeedUseCases> {
  private final PulsateFeedModule module;

  private final Provider<PulsateFeedRepo> repoProvider;

  private final Provider<PulsateUserRepo> userRepoProvider;

  public PulsateFeedModule_ProvidePulsateFeedUseCasesFactory(PulsateFeedModule module,
      Provider<PulsateFeedRepo> repoProvider, Provider<PulsateUserRepo> userRepoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PulsateFeedUseCases get() {
    // The feed repo provider is read before the user repo provider, and each get() reads both
    // again.
    return providePulsateFeedUseCases(module, repoProvider.get(), userRepoProvider.get());
  }

  public static PulsateFeedModule_ProvidePulsateFeedUseCasesFactory create(PulsateFeedModule module,
      Provider<PulsateFeedRepo> repoProvider, Provider<PulsateUserRepo> userRepoProvider) {
    return new PulsateFeedModule_ProvidePulsateFeedUseCasesFactory(module, repoProvider, userRepoProvider);
  }

  public static PulsateFeedUseCases providePulsateFeedUseCases(PulsateFeedModule instance,
      PulsateFeedRepo repo, PulsateUserRepo userRepo) {
    // A null from the module becomes a NullPointerException here rather than surfacing later, at
    // first use of the use cases.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateFeedUseCases(repo, userRepo));
  }
}
