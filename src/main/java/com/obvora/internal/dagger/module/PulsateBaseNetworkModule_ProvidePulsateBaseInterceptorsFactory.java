/*
 * Produces the list of OkHttp interceptors, the same List<Interceptor> type that the base client
 * factory takes through its provider. get() pulls an Application and a PulsateRequestInterceptor
 * from their providers and hands both to the module through the static
 * providePulsateBaseInterceptors, which rejects a null list. The list itself may be empty; only
 * null is refused here.
 */
package com.obvora.internal.dagger.module;

import android.app.Application;

import com.obvora.internal.data.network.PulsateRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory implements Factory<List<Interceptor>> {
  private final PulsateBaseNetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider;

  public PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory(
      PulsateBaseNetworkModule module, Provider<Application> applicationProvider,
      Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pulsateRequestInterceptorProvider = pulsateRequestInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // Java evaluates arguments left to right, so the Application is obtained before the request
    // interceptor. If either provider throws, the module method is never reached and no list is
    // built.
    return providePulsateBaseInterceptors(module, applicationProvider.get(), pulsateRequestInterceptorProvider.get());
  }

  public static PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory create(
      PulsateBaseNetworkModule module, Provider<Application> applicationProvider,
      Provider<PulsateRequestInterceptor> pulsateRequestInterceptorProvider) {
    return new PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory(module, applicationProvider, pulsateRequestInterceptorProvider);
  }

  public static List<Interceptor> providePulsateBaseInterceptors(PulsateBaseNetworkModule instance,
      Application application, PulsateRequestInterceptor pulsateRequestInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateBaseInterceptors(application, pulsateRequestInterceptor));
  }
}
