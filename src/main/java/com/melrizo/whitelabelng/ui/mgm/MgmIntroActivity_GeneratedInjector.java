/*
 * Declares one method that takes an MgmIntroActivity and injects its members.
 */
package com.melrizo.whitelabelng.ui.mgm;

public interface MgmIntroActivity_GeneratedInjector {
  void injectMgmIntroActivity(MgmIntroActivity mgmIntroActivity);
}
