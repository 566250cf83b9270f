/*
 * Supplies the MatViewModel key string to Dagger. get() delegates to the static provide(), which
 * calls KeyModule.provide() and passes the result through checkNotNullFromProvides, so a null
 * return throws instead of entering the set.
 */
package com.melrizo.whitelabelng.ui.mat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatViewModel_HiltModules.KeyModule.provide());
  }

  // The factory holds no state, so one instance serves every caller. The JVM creates it on first
  // access to this holder.
  private static final class InstanceHolder {
    private static final MatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
