/*
 * Declares the injection entry point for a ContactsFragment instance.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts;

public interface ContactsFragment_GeneratedInjector {
  void injectContactsFragment(ContactsFragment contactsFragment);
}
