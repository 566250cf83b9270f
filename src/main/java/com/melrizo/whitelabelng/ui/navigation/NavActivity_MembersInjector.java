/*
 * Sets the core, payment and numberUtils fields of a NavActivity from three providers. The
 * constructor and create only keep the providers. injectMembers then pulls one instance from each
 * provider and writes it through the matching static setter.
 */
package com.melrizo.whitelabelng.ui.navigation;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;
import com.melrizo.payment.module_interface.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavActivity_MembersInjector implements MembersInjector<NavActivity> {
  private final Provider<Core> coreProvider;

  private final Provider<Payment> paymentProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public NavActivity_MembersInjector(Provider<Core> coreProvider,
      Provider<Payment> paymentProvider, Provider<NumberUtils> numberUtilsProvider) {
    this.coreProvider = coreProvider;
    this.paymentProvider = paymentProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<NavActivity> create(Provider<Core> coreProvider,
      Provider<Payment> paymentProvider, Provider<NumberUtils> numberUtilsProvider) {
    return new NavActivity_MembersInjector(coreProvider, paymentProvider, numberUtilsProvider);
  }

  @Override
  public void injectMembers(NavActivity instance) {
    // Providers are read in the order core, payment, numberUtils. If one get() throws, the fields
    // after it stay unset while the earlier ones are already written.
    injectCore(instance, coreProvider.get());
    injectPayment(instance, paymentProvider.get());
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the activity's fields must be visible from
   * this package.
   */
  public static void injectCore(NavActivity instance, Core core) {
    instance.core = core;
  }

  public static void injectPayment(NavActivity instance, Payment payment) {
    instance.payment = payment;
  }

  public static void injectNumberUtils(NavActivity instance, NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }
}
