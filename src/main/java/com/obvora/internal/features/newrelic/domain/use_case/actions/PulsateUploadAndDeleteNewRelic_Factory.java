/*
 * Builds PulsateUploadAndDeleteNewRelic use cases from a PulsateNewRelicRepo. The repository comes
 * from the stored provider only when get() is called, and create() and the constructor just keep
 * that provider.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateUploadAndDeleteNewRelic_Factory implements Factory<PulsateUploadAndDeleteNewRelic> {
  private final Provider<PulsateNewRelicRepo> repoProvider;

  public PulsateUploadAndDeleteNewRelic_Factory(Provider<PulsateNewRelicRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateUploadAndDeleteNewRelic get() {
    // Each call yields a new use case. Whether the repository behind it is shared depends on the
    // provider, not on this factory.
    return newInstance(repoProvider.get());
  }

  public static PulsateUploadAndDeleteNewRelic_Factory create(
      Provider<PulsateNewRelicRepo> repoProvider) {
    return new PulsateUploadAndDeleteNewRelic_Factory(repoProvider);
  }

  public static PulsateUploadAndDeleteNewRelic newInstance(PulsateNewRelicRepo repo) {
    return new PulsateUploadAndDeleteNewRelic(repo);
  }
}
