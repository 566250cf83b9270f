/*
 * Builds the PulsateSettingsRepo from a PulsateSettingsDao, so settings reach the repository only
 * through that DAO. get() resolves the DAO from settingsDaoProvider and passes it to the static
 * providePulsateSettingsRepo, which delegates to PulsateDataManagerModule and refuses a null
 * repository with a NullPointerException.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.settings.PulsateSettingsDao;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory implements Factory<PulsateSettingsRepo> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateSettingsDao> settingsDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory(PulsateDataManagerModule module,
      Provider<PulsateSettingsDao> settingsDaoProvider) {
    this.module = module;
    this.settingsDaoProvider = settingsDaoProvider;
  }

  @Override
  public PulsateSettingsRepo get() {
    // The DAO is fetched before the module runs, so if settingsDaoProvider throws,
    // providePulsateSettingsRepo is never called and nothing is cached.
    return providePulsateSettingsRepo(module, settingsDaoProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory create(
      PulsateDataManagerModule module, Provider<PulsateSettingsDao> settingsDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory(module, settingsDaoProvider);
  }

  public static PulsateSettingsRepo providePulsateSettingsRepo(PulsateDataManagerModule instance,
      PulsateSettingsDao settingsDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateSettingsRepo(settingsDao));
  }
}
