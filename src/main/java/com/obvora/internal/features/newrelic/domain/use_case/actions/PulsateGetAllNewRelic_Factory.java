/*
 * Creates PulsateGetAllNewRelic use cases on demand. The repository is read from its provider at
 * each get() rather than in the constructor, so nothing is fetched until an instance is requested.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateGetAllNewRelic_Factory implements Factory<PulsateGetAllNewRelic> {
  private final Provider<PulsateNewRelicRepo> repoProvider;

  public PulsateGetAllNewRelic_Factory(Provider<PulsateNewRelicRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateGetAllNewRelic get() {
    // A null provider given to create() or the constructor is stored as is and fails here with a
    // NullPointerException.
    return newInstance(repoProvider.get());
  }

  public static PulsateGetAllNewRelic_Factory create(Provider<PulsateNewRelicRepo> repoProvider) {
    return new PulsateGetAllNewRelic_Factory(repoProvider);
  }

  public static PulsateGetAllNewRelic newInstance(PulsateNewRelicRepo repo) {
    return new PulsateGetAllNewRelic(repo);
  }
}
