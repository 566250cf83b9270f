/*
 * Builds VerifyViewModel instances for Dagger. get asks the Session provider for a value on every
 * call and passes it to newInstance, so each call yields a new view model.
 */
package com.melrizo.whitelabelng.ui.verify;

import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyViewModel_Factory implements Factory<VerifyViewModel> {
  private final Provider<Session> sessionProvider;

  public VerifyViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VerifyViewModel get() {
    return newInstance(sessionProvider.get());
  }

  public static VerifyViewModel_Factory create(Provider<Session> sessionProvider) {
    return new VerifyViewModel_Factory(sessionProvider);
  }

  // Lets callers that already hold a Session build the view model without a factory.
  public static VerifyViewModel newInstance(Session session) {
    return new VerifyViewModel(session);
  }
}
