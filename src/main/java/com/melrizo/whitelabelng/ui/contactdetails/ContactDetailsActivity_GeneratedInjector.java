/*
 * Declares the injection entry point for a ContactDetailsActivity instance.
 */
package com.melrizo.whitelabelng.ui.contactdetails;

public interface ContactDetailsActivity_GeneratedInjector {
  void injectContactDetailsActivity(ContactDetailsActivity contactDetailsActivity);
}
