/*
 * Supplies the NumberUtils that the Recents, Mat and Voice factories in this package take through
 * their providers. get() resolves a Context, a Core and a Session, in that order. It passes them
 * with the MelrizoModule to the static providesNumberUtils, which calls the module method and
 * rejects null.
 */
package com.ixrara.callingcard.di.module;

import android.content.Context;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;
import com.melrizo.session.module_interface.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MelrizoModule_ProvidesNumberUtilsFactory implements Factory<NumberUtils> {
  private final MelrizoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Core> coreProvider;

  private final Provider<Session> sessionProvider;

  public MelrizoModule_ProvidesNumberUtilsFactory(MelrizoModule module,
      Provider<Context> contextProvider, Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreProvider = coreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  @SuppressWarnings("null")
  public NumberUtils get() {
    return providesNumberUtils(module, contextProvider.get(), coreProvider.get(), sessionProvider.get());
  }

  public static MelrizoModule_ProvidesNumberUtilsFactory create(MelrizoModule module,
      Provider<Context> contextProvider, Provider<Core> coreProvider, Provider<Session> sessionProvider) {
    return new MelrizoModule_ProvidesNumberUtilsFactory(module, contextProvider, coreProvider, sessionProvider);
  }

  @SuppressWarnings("null")
  public static NumberUtils providesNumberUtils(MelrizoModule instance,
      Context context, Core core, Session session) {
    // A null from MelrizoModule.providesNumberUtils throws a NullPointerException here, so every
    // consumer gets a non-null NumberUtils.
    return Preconditions.checkNotNullFromProvides(instance.providesNumberUtils(context, core, session));
  }
}
