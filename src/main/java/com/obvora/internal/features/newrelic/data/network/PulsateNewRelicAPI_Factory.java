/*
 * Dagger factory that turns a Retrofit provider into a PulsateNewRelicAPI. get resolves the
 * Retrofit on every call and passes it to newInstance, which runs the constructor, while create
 * wraps a provider for the graph.
 */
package com.obvora.internal.features.newrelic.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PulsateNewRelicAPI_Factory implements Factory<PulsateNewRelicAPI> {
  private final Provider<Retrofit> mRetrofitProvider;

  public PulsateNewRelicAPI_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PulsateNewRelicAPI get() {
    return newInstance(mRetrofitProvider.get());
  }

  public static PulsateNewRelicAPI_Factory create(Provider<Retrofit> mRetrofitProvider) {
    return new PulsateNewRelicAPI_Factory(mRetrofitProvider);
  }

  public static PulsateNewRelicAPI newInstance(Retrofit mRetrofit) {
    return new PulsateNewRelicAPI(mRetrofit);
  }
}
