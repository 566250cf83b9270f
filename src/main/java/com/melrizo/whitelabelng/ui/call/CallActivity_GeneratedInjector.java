/*
 * Declares the single method through which a CallActivity receives its injected members.
 */
package com.melrizo.whitelabelng.ui.call;

public interface CallActivity_GeneratedInjector {
  void injectCallActivity(CallActivity callActivity);
}
