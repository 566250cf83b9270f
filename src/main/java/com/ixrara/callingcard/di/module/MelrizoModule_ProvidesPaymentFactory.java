/*
 * Supplies a Payment to the injection graph, and through it to the Mat and Voice factories in this
 * package. get() resolves six dependencies in providesPayment's parameter order: Retrofit,
 * Application, the String pOpId, AnalyticsInterface, Core and Session. It hands them, with the
 * MelrizoModule, to the static providesPayment, which calls the module method and rejects null.
 * Session's own factory also takes a Core, so building a Payment reaches Core both directly and
 * through Session.
 */
package com.ixrara.callingcard.di.module;

import android.app.Application;

import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.core.module_interface.Core;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesPaymentFactory implements Factory<Payment> {
  private final MelrizoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Application> applicationProvider;

  /**
   * pOpId comes from whatever String binding feeds this provider, and it is passed through
   * unchanged.
   */
  private final Provider<String> pOpIdProvider;

  private final Provider<AnalyticsInterface> analyticsProvider;

  private final Provider<Core> coreProvider;

  private final Provider<Session> sessionProvider;

  public MelrizoModule_ProvidesPaymentFactory(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Application> applicationProvider, Provider<String> pOpIdProvider, Provider<AnalyticsInterface> analyticsProvider, Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.applicationProvider = applicationProvider;
    this.pOpIdProvider = pOpIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Payment get() {
    // Every dependency is resolved on each call.
    return providesPayment(module, retrofitProvider.get(), applicationProvider.get(), pOpIdProvider.get(), analyticsProvider.get(), coreProvider.get(), sessionProvider.get());
  }

  public static MelrizoModule_ProvidesPaymentFactory create(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Application> applicationProvider, Provider<String> pOpIdProvider, Provider<AnalyticsInterface> analyticsProvider, Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    return new MelrizoModule_ProvidesPaymentFactory(module, retrofitProvider, applicationProvider, pOpIdProvider, analyticsProvider, coreProvider, sessionProvider);
  }

  @SuppressWarnings("null")
  public static Payment providesPayment(MelrizoModule instance,
      Retrofit retrofit, Application application, String pOpId, AnalyticsInterface analytics, Core core, Session session) {
    // A null Payment from the module becomes a NullPointerException here, before any consumer sees
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesPayment(retrofit, application, pOpId, analytics, core, session));
  }
}
