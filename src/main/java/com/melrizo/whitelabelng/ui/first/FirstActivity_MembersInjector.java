/*
 * Sets the session field of a FirstActivity: injectMembers fetches one Session from the stored
 * provider per call and assigns it through injectSession, which can also be called directly.
 */
package com.melrizo.whitelabelng.ui.first;

import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstActivity_MembersInjector implements MembersInjector<FirstActivity> {
  private final Provider<Session> sessionProvider;

  public FirstActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<FirstActivity> create(Provider<Session> sessionProvider) {
    return new FirstActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(FirstActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Direct field assignment, so FirstActivity.session must be non-private; a repeated injection
   * overwrites the previous value.
   */
  public static void injectSession(FirstActivity instance, Session session) {
    instance.session = session;
  }
}
