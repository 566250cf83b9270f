/*
 * Builds the PulsateUserRepo on request by pulling a PulsateUserDao from its provider and passing
 * it to the module's providePulsateUserRepo. Nothing is cached here, so every get() asks the
 * provider again and calls the module again. The static providePulsateUserRepo lets the same step
 * run without a factory instance, and it fails with a NullPointerException if the module returns
 * null.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.user.PulsateUserDao;
import com.obvora.internal.data.room.user.PulsateUserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateUserRepoFactory implements Factory<PulsateUserRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateUserDao> userDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateUserRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateUserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public PulsateUserRepo get() {
    return providePulsateUserRepo(module, userDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateUserRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateUserDao> userDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateUserRepoFactory(module, userDaoProvider);
  }

  public static PulsateUserRepo providePulsateUserRepo(PulsateDataManagerModule instance,
      PulsateUserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateUserRepo(userDao));
  }
}
