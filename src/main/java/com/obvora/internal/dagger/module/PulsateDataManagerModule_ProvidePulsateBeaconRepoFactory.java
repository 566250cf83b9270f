/*
 * Builds the PulsateBeaconRepo from a PulsateBeaconDao rather than from the database itself, so
 * the chain runs from the database to the DAO to this repository. get() resolves the DAO from
 * beaconDaoProvider and passes it to the module through the static providePulsateBeaconRepo, which
 * throws on a null repository.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.beacon.PulsateBeaconDao;
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory implements Factory<PulsateBeaconRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateBeaconDao> beaconDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateBeaconDao> beaconDaoProvider) {
    this.module = module;
    this.beaconDaoProvider = beaconDaoProvider;
  }

  @Override
  public PulsateBeaconRepo get() {
    // The DAO is resolved first, so any failure in obtaining it keeps the repository from being
    // created at all.
    return providePulsateBeaconRepo(module, beaconDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateBeaconDao> beaconDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory(module, beaconDaoProvider);
  }

  public static PulsateBeaconRepo providePulsateBeaconRepo(PulsateDataManagerModule instance,
      PulsateBeaconDao beaconDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBeaconRepo(beaconDao));
  }
}
