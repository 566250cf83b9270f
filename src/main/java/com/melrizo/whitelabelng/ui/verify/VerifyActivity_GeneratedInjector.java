/*
 * Declares one method through which a Hilt component injects a VerifyActivity.
 */
package com.melrizo.whitelabelng.ui.verify;

public interface VerifyActivity_GeneratedInjector {
  void injectVerifyActivity(VerifyActivity verifyActivity);
}
