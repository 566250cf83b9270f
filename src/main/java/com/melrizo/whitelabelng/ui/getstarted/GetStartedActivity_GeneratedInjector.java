/*
 * Declares the one method a component calls to inject a GetStartedActivity's fields.
 */
package com.melrizo.whitelabelng.ui.getstarted;

public interface GetStartedActivity_GeneratedInjector {
  void injectGetStartedActivity(GetStartedActivity GetStartedActivity);
}
