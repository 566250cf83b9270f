/*
 * Declares one method that takes a MatResultDialogFragment and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

public interface MatResultDialogFragment_GeneratedInjector {
  void injectMatResultDialogFragment(MatResultDialogFragment matResultDialogFragment);
}
