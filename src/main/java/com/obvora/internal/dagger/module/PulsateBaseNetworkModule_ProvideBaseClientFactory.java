/*
 * Builds the base OkHttpClient from PulsateBaseNetworkModule and takes the interceptor list from a
 * separate provider. Each get() first asks interceptorsProvider for the list, then passes it to
 * the static provideBaseClient. That method calls the module and fails with a NullPointerException
 * if the module returns null.
 */
package com.obvora.internal.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class PulsateBaseNetworkModule_ProvideBaseClientFactory implements Factory<OkHttpClient> {
  private final PulsateBaseNetworkModule module;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public PulsateBaseNetworkModule_ProvideBaseClientFactory(PulsateBaseNetworkModule module,
      Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The list is fetched on every call, so this factory uses whatever instance the provider hands
    // back and caches nothing itself.
    return provideBaseClient(module, interceptorsProvider.get());
  }

  public static PulsateBaseNetworkModule_ProvideBaseClientFactory create(
      PulsateBaseNetworkModule module, Provider<List<Interceptor>> interceptorsProvider) {
    return new PulsateBaseNetworkModule_ProvideBaseClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideBaseClient(PulsateBaseNetworkModule instance,
      List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseClient(interceptors));
  }
}
