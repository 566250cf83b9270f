/*
 * Builds PulsateManager through its constructor from the Application and six feature managers:
 * location, session, feed, in-app, user and FCM. The factory holds one provider per dependency and
 * resolves them only when get() is called, so creating the factory constructs no manager. get()
 * delegates to newInstance, which takes already-built instances and can also be called directly,
 * for example to assemble a PulsateManager from managers built by hand.
 */
package com.obvora.internal.pulsate;

import android.app.Application;

import com.obvora.internal.features.fcm.PulsateFcmManager;
import com.obvora.internal.features.feed.PulsateFeedManager;
import com.obvora.internal.features.inapp.PulsateInAppManager;
import com.obvora.internal.features.location.PulsateLocationManager;
import com.obvora.internal.features.session.PulsateSessionManager;
import com.obvora.internal.features.user.PulsateUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateManager_Factory implements Factory<PulsateManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateLocationManager> pulsateLocationManagerProvider;

  private final Provider<PulsateSessionManager> pulsateSessionManagerProvider;

  private final Provider<PulsateFeedManager> pulsateFeedManagerProvider;

  private final Provider<PulsateInAppManager> pulsateInAppManagerProvider;

  private final Provider<PulsateUserManager> pulsateUserManagerProvider;

  private final Provider<PulsateFcmManager> pulsateFcmManagerProvider;

  /**
   * Each provider parameter has a distinct type, so the compiler catches a misplaced argument. The
   * order must still match create and newInstance.
   */
  public PulsateManager_Factory(Provider<Application> applicationProvider,
      Provider<PulsateLocationManager> pulsateLocationManagerProvider,
      Provider<PulsateSessionManager> pulsateSessionManagerProvider,
      Provider<PulsateFeedManager> pulsateFeedManagerProvider,
      Provider<PulsateInAppManager> pulsateInAppManagerProvider,
      Provider<PulsateUserManager> pulsateUserManagerProvider,
      Provider<PulsateFcmManager> pulsateFcmManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateLocationManagerProvider = pulsateLocationManagerProvider;
    this.pulsateSessionManagerProvider = pulsateSessionManagerProvider;
    this.pulsateFeedManagerProvider = pulsateFeedManagerProvider;
    this.pulsateInAppManagerProvider = pulsateInAppManagerProvider;
    this.pulsateUserManagerProvider = pulsateUserManagerProvider;
    this.pulsateFcmManagerProvider = pulsateFcmManagerProvider;
  }

  @Override
  public PulsateManager get() {
    // Resolves the seven providers left to right, from Application to the FCM manager. If one
    // throws, the later providers are not asked and no PulsateManager is made. Nothing is cached,
    // so every call yields a new PulsateManager.
    return newInstance(applicationProvider.get(), pulsateLocationManagerProvider.get(), pulsateSessionManagerProvider.get(), pulsateFeedManagerProvider.get(), pulsateInAppManagerProvider.get(), pulsateUserManagerProvider.get(), pulsateFcmManagerProvider.get());
  }

  public static PulsateManager_Factory create(Provider<Application> applicationProvider,
      Provider<PulsateLocationManager> pulsateLocationManagerProvider,
      Provider<PulsateSessionManager> pulsateSessionManagerProvider,
      Provider<PulsateFeedManager> pulsateFeedManagerProvider,
      Provider<PulsateInAppManager> pulsateInAppManagerProvider,
      Provider<PulsateUserManager> pulsateUserManagerProvider,
      Provider<PulsateFcmManager> pulsateFcmManagerProvider) {
    return new PulsateManager_Factory(applicationProvider, pulsateLocationManagerProvider, pulsateSessionManagerProvider, pulsateFeedManagerProvider, pulsateInAppManagerProvider, pulsateUserManagerProvider, pulsateFcmManagerProvider);
  }

  /**
   * Passes the arguments to the PulsateManager constructor in the same order without checks, so a
   * null argument reaches the constructor unchanged.
   */
  public static PulsateManager newInstance(Application application,
      PulsateLocationManager pulsateLocationManager, PulsateSessionManager pulsateSessionManager,
      PulsateFeedManager pulsateFeedManager, PulsateInAppManager pulsateInAppManager,
      PulsateUserManager pulsateUserManager, PulsateFcmManager pulsateFcmManager) {
    return new PulsateManager(application, pulsateLocationManager, pulsateSessionManager, pulsateFeedManager, pulsateInAppManager, pulsateUserManager, pulsateFcmManager);
  }
}
