/*
 * Produces the PulsateInboxRepo from a PulsateInboxDao, so the repository depends on the database
 * only through that DAO. get() resolves the DAO from inboxDaoProvider and passes it to the static
 * providePulsateInboxRepo, which delegates to PulsateDataManagerModule and throws a
 * NullPointerException on a null result.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.inbox.PulsateInboxDao;
import com.obvora.internal.data.room.inbox.PulsateInboxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateInboxRepoFactory implements Factory<PulsateInboxRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateInboxDao> inboxDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateInboxRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateInboxDao> inboxDaoProvider) {
    this.module = module;
    this.inboxDaoProvider = inboxDaoProvider;
  }

  @Override
  public PulsateInboxRepo get() {
    // The DAO is looked up on every call before the module runs, and neither the DAO nor the
    // repository is kept here.
    return providePulsateInboxRepo(module, inboxDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateInboxRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateInboxDao> inboxDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateInboxRepoFactory(module, inboxDaoProvider);
  }

  public static PulsateInboxRepo providePulsateInboxRepo(PulsateDataManagerModule instance,
      PulsateInboxDao inboxDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateInboxRepo(inboxDao));
  }
}
