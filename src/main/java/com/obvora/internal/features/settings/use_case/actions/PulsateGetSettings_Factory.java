/*
 * Makes PulsateGetSettings use cases from a PulsateSettingsRepo taken from the stored provider
 * when get() is called, one new use case per call.
 */
package com.obvora.internal.features.settings.use_case.actions;

import com.obvora.internal.data.room.settings.PulsateSettingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateGetSettings_Factory implements Factory<PulsateGetSettings> {
  private final Provider<PulsateSettingsRepo> repoProvider;

  public PulsateGetSettings_Factory(Provider<PulsateSettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateGetSettings get() {
    return newInstance(repoProvider.get());
  }

  public static PulsateGetSettings_Factory create(Provider<PulsateSettingsRepo> repoProvider) {
    return new PulsateGetSettings_Factory(repoProvider);
  }

  /**
   * Skips the provider: the caller supplies the repository, and get() goes through this same
   * constructor call.
   */
  public static PulsateGetSettings newInstance(PulsateSettingsRepo repo) {
    return new PulsateGetSettings(repo);
  }
}
