/*
 * Declares one method that takes an MgmActivity and injects its members.
 */
package com.melrizo.whitelabelng.ui.mgm;

public interface MgmActivity_GeneratedInjector {
  void injectMgmActivity(MgmActivity mgmActivity);
}
