/*
 * Obtains the PulsateSettingsDao from the PulsateAppDatabase that appDatabaseProvider supplies.
 * get() forwards the database to the static providePulsateSettingsDao, which calls
 * PulsateDataManagerModule and throws a NullPointerException if the DAO is null. The settings
 * repository factory in this package takes this DAO type as its only dependency.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.settings.PulsateSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory implements Factory<PulsateSettingsDao> {
  private final PulsateDataManagerModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory(PulsateDataManagerModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateSettingsDao get() {
    // Every call resolves the database and asks the module again, so this class holds no DAO
    // between calls.
    return providePulsateSettingsDao(module, appDatabaseProvider.get());
  }

  public static PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory create(
      PulsateDataManagerModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateSettingsDao providePulsateSettingsDao(PulsateDataManagerModule instance,
      PulsateAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateSettingsDao(appDatabase));
  }
}
