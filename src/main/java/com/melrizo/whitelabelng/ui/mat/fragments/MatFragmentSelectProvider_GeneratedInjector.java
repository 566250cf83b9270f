/*
 * Declares one method that takes a MatFragmentSelectProvider and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

public interface MatFragmentSelectProvider_GeneratedInjector {
  void injectMatFragmentSelectProvider(MatFragmentSelectProvider matFragmentSelectProvider);
}
