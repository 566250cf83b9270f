/*
 * Declares one method that takes an InsufficientBalancePopUp and injects its members.
 */
package com.melrizo.whitelabelng.ui.mat.fragments;

public interface InsufficientBalancePopUp_GeneratedInjector {
  void injectInsufficientBalancePopUp(InsufficientBalancePopUp insufficientBalancePopUp);
}
