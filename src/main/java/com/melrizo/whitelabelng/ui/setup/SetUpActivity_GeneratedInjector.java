/*
 * Declares the method a component calls to fill a SetUpActivity's injected fields.
 */
package com.melrizo.whitelabelng.ui.setup;

public interface SetUpActivity_GeneratedInjector {
  void injectSetUpActivity(SetUpActivity setUpActivity);
}
