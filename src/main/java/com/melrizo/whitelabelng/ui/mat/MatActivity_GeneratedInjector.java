/*
 * Declares one method that takes a MatActivity and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat;

public interface MatActivity_GeneratedInjector {
  void injectMatActivity(MatActivity matActivity);
}
