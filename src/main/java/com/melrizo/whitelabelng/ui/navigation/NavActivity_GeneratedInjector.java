/*
 * Declares the method a component calls to fill a NavActivity's injected fields.
 */
package com.melrizo.whitelabelng.ui.navigation;

public interface NavActivity_GeneratedInjector {
  void injectNavActivity(NavActivity navActivity);
}
