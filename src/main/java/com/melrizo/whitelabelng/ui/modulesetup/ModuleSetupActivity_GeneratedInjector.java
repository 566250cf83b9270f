/*
 * Declares the method a component calls to fill a ModuleSetupActivity's injected fields.
 */
package com.melrizo.whitelabelng.ui.modulesetup;

public interface ModuleSetupActivity_GeneratedInjector {
  void injectModuleSetupActivity(ModuleSetupActivity moduleSetupActivity);
}
