/*
 * Supplies PulsateAnalyticsDao to Dagger by handing the PulsateAppDatabase to
 * PulsateAnalyticsModule.providePulsateAnalyticsDao. Each get() takes the database from its
 * provider and then delegates to the static helper. The static helper is the only place the module
 * method is called, so a null result is caught there at injection time rather than at the first
 * DAO call.
 */
package com.obvora.internal.features.analytics.dagger;

import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory implements Factory<PulsateAnalyticsDao> {
  private final PulsateAnalyticsModule module;

  private final Provider<PulsateAppDatabase> appDatabaseProvider;

  public PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory(PulsateAnalyticsModule module,
      Provider<PulsateAppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PulsateAnalyticsDao get() {
    // Resolves the database lazily, at the moment a DAO is requested, rather than when the factory
    // is built.
    return providePulsateAnalyticsDao(module, appDatabaseProvider.get());
  }

  public static PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory create(
      PulsateAnalyticsModule module, Provider<PulsateAppDatabase> appDatabaseProvider) {
    return new PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory(module, appDatabaseProvider);
  }

  public static PulsateAnalyticsDao providePulsateAnalyticsDao(PulsateAnalyticsModule instance,
      PulsateAppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
    // otherwise returns the same DAO unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateAnalyticsDao(appDatabase));
  }
}
