/*
 * Builds PaymentViewModel instances on request, taking the Payment dependency from a provider held
 * since construction.
 */
package com.melrizo.whitelabelng.ui.payment;

import com.melrizo.payment.module_interface.Payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<Payment> paymentProvider;

  public PaymentViewModel_Factory(Provider<Payment> paymentProvider) {
    this.paymentProvider = paymentProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Each call asks the provider for a Payment and runs the constructor, so two calls return two
    // distinct view models.
    return newInstance(paymentProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<Payment> paymentProvider) {
    return new PaymentViewModel_Factory(paymentProvider);
  }

  /**
   * Lets a caller that already holds a Payment build the view model without going through a
   * provider.
   */
  public static PaymentViewModel newInstance(Payment payment) {
    return new PaymentViewModel(payment);
  }
}
