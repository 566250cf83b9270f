/*
 * Fills a HomeFragment's session and analytics fields from two Dagger providers. injectMembers
 * gets a value from each provider, session first and then analytics, and passes each one to its
 * static setter. Callers can also use the setters on their own with values they already have.
 */
package com.melrizo.whitelabelng.ui.fragments.home;

import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.session.module_interface.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Analytics> analyticsProvider;

  public HomeFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Analytics> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Session> sessionProvider,
      Provider<Analytics> analyticsProvider) {
    return new HomeFragment_MembersInjector(sessionProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The providers are resolved one at a time, so if the session provider throws, analytics is
    // left unset.
    injectSession(instance, sessionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Bare field assignment with no null check, so the field must be visible from this package;
  // injectAnalytics below works the same way.
  public static void injectSession(HomeFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectAnalytics(HomeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
