/*
 * Obtains the PulsateAppDatabase from PulsateDataManagerModule.provideAppDatabase, using the
 * Application supplied by applicationProvider. Every DAO factory in this package takes a
 * Provider<PulsateAppDatabase>, so this database sits at the root of the database, DAO and
 * repository chain.
 */
package com.obvora.internal.dagger.module;

import android.app.Application;

import com.obvora.internal.data.room.PulsateAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulsateDataManagerModule_ProvideAppDatabaseFactory implements Factory<PulsateAppDatabase> {
  private final PulsateDataManagerModule module;

  private final Provider<Application> applicationProvider;

  public PulsateDataManagerModule_ProvideAppDatabaseFactory(PulsateDataManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PulsateAppDatabase get() {
    // Nothing here stores the result, so every get() asks the module again for a database.
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static PulsateDataManagerModule_ProvideAppDatabaseFactory create(
      PulsateDataManagerModule module, Provider<Application> applicationProvider) {
    return new PulsateDataManagerModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static PulsateAppDatabase provideAppDatabase(PulsateDataManagerModule instance,
      Application application) {
    // A null database from the module fails here with a NullPointerException rather than later
    // inside a DAO factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(application));
  }
}
