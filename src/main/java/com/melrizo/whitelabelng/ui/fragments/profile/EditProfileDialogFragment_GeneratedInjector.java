/*
 * Declares the one method a component implements to inject an EditProfileDialogFragment.
 */
package com.melrizo.whitelabelng.ui.fragments.profile;

public interface EditProfileDialogFragment_GeneratedInjector {
  void injectEditProfileDialogFragment(EditProfileDialogFragment editProfileDialogFragment);
}
