/*
 * Fills MatFragmentSelectProduct's session field. injectMembers takes a Session from the held
 * Provider on each call and passes it to the static injectSession, which assigns the field
 * directly.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatFragmentSelectProduct_MembersInjector implements MembersInjector<MatFragmentSelectProduct> {
  private final Provider<Session> sessionProvider;

  public MatFragmentSelectProduct_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MatFragmentSelectProduct> create(
      Provider<Session> sessionProvider) {
    return new MatFragmentSelectProduct_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(MatFragmentSelectProduct instance) {
    injectSession(instance, sessionProvider.get());
  }

  // Public and static so a caller holding a Session can set the field without a Provider. No null
  // check is made.
  public static void injectSession(MatFragmentSelectProduct instance, Session session) {
    instance.session = session;
  }
}
