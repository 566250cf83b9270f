/*
 * Builds SetUpViewModel instances from a Core provider and a Session provider kept since
 * construction. get pulls one of each and passes them to newInstance, which runs the constructor.
 */
package com.melrizo.whitelabelng.ui.setup;

import com.melrizo.core.module_interface.Core;
import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUpViewModel_Factory implements Factory<SetUpViewModel> {
  private final Provider<Core> coreProvider;

  private final Provider<Session> sessionProvider;

  public SetUpViewModel_Factory(Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SetUpViewModel get() {
    // Core is fetched before Session, matching the constructor's parameter order. Every call
    // yields a new view model.
    return newInstance(coreProvider.get(), sessionProvider.get());
  }

  public static SetUpViewModel_Factory create(Provider<Core> coreProvider,
      Provider<Session> sessionProvider) {
    return new SetUpViewModel_Factory(coreProvider, sessionProvider);
  }

  /**
   * Lets a caller with an existing Core and Session build the view model without providers.
   */
  public static SetUpViewModel newInstance(Core core, Session session) {
    return new SetUpViewModel(core, session);
  }
}
