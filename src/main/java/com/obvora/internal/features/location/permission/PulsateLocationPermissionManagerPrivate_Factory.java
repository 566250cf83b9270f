/*
 * Supplies PulsateLocationPermissionManagerPrivate, whose constructor takes no arguments; create()
 * returns one shared factory kept in a holder class, while get() still builds a new manager on
 * each call.
 */
package com.obvora.internal.features.location.permission;

import dagger.internal.Factory;

public final class PulsateLocationPermissionManagerPrivate_Factory implements Factory<PulsateLocationPermissionManagerPrivate> {
  @Override
  public PulsateLocationPermissionManagerPrivate get() {
    return newInstance();
  }

  public static PulsateLocationPermissionManagerPrivate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PulsateLocationPermissionManagerPrivate newInstance() {
    return new PulsateLocationPermissionManagerPrivate();
  }

  /**
   * Initialised only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PulsateLocationPermissionManagerPrivate_Factory INSTANCE = new PulsateLocationPermissionManagerPrivate_Factory();
  }
}
