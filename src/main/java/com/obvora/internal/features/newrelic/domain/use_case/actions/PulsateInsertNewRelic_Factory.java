/*
 * Produces PulsateInsertNewRelic instances through Dagger's Factory interface, resolving the
 * PulsateNewRelicRepo dependency lazily from a Provider.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateInsertNewRelic_Factory implements Factory<PulsateInsertNewRelic> {
  private final Provider<PulsateNewRelicRepo> repoProvider;

  public PulsateInsertNewRelic_Factory(Provider<PulsateNewRelicRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateInsertNewRelic get() {
    return newInstance(repoProvider.get());
  }

  public static PulsateInsertNewRelic_Factory create(Provider<PulsateNewRelicRepo> repoProvider) {
    return new PulsateInsertNewRelic_Factory(repoProvider);
  }

  /**
   * This is the direct path for callers that already hold a repository. get() goes through it too,
   * so both paths build the object the same way.
   */
  public static PulsateInsertNewRelic newInstance(PulsateNewRelicRepo repo) {
    return new PulsateInsertNewRelic(repo);
  }
}
