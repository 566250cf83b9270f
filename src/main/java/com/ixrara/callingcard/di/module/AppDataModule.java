/*
 * Supplies fixed app-wide strings to the Hilt singleton graph, each under a @Named qualifier that
 * injection points must spell exactly the same; two of the values fall back to constants when
 * their system property is unset.
 */
package com.ixrara.callingcard.di.module;

import android.content.Context;

import com.melrizo.whitelabelng.R;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;

/**
 * The app's build-time values. The back-end address and the payment project come from system
 * properties (app.baseUrl, app.paymentProjectId) so a run can point them at a local server.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AppDataModule {
  static final String DEFAULT_BASE_URL = "http://localhost:8080/";

  static final String DEFAULT_PAYMENT_PROJECT_ID = "test-proj_local";

  @Provides
  @Named("baseUrl")
  public String provideBaseUrl() {
    // This provider is unscoped, so the property is read each time the binding is requested; Core,
    // being a singleton, keeps whatever value it received first.
    return System.getProperty("app.baseUrl", DEFAULT_BASE_URL);
  }

  @Provides
  @Named("appDisplayName")
  public String providesAppDisplayName(@ApplicationContext Context context) {
    // Looked up from the app's string resources, so it follows whichever resource variant applies
    // to the context at injection time.
    return context.getString(R.string.app_name);
  }

  /**
   * Hard default country: used for currency formatting while no country is stored, and as the
   * region the sign-up number check parses its "00" international form in (so one that dials 00).
   */
  @Provides
  @Named("appHdc")
  public String providesAppHDC() {
    return "GB";
  }

  /**
   * Also the scheme of the payment return URL (appId://processout/return).
   */
  @Provides
  @Named("appId")
  public String providesAppId() {
    return "com.melrizo.whitelabelng";
  }

  @Provides
  @Named("appInternalName")
  public String providesAppInternalName() {
    return "whitelabelng";
  }

  @Provides
  @Named("appTenant")
  public String providesAppTenant() {
    return "whitelabel";
  }

  @Provides
  @Named("appVersion")
  public String providesAppVersion() {
    return "1.0.0";
  }

  /**
   * The payment project id; ids starting with "test" select the sandbox environment.
   */
  @Provides
  @Named("pOpId")
  public String providesPOpId() {
    // Read the same way as the base URL; without the property, the default id above is used.
    return System.getProperty("app.paymentProjectId", DEFAULT_PAYMENT_PROJECT_ID);
  }
}
