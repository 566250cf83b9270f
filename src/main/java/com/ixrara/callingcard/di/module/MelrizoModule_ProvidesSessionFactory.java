/*
 * Supplies a Session built from a Core. get() resolves the Core and then calls the static
 * providesSession, which asks MelrizoModule.providesSession for the Session and throws a
 * NullPointerException if it returns null. Core is Session's only dependency, while the
 * NumberUtils, Payment and Voice factories in this package each take a Session.
 */
package com.ixrara.callingcard.di.module;

import com.melrizo.core.module_interface.Core;
import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MelrizoModule_ProvidesSessionFactory implements Factory<Session> {
  private final MelrizoModule module;

  private final Provider<Core> coreProvider;

  public MelrizoModule_ProvidesSessionFactory(MelrizoModule module,
      Provider<Core> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  @SuppressWarnings("null")
  public Session get() {
    return providesSession(module, coreProvider.get());
  }

  public static MelrizoModule_ProvidesSessionFactory create(MelrizoModule module,
      Provider<Core> coreProvider) {
    return new MelrizoModule_ProvidesSessionFactory(module, coreProvider);
  }

  @SuppressWarnings("null")
  public static Session providesSession(MelrizoModule instance,
      Core core) {
    return Preconditions.checkNotNullFromProvides(instance.providesSession(core));
  }
}
