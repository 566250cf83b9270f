/*
 * Supplies HomeViewModel instances to Dagger from providers of Payment and Analytics. get resolves
 * payment, then analytics, and passes both to newInstance, which just calls the constructor.
 * create wraps the constructor for callers that already hold the providers.
 */
package com.melrizo.whitelabelng.ui.fragments.home;

import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.payment.module_interface.Payment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Payment> paymentProvider;

  private final Provider<Analytics> analyticsProvider;

  public HomeViewModel_Factory(Provider<Payment> paymentProvider,
      Provider<Analytics> analyticsProvider) {
    this.paymentProvider = paymentProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomeViewModel get() {
    // A new view model is built on every get call, and nothing is stored in the factory.
    return newInstance(paymentProvider.get(), analyticsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Payment> paymentProvider,
      Provider<Analytics> analyticsProvider) {
    return new HomeViewModel_Factory(paymentProvider, analyticsProvider);
  }

  public static HomeViewModel newInstance(Payment payment, Analytics analytics) {
    return new HomeViewModel(payment, analytics);
  }
}
