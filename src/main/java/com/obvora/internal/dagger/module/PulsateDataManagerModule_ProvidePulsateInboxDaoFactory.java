/*
 * Obtains the PulsateInboxDao by giving the PulsateAppDatabase from appDatabaseProvider to
 * PulsateDataManagerModule.providePulsateInboxDao. get() and the static method of the same name
 * share that path, and both reject a null DAO instead of returning it. The inbox repository
 * factory in this package needs this DAO type.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.inbox.PulsateInboxDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateInboxDaoFactory implements Factory<PulsateInboxDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateInboxDaoFactory(PulsateDataManagerModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateInboxDao get() {
    // The database provider is queried on every call, so this factory returns whatever DAO the
    // module builds from the database it receives at that moment.
    return providePulsateInboxDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateInboxDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateInboxDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateInboxDao providePulsateInboxDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateInboxDao(appDatabase));
  }
}
