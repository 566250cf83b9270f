/*
 * Fills MgmActivity's analytics field. injectMembers takes an Analytics from the held Provider on
 * every call and passes it to the static injectAnalytics, which assigns the field directly.
 */
package com.melrizo.whitelabelng.ui.mgm;

import com.melrizo.analytics.module_interface.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MgmActivity_MembersInjector implements MembersInjector<MgmActivity> {
  private final Provider<Analytics> analyticsProvider;

  public MgmActivity_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MgmActivity> create(Provider<Analytics> analyticsProvider) {
    return new MgmActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MgmActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Public and static so a caller holding an Analytics can set the field without a Provider.
  public static void injectAnalytics(MgmActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
