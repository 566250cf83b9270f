/*
 * Supplies a Voice, which takes a Retrofit, a Context, an AnalyticsInterface, a Payment, a
 * Recents, a NumberUtils, a Session and a Core. get() resolves them in providesVoice's parameter
 * order and passes them, with the MelrizoModule, to the static providesVoice. That method calls
 * the module method and rejects a null result. Several of these inputs come from sibling factories
 * that themselves depend on Session, Core and NumberUtils. So Core and Session must both be bound
 * for a Voice to be built.
 */
package com.ixrara.callingcard.di.module;

import android.content.Context;

import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.recents.module_interface.Recents;
import com.melrizo.session.module_interface.Session;
import com.melrizo.voice.module_interface.Voice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesVoiceFactory implements Factory<Voice> {
  /**
   * The module instance whose providesVoice builds the object. The providers below are resolved
   * only inside get().
   */
  private final MelrizoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsInterface> analyticsProvider;

  private final Provider<Payment> paymentProvider;

  private final Provider<Recents> recentsProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Core> coreProvider;

  public MelrizoModule_ProvidesVoiceFactory(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<AnalyticsInterface> analyticsProvider, Provider<Payment> paymentProvider, Provider<Recents> recentsProvider, Provider<NumberUtils> numberUtilsProvider, Provider<Session> sessionProvider, Provider<Core> coreProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentProvider = paymentProvider;
    this.recentsProvider = recentsProvider;
    this.numberUtilsProvider = numberUtilsProvider;
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Voice get() {
    // The argument order must match providesVoice's signature exactly. All eight types differ, so
    // a swap would fail to compile rather than pass the wrong object.
    return providesVoice(module, retrofitProvider.get(), contextProvider.get(), analyticsProvider.get(), paymentProvider.get(), recentsProvider.get(), numberUtilsProvider.get(), sessionProvider.get(), coreProvider.get());
  }

  public static MelrizoModule_ProvidesVoiceFactory create(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<AnalyticsInterface> analyticsProvider, Provider<Payment> paymentProvider, Provider<Recents> recentsProvider, Provider<NumberUtils> numberUtilsProvider, Provider<Session> sessionProvider, Provider<Core> coreProvider) {
    return new MelrizoModule_ProvidesVoiceFactory(module, retrofitProvider, contextProvider, analyticsProvider, paymentProvider, recentsProvider, numberUtilsProvider, sessionProvider, coreProvider);
  }

  @SuppressWarnings("null")
  public static Voice providesVoice(MelrizoModule instance,
      Retrofit retrofit, Context context, AnalyticsInterface analytics, Payment payment, Recents recents, NumberUtils numberUtils, Session session, Core core) {
    // A null Voice from MelrizoModule.providesVoice throws a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesVoice(retrofit, context, analytics, payment, recents, numberUtils, session, core));
  }
}
