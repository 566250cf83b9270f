/*
 * Lets the singleton component, SingletonC, inject ApplicationWL's fields.
 */
package com.melrizo.whitelabelng;

public interface ApplicationWL_GeneratedInjector {
  void injectApplicationWL(ApplicationWL applicationWL);
}
