/*
 * Supplies a Retrofit by resolving a Session from its provider and passing it to
 * MelrizoModule.providesAuthenticatedRetrofit. Each get() repeats both steps without caching.
 */
package com.ixrara.callingcard.di.module;

import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesAuthenticatedRetrofitFactory implements Factory<Retrofit> {
  private final MelrizoModule module;

  private final Provider<Session> sessionProvider;

  public MelrizoModule_ProvidesAuthenticatedRetrofitFactory(MelrizoModule module,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Retrofit get() {
    // The Session is looked up on every call, so a Retrofit built later uses whatever Session the
    // provider returns at that time.
    return providesAuthenticatedRetrofit(module, sessionProvider.get());
  }

  public static MelrizoModule_ProvidesAuthenticatedRetrofitFactory create(MelrizoModule module,
      Provider<Session> sessionProvider) {
    return new MelrizoModule_ProvidesAuthenticatedRetrofitFactory(module, sessionProvider);
  }

  @SuppressWarnings("null")
  public static Retrofit providesAuthenticatedRetrofit(MelrizoModule instance, Session session) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticatedRetrofit(session));
  }
}
