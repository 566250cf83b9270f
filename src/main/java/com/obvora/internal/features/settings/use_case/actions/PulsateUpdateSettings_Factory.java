/*
 * Builds PulsateUpdateSettings from two dependencies, the PulsateAppDatabase and the
 * PulsateSettingsRepo. Both are fetched from providers only when get() runs, and newInstance()
 * accepts them already resolved.
 */
package com.obvora.internal.features.settings.use_case.actions;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateUpdateSettings_Factory implements Factory<PulsateUpdateSettings> {
  private final Provider<PulsateAppDatabase> roomDatabaseProvider;

  private final Provider<PulsateSettingsRepo> repoProvider;

  public PulsateUpdateSettings_Factory(Provider<PulsateAppDatabase> roomDatabaseProvider,
      Provider<PulsateSettingsRepo> repoProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateUpdateSettings get() {
    // The database is fetched first and then the repository, since Java evaluates arguments left
    // to right. Each call makes a new use case, while whether the two dependencies are shared is
    // up to their providers.
    return newInstance(roomDatabaseProvider.get(), repoProvider.get());
  }

  public static PulsateUpdateSettings_Factory create(
      Provider<PulsateAppDatabase> roomDatabaseProvider,
      Provider<PulsateSettingsRepo> repoProvider) {
    return new PulsateUpdateSettings_Factory(roomDatabaseProvider, repoProvider);
  }

  public static PulsateUpdateSettings newInstance(PulsateAppDatabase roomDatabase,
      PulsateSettingsRepo repo) {
    return new PulsateUpdateSettings(roomDatabase, repo);
  }
}
