/*
 * Supplies a Mat to the injection graph. get() asks its five providers for a Retrofit, a Recents,
 * a Payment, an AnalyticsInterface and a NumberUtils, in providesMat's parameter order. It passes
 * them, with the stored MelrizoModule, to the static providesMat, which calls the module method
 * and rejects a null result. create and the constructor only keep references, so no dependency is
 * resolved until get() runs.
 */
package com.ixrara.callingcard.di.module;

import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.contacts.NumberUtils;
import com.melrizo.mat.module_interface.Mat;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.recents.module_interface.Recents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MelrizoModule_ProvidesMatFactory implements Factory<Mat> {
  private final MelrizoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Recents> recentsProvider;

  private final Provider<Payment> paymentProvider;

  private final Provider<AnalyticsInterface> analyticsProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public MelrizoModule_ProvidesMatFactory(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Recents> recentsProvider, Provider<Payment> paymentProvider, Provider<AnalyticsInterface> analyticsProvider, Provider<NumberUtils> numberUtilsProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.recentsProvider = recentsProvider;
    this.paymentProvider = paymentProvider;
    this.analyticsProvider = analyticsProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Mat get() {
    // Each call resolves every dependency again. Whether the same Recents or Payment comes back
    // each time depends on how those providers are scoped, not on this class.
    return providesMat(module, retrofitProvider.get(), recentsProvider.get(), paymentProvider.get(), analyticsProvider.get(), numberUtilsProvider.get());
  }

  public static MelrizoModule_ProvidesMatFactory create(MelrizoModule module,
      Provider<Retrofit> retrofitProvider, Provider<Recents> recentsProvider, Provider<Payment> paymentProvider, Provider<AnalyticsInterface> analyticsProvider, Provider<NumberUtils> numberUtilsProvider) {
    return new MelrizoModule_ProvidesMatFactory(module, retrofitProvider, recentsProvider, paymentProvider, analyticsProvider, numberUtilsProvider);
  }

  @SuppressWarnings("null")
  public static Mat providesMat(MelrizoModule instance,
      Retrofit retrofit, Recents recents, Payment payment, AnalyticsInterface analytics, NumberUtils numberUtils) {
    // A null returned by MelrizoModule.providesMat fails here as a NullPointerException, instead
    // of reaching whatever asked for the Mat.
    return Preconditions.checkNotNullFromProvides(instance.providesMat(retrofit, recents, payment, analytics, numberUtils));
  }
}
