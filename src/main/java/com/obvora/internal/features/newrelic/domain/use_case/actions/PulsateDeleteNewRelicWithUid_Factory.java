/*
 * Supplies PulsateDeleteNewRelicWithUid through Dagger's Factory interface. The repository
 * provider stays unresolved until get(), which asks it for a PulsateNewRelicRepo and passes that
 * to newInstance().
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateDeleteNewRelicWithUid_Factory implements Factory<PulsateDeleteNewRelicWithUid> {
  private final Provider<PulsateNewRelicRepo> repoProvider;

  public PulsateDeleteNewRelicWithUid_Factory(Provider<PulsateNewRelicRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateDeleteNewRelicWithUid get() {
    // There is no caching here, so two get() calls give two separate use-case objects even if the
    // provider returns the same repository.
    return newInstance(repoProvider.get());
  }

  public static PulsateDeleteNewRelicWithUid_Factory create(
      Provider<PulsateNewRelicRepo> repoProvider) {
    return new PulsateDeleteNewRelicWithUid_Factory(repoProvider);
  }

  public static PulsateDeleteNewRelicWithUid newInstance(PulsateNewRelicRepo repo) {
    return new PulsateDeleteNewRelicWithUid(repo);
  }
}
