/*
 * Builds PulsateDeleteNewRelicWithType objects for Dagger's Factory interface, each from a
 * PulsateNewRelicRepo that the stored provider hands over when get() runs. create() wraps a
 * provider, and newInstance() takes a ready repository with no provider involved.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions;

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateDeleteNewRelicWithType_Factory implements Factory<PulsateDeleteNewRelicWithType> {
  private final Provider<PulsateNewRelicRepo> repoProvider;

  public PulsateDeleteNewRelicWithType_Factory(Provider<PulsateNewRelicRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PulsateDeleteNewRelicWithType get() {
    // Each call builds a fresh use case and asks the provider again, so nothing is cached between
    // calls.
    return newInstance(repoProvider.get());
  }

  public static PulsateDeleteNewRelicWithType_Factory create(
      Provider<PulsateNewRelicRepo> repoProvider) {
    return new PulsateDeleteNewRelicWithType_Factory(repoProvider);
  }

  public static PulsateDeleteNewRelicWithType newInstance(PulsateNewRelicRepo repo) {
    return new PulsateDeleteNewRelicWithType(repo);
  }
}
