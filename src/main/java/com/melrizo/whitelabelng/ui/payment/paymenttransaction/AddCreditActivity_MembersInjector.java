/*
 * Fills the session field of an AddCreditActivity from a Session provider, following Dagger's
 * MembersInjector contract. The constructor and create just keep the provider, and the Session is
 * obtained only inside injectMembers.
 */
package com.melrizo.whitelabelng.ui.payment.paymenttransaction;

import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditActivity_MembersInjector implements MembersInjector<AddCreditActivity> {
  private final Provider<Session> sessionProvider;

  public AddCreditActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AddCreditActivity> create(Provider<Session> sessionProvider) {
    return new AddCreditActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(AddCreditActivity instance) {
    // Fetches from the provider on each injection, so the provider's scope decides whether
    // instances are reused.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static, so a caller can assign a Session it already holds. The field is written as is, even
   * when the Session is null.
   */
  public static void injectSession(AddCreditActivity instance, Session session) {
    instance.session = session;
  }
}
