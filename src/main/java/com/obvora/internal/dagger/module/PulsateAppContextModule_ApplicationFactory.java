/*
 * Supplies the Application held by PulsateAppContextModule to the dependency graph. get()
 * delegates to the static application method, which asks the module and throws a
 * NullPointerException on a null result, so callers never receive null from this factory.
 */
package com.obvora.internal.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PulsateAppContextModule_ApplicationFactory implements Factory<Application> {
  private final PulsateAppContextModule module;

  public PulsateAppContextModule_ApplicationFactory(PulsateAppContextModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static PulsateAppContextModule_ApplicationFactory create(PulsateAppContextModule module) {
    return new PulsateAppContextModule_ApplicationFactory(module);
  }

  public static Application application(PulsateAppContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
