/*
 * Hands out the Retrofit instance built by PulsateBaseNetworkModule.provideBaseRetrofit, which
 * receives no injected arguments here. Both get() and the static provideBaseRetrofit route to the
 * module and turn a null return into a NullPointerException instead of passing it on.
 */
package com.obvora.internal.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class PulsateBaseNetworkModule_ProvideBaseRetrofitFactory implements Factory<Retrofit> {
  private final PulsateBaseNetworkModule module;

  public PulsateBaseNetworkModule_ProvideBaseRetrofitFactory(PulsateBaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideBaseRetrofit(module);
  }

  public static PulsateBaseNetworkModule_ProvideBaseRetrofitFactory create(
      PulsateBaseNetworkModule module) {
    return new PulsateBaseNetworkModule_ProvideBaseRetrofitFactory(module);
  }

  public static Retrofit provideBaseRetrofit(PulsateBaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRetrofit());
  }
}
