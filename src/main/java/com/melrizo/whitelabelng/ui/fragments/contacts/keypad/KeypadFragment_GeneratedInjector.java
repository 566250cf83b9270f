/*
 * Declares the member-injection method for a KeypadFragment instance.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.keypad;

public interface KeypadFragment_GeneratedInjector {
  void injectKeypadFragment(KeypadFragment keypadFragment);
}
