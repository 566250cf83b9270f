/*
 * Builds a PulsateDataManager from the application, the Room manager, the request manager and the
 * user use cases. The constructor and create() only store four providers. get() pulls one value
 * from each, in parameter order, and passes them to newInstance, which calls the
 * PulsateDataManager constructor directly. No instance is kept, so each get() builds a new
 * PulsateDataManager.
 */
package com.obvora.internal.data;

import android.app.Application;

import com.obvora.internal.data.network.PulsateRequestManager;
import com.obvora.internal.data.room.PulsateRoomManager;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsateDataManager_Factory implements Factory<PulsateDataManager> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<PulsateRoomManager> mPulsateRoomManagerProvider;

  private final Provider<PulsateRequestManager> mPulsateRequestManagerProvider;

  private final Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider;

  public PulsateDataManager_Factory(Provider<Application> mApplicationProvider,
      Provider<PulsateRoomManager> mPulsateRoomManagerProvider,
      Provider<PulsateRequestManager> mPulsateRequestManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mPulsateRoomManagerProvider = mPulsateRoomManagerProvider;
    this.mPulsateRequestManagerProvider = mPulsateRequestManagerProvider;
    this.mPulsateUserUseCasesProvider = mPulsateUserUseCasesProvider;
  }

  @Override
  public PulsateDataManager get() {
    // The application is fetched first, then the Room manager, the request manager and the use
    // cases. If one provider throws, the later ones are never asked and no manager is built.
    return newInstance(mApplicationProvider.get(), mPulsateRoomManagerProvider.get(), mPulsateRequestManagerProvider.get(), mPulsateUserUseCasesProvider.get());
  }

  public static PulsateDataManager_Factory create(Provider<Application> mApplicationProvider,
      Provider<PulsateRoomManager> mPulsateRoomManagerProvider,
      Provider<PulsateRequestManager> mPulsateRequestManagerProvider,
      Provider<PulsateUserUseCases> mPulsateUserUseCasesProvider) {
    return new PulsateDataManager_Factory(mApplicationProvider, mPulsateRoomManagerProvider, mPulsateRequestManagerProvider, mPulsateUserUseCasesProvider);
  }

  /**
   * No null check is made here, unlike the module provide methods, so any argument reaches the
   * constructor exactly as given.
   */
  public static PulsateDataManager newInstance(Application mApplication,
      PulsateRoomManager mPulsateRoomManager, PulsateRequestManager mPulsateRequestManager,
      PulsateUserUseCases mPulsateUserUseCases) {
    return new PulsateDataManager(mApplication, mPulsateRoomManager, mPulsateRequestManager, mPulsateUserUseCases);
  }
}
