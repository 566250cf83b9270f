/*
 * Fills the session field of a PaymentOptionsActivity from a Session provider, following Dagger's
 * MembersInjector contract. Construction only stores the provider. The Session is fetched each
 * time injectMembers runs.
 */
package com.melrizo.whitelabelng.ui.payment.paymentoptions;

import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  private final Provider<Session> sessionProvider;

  public PaymentOptionsActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PaymentOptionsActivity> create(
      Provider<Session> sessionProvider) {
    return new PaymentOptionsActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    // A new get() call is made for every injected activity, so sharing depends on how the provider
    // is scoped.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static, so the field can be set directly from an existing Session. The value is assigned
   * without any null check.
   */
  public static void injectSession(PaymentOptionsActivity instance, Session session) {
    instance.session = session;
  }
}
