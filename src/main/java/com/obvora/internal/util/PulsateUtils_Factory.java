/*
 * Builds PulsateUtils from the Application and a PulsateRoomManager. Each is resolved from its
 * provider when get() runs and then passed to newInstance.
 */
package com.obvora.internal.util;

import android.app.Application;

import com.obvora.internal.data.room.PulsateRoomManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateUtils_Factory implements Factory<PulsateUtils> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateRoomManager> mPulsateRoomManagerProvider;

  public PulsateUtils_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateRoomManager> mPulsateRoomManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateRoomManagerProvider = mPulsateRoomManagerProvider;
  }

  @Override
  public PulsateUtils get() {
    // The Application is resolved before the room manager, and each call produces a new
    // PulsateUtils.
    return newInstance(mApplicationProvider.get(), mPulsateRoomManagerProvider.get());
  }

  public static PulsateUtils_Factory create(Provider<Application> mApplicationProvider,
      Provider<PulsateRoomManager> mPulsateRoomManagerProvider) {
    return new PulsateUtils_Factory(mApplicationProvider, mPulsateRoomManagerProvider);
  }

  public static PulsateUtils newInstance(Application mApplication, PulsateRoomManager mPulsateRoomManager) {
    // The constructor arguments follow the same order as the providers, with no null checks at
    // this point.
    return new PulsateUtils(mApplication, mPulsateRoomManager);
  }
}
