/*
 * Declares the method a component calls to fill an AddPaymentMethodActivity's injected fields.
 */
package com.melrizo.whitelabelng.ui.payment.addpaymentmethod;

public interface AddPaymentMethodActivity_GeneratedInjector {
  void injectAddPaymentMethodActivity(AddPaymentMethodActivity addPaymentMethodActivity);
}
