/*
 * Declares one method that takes a MatFragmentSelectProduct and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

public interface MatFragmentSelectProduct_GeneratedInjector {
  void injectMatFragmentSelectProduct(MatFragmentSelectProduct matFragmentSelectProduct);
}
