/*
 * Creates the PulsateRequestInterceptor from a PulsateRoomManager and a PulsateUtils. get()
 * resolves both from their providers and passes them to the static
 * providePulsateRequestInterceptor, which delegates to PulsateBaseNetworkModule and throws a
 * NullPointerException on a null result. The interceptor built here is of the type that the
 * interceptors-list factory in this package requests through its own provider.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.network.PulsateRequestInterceptor;
import com.obvora.internal.data.room.PulsateRoomManager;
import com.obvora.internal.util.PulsateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory implements Factory<PulsateRequestInterceptor> {
  private final PulsateBaseNetworkModule module;

  private final Provider<PulsateRoomManager> pulsateRoomManagerProvider;

  private final Provider<PulsateUtils> pulsateUtilsProvider;

  public PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory(
      PulsateBaseNetworkModule module, Provider<PulsateRoomManager> pulsateRoomManagerProvider,
      Provider<PulsateUtils> pulsateUtilsProvider) {
    this.module = module;
    this.pulsateRoomManagerProvider = pulsateRoomManagerProvider;
    this.pulsateUtilsProvider = pulsateUtilsProvider;
  }

  @Override
  public PulsateRequestInterceptor get() {
    // Both dependencies are requested anew on each call, the room manager first. Whether they are
    // shared instances depends on the providers passed to create or the constructor, not on this
    // class.
    return providePulsateRequestInterceptor(module, pulsateRoomManagerProvider.get(), pulsateUtilsProvider.get());
  }

  public static PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory create(
      PulsateBaseNetworkModule module, Provider<PulsateRoomManager> pulsateRoomManagerProvider,
      Provider<PulsateUtils> pulsateUtilsProvider) {
    return new PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory(module, pulsateRoomManagerProvider, pulsateUtilsProvider);
  }

  public static PulsateRequestInterceptor providePulsateRequestInterceptor(
      PulsateBaseNetworkModule instance, PulsateRoomManager pulsateRoomManager,
      PulsateUtils pulsateUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateRequestInterceptor(pulsateRoomManager, pulsateUtils));
  }
}
