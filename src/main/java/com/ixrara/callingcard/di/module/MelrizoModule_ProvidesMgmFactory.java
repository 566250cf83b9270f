/*
 * Supplies an Mgm. get() takes a Retrofit and an AnalyticsInterface from its providers and passes
 * them, with the stored MelrizoModule, to the static providesMgm, which calls the module method.
 * Construction only stores references, and the dependencies are resolved on each get().
 */
package com.ixrara.callingcard.di.module;

import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.mgm.module_interface.Mgm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesMgmFactory implements Factory<Mgm> {
  private final MelrizoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AnalyticsInterface> analyticsProvider;

  public MelrizoModule_ProvidesMgmFactory(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<AnalyticsInterface> analyticsProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Mgm get() {
    // Retrofit comes first, then AnalyticsInterface, matching providesMgm's parameters.
    return providesMgm(module, retrofitProvider.get(), analyticsProvider.get());
  }

  public static MelrizoModule_ProvidesMgmFactory create(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<AnalyticsInterface> analyticsProvider) {
    return new MelrizoModule_ProvidesMgmFactory(module, retrofitProvider, analyticsProvider);
  }

  @SuppressWarnings("null")
  public static Mgm providesMgm(MelrizoModule instance,
      Retrofit retrofit, AnalyticsInterface analytics) {
    // A null from MelrizoModule.providesMgm throws a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesMgm(retrofit, analytics));
  }
}
