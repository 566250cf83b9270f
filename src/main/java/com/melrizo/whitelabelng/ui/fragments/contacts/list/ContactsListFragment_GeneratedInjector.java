/*
 * Declares the one method a component implements to inject a ContactsListFragment.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list;

public interface ContactsListFragment_GeneratedInjector {
  void injectContactsListFragment(ContactsListFragment contactsListFragment);
}
