/*
 * Declares one method that takes a MatFragmentProductSummary and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

public interface MatFragmentProductSummary_GeneratedInjector {
  void injectMatFragmentProductSummary(MatFragmentProductSummary matFragmentProductSummary);
}
