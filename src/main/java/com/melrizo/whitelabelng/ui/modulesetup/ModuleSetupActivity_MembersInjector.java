/*
 * Fills the session field of a ModuleSetupActivity using a Session provider, following Dagger's
 * MembersInjector contract. The constructor and create only store the provider. Nothing is fetched
 * until injectMembers runs.
 */
package com.melrizo.whitelabelng.ui.modulesetup;

import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleSetupActivity_MembersInjector implements MembersInjector<ModuleSetupActivity> {
  private final Provider<Session> sessionProvider;

  public ModuleSetupActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ModuleSetupActivity> create(Provider<Session> sessionProvider) {
    return new ModuleSetupActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(ModuleSetupActivity instance) {
    // Calls get() once per injection, so whether activities share one Session depends on the
    // provider's scope.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static, so a caller holding a Session can set the field directly. The Session is assigned as
   * given, with no null check.
   */
  public static void injectSession(ModuleSetupActivity instance, Session session) {
    instance.session = session;
  }
}
