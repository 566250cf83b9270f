/*
 * Declares the member-injection method for a DeleteAccDialogFragment instance.
 */
package com.melrizo.whitelabelng.ui.deleteacc;

public interface DeleteAccDialogFragment_GeneratedInjector {
  void injectDeleteAccDialogFragment(DeleteAccDialogFragment deleteAccDialogFragment);
}
