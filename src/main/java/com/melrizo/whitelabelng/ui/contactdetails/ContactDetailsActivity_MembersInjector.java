/*
 * Fills three fields of a ContactDetailsActivity: mgm, core and numberUtils. injectMembers calls
 * get() once on each stored provider, in that order, and writes each result through its static
 * helper. create() and the constructor only store the providers, so nothing is fetched until
 * injection.
 */
package com.melrizo.whitelabelng.ui.contactdetails;

import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.module_interface.Core;
import com.melrizo.mgm.module_interface.Mgm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsActivity_MembersInjector implements MembersInjector<ContactDetailsActivity> {
  private final Provider<Mgm> mgmProvider;

  private final Provider<Core> coreProvider;

  private final Provider<NumberUtils> numberUtilsProvider;

  public ContactDetailsActivity_MembersInjector(Provider<Mgm> mgmProvider,
      Provider<Core> coreProvider, Provider<NumberUtils> numberUtilsProvider) {
    this.mgmProvider = mgmProvider;
    this.coreProvider = coreProvider;
    this.numberUtilsProvider = numberUtilsProvider;
  }

  public static MembersInjector<ContactDetailsActivity> create(Provider<Mgm> mgmProvider,
      Provider<Core> coreProvider, Provider<NumberUtils> numberUtilsProvider) {
    return new ContactDetailsActivity_MembersInjector(mgmProvider, coreProvider, numberUtilsProvider);
  }

  @Override
  public void injectMembers(ContactDetailsActivity instance) {
    // If a provider's get() throws, the later fields stay unset, since the writes run one after
    // another without recovery.
    injectMgm(instance, mgmProvider.get());
    injectCore(instance, coreProvider.get());
    injectNumberUtils(instance, numberUtilsProvider.get());
  }

  /**
   * Each helper writes its field directly, so the target fields cannot be private; one field can
   * be set this way without any provider.
   */
  public static void injectMgm(ContactDetailsActivity instance, Mgm mgm) {
    instance.mgm = mgm;
  }

  public static void injectCore(ContactDetailsActivity instance, Core core) {
    instance.core = core;
  }

  public static void injectNumberUtils(ContactDetailsActivity instance, NumberUtils numberUtils) {
    instance.numberUtils = numberUtils;
  }
}
