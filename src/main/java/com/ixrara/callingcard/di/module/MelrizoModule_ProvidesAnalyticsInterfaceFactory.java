/*
 * Supplies AnalyticsInterface by taking a Retrofit, a Context, a Core and a Session from their
 * providers and passing them to MelrizoModule.providesAnalyticsInterface. This makes it depend on
 * the Core binding, and its result is the input the Analytics factory takes. Nothing is cached, so
 * every get() resolves all four inputs and calls the module.
 */
package com.ixrara.callingcard.di.module;

import android.content.Context;

import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.core.module_interface.Core;
import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesAnalyticsInterfaceFactory implements Factory<AnalyticsInterface> {
  private final MelrizoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Core> coreProvider;

  private final Provider<Session> sessionProvider;

  /**
   * The providers are stored unresolved, so building this factory does not yet create a Retrofit,
   * Core or Session.
   */
  public MelrizoModule_ProvidesAnalyticsInterfaceFactory(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  @SuppressWarnings("null")
  public AnalyticsInterface get() {
    // Inputs are resolved in the order Retrofit, Context, Core, Session. A failure in any of them
    // stops everything before the module method runs.
    return providesAnalyticsInterface(module, retrofitProvider.get(), contextProvider.get(), coreProvider.get(), sessionProvider.get());
  }

  public static MelrizoModule_ProvidesAnalyticsInterfaceFactory create(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    return new MelrizoModule_ProvidesAnalyticsInterfaceFactory(module, retrofitProvider, contextProvider, coreProvider, sessionProvider);
  }

  @SuppressWarnings("null")
  public static AnalyticsInterface providesAnalyticsInterface(MelrizoModule instance,
      Retrofit retrofit, Context context, Core core, Session session) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsInterface(retrofit, context, core, session));
  }
}
