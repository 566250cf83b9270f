/*
 * Declares the one method a component implements to inject a ProfileFragment.
 */
package com.melrizo.whitelabelng.ui.fragments.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
