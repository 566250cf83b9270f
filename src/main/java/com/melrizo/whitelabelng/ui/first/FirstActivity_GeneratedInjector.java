/*
 * Declares how a FirstActivity instance receives its injected members.
 */
package com.melrizo.whitelabelng.ui.first;

public interface FirstActivity_GeneratedInjector {
  void injectFirstActivity(FirstActivity firstActivity);
}
