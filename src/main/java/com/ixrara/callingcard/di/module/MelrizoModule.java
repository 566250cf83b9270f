/*
 * Wires the app's feature modules as singletons around one Core, one Session and one shared
 * Retrofit. Dagger builds each object when it is first needed, following the parameter lists: Core
 * first, then Session, then the Retrofit, analytics, NumberUtils and the feature modules that take
 * them. The only state held here, baseUrl, is written by provideCore and read later by the
 * Retrofit provider.
 */
package com.ixrara.callingcard.di.module;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.melrizo.analytics.models.EventAttributeConfig;
import com.melrizo.analytics.module_interface.Analytics;
import com.melrizo.analytics_interface.AnalyticsInterface;
import com.melrizo.contacts.NumberUtils;
import com.melrizo.core.api.exception.ResultCallAdapterFactory;
import com.melrizo.core.module_interface.Core;
import com.melrizo.mat.module_interface.Mat;
import com.melrizo.mgm.module_interface.Mgm;
import com.melrizo.payment.module_interface.Payment;
import com.melrizo.recents.module_interface.Recents;
import com.melrizo.session.module_interface.Session;
import com.melrizo.voice.module_interface.Voice;
import com.melrizo.whitelabelng.ApplicationWL;
import com.melrizo.whitelabelng.R;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's modules once each. Every module talks to the back end through the
 * authenticated Retrofit, which the session owns once a user has logged in.
 */
@Module
@InstallIn(SingletonComponent.class)
public class MelrizoModule {
  /**
   * Kept from provideCore: the back-end address of the Retrofit handed out before login.
   */
  private String baseUrl;

  @Provides
  @Singleton
  public Core provideCore(@ApplicationContext Context context, @Named("baseUrl") String baseUrl,
      @Named("appInternalName") String appInternalName,
      @Named("appDisplayName") String appDisplayName, @Named("appVersion") String appVersion,
      @Named("appHdc") String appHdc, @Named("appTenant") String appTenant,
      @Named("appId") String appId) {
    // The Retrofit provider reads this field, and it is set in time only because that provider
    // needs Session and Session needs Core, so Dagger must call this method first.
    this.baseUrl = baseUrl;
    Context app = context.getApplicationContext();
    // Falls back to a fixed name when the application object is not an ApplicationWL.
    String mobileNetwork = app instanceof ApplicationWL
        ? ((ApplicationWL) app).getMobileNetworkName() : "name_unavailable";
    return new Core(context, baseUrl, appInternalName, appDisplayName, appVersion, mobileNetwork,
        appTenant, appHdc, appId);
  }

  @Provides
  @Singleton
  public Session providesSession(Core core) {
    return new Session(core);
  }

  /**
   * The session builds its authenticated Retrofit at login, but this binding is made once, maybe
   * before that. Until the session has one, the Retrofit handed out sends each request through
   * the client the session holds when the request is made; with no session the request fails.
   */
  @Provides
  @Singleton
  public Retrofit providesAuthenticatedRetrofit(Session session) {
    // If login has already happened when this singleton is first built, the session's own Retrofit
    // is bound for the app's lifetime and the delegating one below is never made.
    Retrofit authRetrofit = session.getAuthRetrofit();
    if (authRetrofit != null) {
      return authRetrofit;
    }
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(new ResultCallAdapterFactory())
        .callFactory(request -> {
          Retrofit current = session.getAuthRetrofit();
          if (current == null) {
            throw new IllegalStateException("No session: log in first");
          }
          return current.callFactory().newCall(request);
        })
        .build();
  }

  /**
   * The contact photo of the vendor's own numbers is the app icon.
   */
  @Provides
  @Singleton
  public NumberUtils providesNumberUtils(@ApplicationContext Context context, Core core,
      Session session) {
    // The launcher bitmap is decoded once here, since NumberUtils is a singleton.
    return new NumberUtils(context,
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), core, session);
  }

  @Provides
  @Singleton
  public Payment providesPayment(Retrofit retrofit, Application application,
      @Named("pOpId") String pOpId, AnalyticsInterface analytics, Core core, Session session) {
    return new Payment(retrofit, application, pOpId, analytics, core, session);
  }

  @Provides
  @Singleton
  public AnalyticsInterface providesAnalyticsInterface(Retrofit retrofit,
      @ApplicationContext Context context, Core core, Session session) {
    return new Analytics(retrofit, context, core, session, new EventAttributeConfig());
  }

  /**
   * The analytics interface of this app is the Analytics module itself.
   */
  @Provides
  @Singleton
  public Analytics providesAnalytics(AnalyticsInterface analyticsInterface) {
    // The cast holds because providesAnalyticsInterface always returns an Analytics; if another
    // implementation were returned there, this would throw ClassCastException on first injection.
    return (Analytics) analyticsInterface;
  }

  @Provides
  @Singleton
  public Voice providesVoice(Retrofit retrofit, @ApplicationContext Context context,
      AnalyticsInterface analytics, Payment payment, Recents recents, NumberUtils numberUtils,
      Session session, Core core) {
    // Needs Payment and Recents, so asking for Voice also builds those singletons first; the
    // arguments are passed in a different order from the parameters.
    return new Voice(retrofit, context, analytics, payment, recents, session, core, numberUtils);
  }

  @Provides
  @Singleton
  public Recents providesRecents(Retrofit retrofit, NumberUtils numberUtils) {
    return new Recents(retrofit, numberUtils);
  }

  @Provides
  @Singleton
  public Mgm providesMgm(Retrofit retrofit, AnalyticsInterface analytics) {
    return new Mgm(retrofit, analytics);
  }

  @Provides
  @Singleton
  public Mat providesMat(Retrofit retrofit, Recents recents, Payment payment,
      AnalyticsInterface analytics, NumberUtils numberUtils) {
    // Mat's constructor takes numberUtils before analytics, unlike this method's parameter order.
    return new Mat(retrofit, recents, payment, numberUtils, analytics);
  }
}
