/*
 * Creates PulsateLifecycleManager through its no-argument constructor. get() returns a new
 * instance each time.
 */
package com.obvora.internal.lifecycle;

import dagger.internal.Factory;

public final class PulsateLifecycleManager_Factory implements Factory<PulsateLifecycleManager> {
  @Override
  public PulsateLifecycleManager get() {
    return newInstance();
  }

  public static PulsateLifecycleManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PulsateLifecycleManager newInstance() {
    return new PulsateLifecycleManager();
  }

  /**
   * Holds the one shared factory that create() returns. It is created on the first create() call,
   * because the nested class is initialized only when first used.
   */
  private static final class InstanceHolder {
    private static final PulsateLifecycleManager_Factory INSTANCE = new PulsateLifecycleManager_Factory();
  }
}
