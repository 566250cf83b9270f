/*
 * Creates PulsateDeviceUtils through its no-argument constructor and returns a new instance on
 * each get().
 */
package com.obvora.internal.util;

import dagger.internal.Factory;

public final class PulsateDeviceUtils_Factory implements Factory<PulsateDeviceUtils> {
  @Override
  public PulsateDeviceUtils get() {
    return newInstance();
  }

  public static PulsateDeviceUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PulsateDeviceUtils newInstance() {
    return new PulsateDeviceUtils();
  }

  /**
   * Lazy holder for the single factory returned by create(); it is initialized on first use.
   */
  private static final class InstanceHolder {
    private static final PulsateDeviceUtils_Factory INSTANCE = new PulsateDeviceUtils_Factory();
  }
}
