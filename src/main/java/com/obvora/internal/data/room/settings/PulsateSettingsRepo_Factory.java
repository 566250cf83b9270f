/*
 * Dagger factory that creates a PulsateSettingsRepo from a provider of PulsateSettingsDao. Each
 * get() asks the provider for a DAO and constructs a new repo around it.
 */
package com.obvora.internal.data.room.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateSettingsRepo_Factory implements Factory<PulsateSettingsRepo> {
  private final Provider<PulsateSettingsDao> mPulsateSettingsDaoProvider;

  public PulsateSettingsRepo_Factory(Provider<PulsateSettingsDao> mPulsateSettingsDaoProvider) {
    this.mPulsateSettingsDaoProvider = mPulsateSettingsDaoProvider;
  }

  @Override
  public PulsateSettingsRepo get() {
    // The DAO is fetched on every call, so whether repos share one DAO depends on the provider's
    // scoping.
    return newInstance(mPulsateSettingsDaoProvider.get());
  }

  public static PulsateSettingsRepo_Factory create(
      Provider<PulsateSettingsDao> mPulsateSettingsDaoProvider) {
    return new PulsateSettingsRepo_Factory(mPulsateSettingsDaoProvider);
  }

  /**
   * Static entry point that builds a repo directly from a DAO, bypassing the provider.
   */
  public static PulsateSettingsRepo newInstance(PulsateSettingsDao mPulsateSettingsDao) {
    return new PulsateSettingsRepo(mPulsateSettingsDao);
  }
}
