/*
 * Builds MgmViewModel instances. The factory stores only the Mgm Provider. Each get() asks it for
 * a value and passes it to newInstance, which calls the constructor, so every call yields a new
 * ViewModel.
 */
package com.melrizo.whitelabelng.ui.mgm;

import com.melrizo.mgm.module_interface.Mgm;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MgmViewModel_Factory implements Factory<MgmViewModel> {
  private final Provider<Mgm> mgmProvider;

  public MgmViewModel_Factory(Provider<Mgm> mgmProvider) {
    this.mgmProvider = mgmProvider;
  }

  @Override
  public MgmViewModel get() {
    return newInstance(mgmProvider.get());
  }

  public static MgmViewModel_Factory create(Provider<Mgm> mgmProvider) {
    return new MgmViewModel_Factory(mgmProvider);
  }

  // Lets a caller that already has an Mgm build the ViewModel without a Provider.
  public static MgmViewModel newInstance(Mgm mgm) {
    return new MgmViewModel(mgm);
  }
}
