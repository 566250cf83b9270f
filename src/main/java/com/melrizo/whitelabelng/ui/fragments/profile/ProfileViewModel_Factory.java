/*
 * Supplies ProfileViewModel instances to Dagger from providers of Payment and Session. get
 * resolves payment, then session, and passes both to newInstance, which just calls the
 * constructor. create wraps the constructor for callers holding the providers.
 */
package com.melrizo.whitelabelng.ui.fragments.profile;

import com.melrizo.payment.module_interface.Payment;
import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Payment> paymentProvider;

  private final Provider<Session> sessionProvider;

  public ProfileViewModel_Factory(Provider<Payment> paymentProvider,
      Provider<Session> sessionProvider) {
    this.paymentProvider = paymentProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each get call builds a new view model, and the factory keeps no instance.
    return newInstance(paymentProvider.get(), sessionProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Payment> paymentProvider,
      Provider<Session> sessionProvider) {
    return new ProfileViewModel_Factory(paymentProvider, sessionProvider);
  }

  public static ProfileViewModel newInstance(Payment payment, Session session) {
    return new ProfileViewModel(payment, session);
  }
}
