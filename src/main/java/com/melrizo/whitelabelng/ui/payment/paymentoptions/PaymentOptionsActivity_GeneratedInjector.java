/*
 * Declares the method a component calls to fill a PaymentOptionsActivity's injected fields.
 */
package com.melrizo.whitelabelng.ui.payment.paymentoptions;

public interface PaymentOptionsActivity_GeneratedInjector {
  void injectPaymentOptionsActivity(PaymentOptionsActivity paymentOptionsActivity);
}
