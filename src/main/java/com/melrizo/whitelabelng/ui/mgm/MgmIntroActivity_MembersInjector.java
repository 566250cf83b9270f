/*
 * Fills MgmIntroActivity's payment field. injectMembers asks the held Provider for a Payment on
 * each call and hands it to the static injectPayment, which assigns the field directly.
 */
package com.melrizo.whitelabelng.ui.mgm;

import com.melrizo.payment.module_interface.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MgmIntroActivity_MembersInjector implements MembersInjector<MgmIntroActivity> {
  private final Provider<Payment> paymentProvider;

  public MgmIntroActivity_MembersInjector(Provider<Payment> paymentProvider) {
    this.paymentProvider = paymentProvider;
  }

  public static MembersInjector<MgmIntroActivity> create(Provider<Payment> paymentProvider) {
    return new MgmIntroActivity_MembersInjector(paymentProvider);
  }

  @Override
  public void injectMembers(MgmIntroActivity instance) {
    injectPayment(instance, paymentProvider.get());
  }

  // Public and static so code that already has a Payment can set the field without a Provider.
  public static void injectPayment(MgmIntroActivity instance, Payment payment) {
    instance.payment = payment;
  }
}
