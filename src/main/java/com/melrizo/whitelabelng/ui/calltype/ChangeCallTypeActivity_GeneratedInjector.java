/*
 * Declares how a ChangeCallTypeActivity instance receives its injected members.
 */
package com.melrizo.whitelabelng.ui.calltype;

public interface ChangeCallTypeActivity_GeneratedInjector {
  void injectChangeCallTypeActivity(ChangeCallTypeActivity changeCallTypeActivity);
}
