/*
 * Declares the method a component calls to fill an AddCreditActivity's injected fields.
 */
package com.melrizo.whitelabelng.ui.payment.paymenttransaction;

public interface AddCreditActivity_GeneratedInjector {
  void injectAddCreditActivity(AddCreditActivity addCreditActivity);
}
