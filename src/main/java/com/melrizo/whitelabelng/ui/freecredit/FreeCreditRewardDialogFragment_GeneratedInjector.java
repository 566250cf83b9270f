/*
 * Declares the one method a component calls to inject a FreeCreditRewardDialogFragment's fields.
 */
package com.melrizo.whitelabelng.ui.freecredit;

public interface FreeCreditRewardDialogFragment_GeneratedInjector {
  void injectFreeCreditRewardDialogFragment(
      FreeCreditRewardDialogFragment freeCreditRewardDialogFragment);
}
