/*
 * Builds a PulsateRequestManager from the application, an OkHttpClient and a
 * PulsateRequestInterceptor. The constructor and create() store three providers. get() asks each
 * of them once, application first, then client, then interceptor, and hands the values to
 * newInstance, which calls the PulsateRequestManager constructor. Nothing is cached, so each get()
 * makes a new manager, and no null check is applied to the values.
 */
package com.obvora.internal.data.network;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PulsateRequestManager_Factory implements Factory<PulsateRequestManager> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<PulsateRequestInterceptor> mInterceptorProvider;

  public PulsateRequestManager_Factory(Provider<Application> mApplicationProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PulsateRequestInterceptor> mInterceptorProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mInterceptorProvider = mInterceptorProvider;
  }

  @Override
  public PulsateRequestManager get() {
    return newInstance(mApplicationProvider.get(), mOkHttpClientProvider.get(), mInterceptorProvider.get());
  }

  public static PulsateRequestManager_Factory create(Provider<Application> mApplicationProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<PulsateRequestInterceptor> mInterceptorProvider) {
    return new PulsateRequestManager_Factory(mApplicationProvider, mOkHttpClientProvider, mInterceptorProvider);
  }

  public static PulsateRequestManager newInstance(Application mApplication,
      OkHttpClient mOkHttpClient, PulsateRequestInterceptor mInterceptor) {
    // Public and static so that a caller already holding the three objects can build the manager
    // without providers.
    return new PulsateRequestManager(mApplication, mOkHttpClient, mInterceptor);
  }
}
