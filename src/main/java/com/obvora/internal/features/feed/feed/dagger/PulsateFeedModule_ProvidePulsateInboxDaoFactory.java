/*
 * Supplies the PulsateFeedDao by passing the PulsateAppDatabase from its provider to the module's
 * providePulsateInboxDao method.
 */
package com.obvora.internal.features.feed.feed.dagger;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateFeedModule_ProvidePulsateInboxDaoFactory implements Factory<PulsateFeedDao> {
  /**
   * Held for the factory's whole lifetime and used for every DAO request.
   */
  private final PulsateFeedModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateFeedModule_ProvidePulsateInboxDaoFactory(PulsateFeedModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateFeedDao get() {
    // The database is fetched on every call. Whether the DAO returned is new or shared is up to
    // the module method.
    return providePulsateInboxDao(module, appDatabaseProvider.get());
  }

  public static PulsateFeedModule_ProvidePulsateInboxDaoFactory create(PulsateFeedModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateFeedModule_ProvidePulsateInboxDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateFeedDao providePulsateInboxDao(PulsateFeedModule instance,
      PulsateAppDatabase appDatabase) {
    // A null DAO from the module fails here with a NullPointerException instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateInboxDao(appDatabase));
  }
}
