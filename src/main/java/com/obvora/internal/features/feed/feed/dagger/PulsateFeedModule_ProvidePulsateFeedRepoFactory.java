/*
 * Supplies a PulsateFeedRepo by delegating to the providePulsateFeedRepo method of a
 * PulsateFeedModule instance. On each get() that method receives a PulsateFeedDao taken from a
 * provider.
 */
package com.obvora.internal.features.feed.feed.dagger;

import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo;
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateFeedModule_ProvidePulsateFeedRepoFactory implements Factory<PulsateFeedRepo> {
  /**
   * The module object is kept and reused, so its provides method always runs on this same
   * instance.
   */
  private final PulsateFeedModule module;

  private final Provider<PulsateFeedDao> feedDaoProvider;

  public PulsateFeedModule_ProvidePulsateFeedRepoFactory(PulsateFeedModule module,
      Provider<PulsateFeedDao> feedDaoProvider) {
    this.module = module;
    this.feedDaoProvider = feedDaoProvider;
  }

  @Override
  public PulsateFeedRepo get() {
    return providePulsateFeedRepo(module, feedDaoProvider.get());
  }

  public static PulsateFeedModule_ProvidePulsateFeedRepoFactory create(PulsateFeedModule module,
      Provider<PulsateFeedDao> feedDaoProvider) {
    return new PulsateFeedModule_ProvidePulsateFeedRepoFactory(module, feedDaoProvider);
  }

  public static PulsateFeedRepo providePulsateFeedRepo(PulsateFeedModule instance,
      PulsateFeedDao feedDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repo.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateFeedRepo(feedDao));
  }
}
