/*
 * Dagger factory for PulsateDebugDataManager, which takes no dependencies. create() always returns
 * one shared factory, held lazily in InstanceHolder. get() and newInstance() build a new manager
 * on every call.
 */
package com.obvora.internal.features.debug;

import dagger.internal.Factory;

public final class PulsateDebugDataManager_Factory implements Factory<PulsateDebugDataManager> {
  @Override
  public PulsateDebugDataManager get() {
    return newInstance();
  }

  public static PulsateDebugDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PulsateDebugDataManager newInstance() {
    return new PulsateDebugDataManager();
  }

  private static final class InstanceHolder {
    private static final PulsateDebugDataManager_Factory INSTANCE = new PulsateDebugDataManager_Factory();
  }
}
