/*
 * Declares the method a component calls to fill a SettingsDialogFragment's injected fields.
 */
package com.melrizo.whitelabelng.ui.settings;

public interface SettingsDialogFragment_GeneratedInjector {
  void injectSettingsDialogFragment(SettingsDialogFragment settingsDialogFragment);
}
