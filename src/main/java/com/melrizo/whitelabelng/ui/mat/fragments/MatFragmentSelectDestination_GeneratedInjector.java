/*
 * Declares one method that takes a MatFragmentSelectDestination and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

public interface MatFragmentSelectDestination_GeneratedInjector {
  void injectMatFragmentSelectDestination(MatFragmentSelectDestination matFragmentSelectDestination);
}
