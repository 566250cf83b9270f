/*
 * Supplies a Retrofit binding by calling the module's providePulsateNewRelicRetrofit with three
 * inputs: a base OkHttpClient, an already built Retrofit and a Gson instance, each from its own
 * provider. The Retrofit received is an input separate from the one returned, and how they are
 * combined is left to that module method. Every get() resolves all three providers and calls the
 * module again, so nothing is cached in this class.
 */
package com.obvora.internal.features.newrelic.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory implements Factory<Retrofit> {
  private final PulsateNewRelicModule module;

  private final Provider<OkHttpClient> baseClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  public PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory(PulsateNewRelicModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<Retrofit> retrofitProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return providePulsateNewRelicRetrofit(module, baseClientProvider.get(), retrofitProvider.get(), gsonProvider.get());
  }

  public static PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory create(
      PulsateNewRelicModule module, javax.inject.Provider<OkHttpClient> baseClientProvider,
      javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory(module, baseClientProvider, retrofitProvider, gsonProvider);
  }

  public static Retrofit providePulsateNewRelicRetrofit(PulsateNewRelicModule instance,
      OkHttpClient baseClient, Retrofit retrofit, Gson gson) {
    // A null result from the module method raises a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePulsateNewRelicRetrofit(baseClient, retrofit, gson));
  }
}
