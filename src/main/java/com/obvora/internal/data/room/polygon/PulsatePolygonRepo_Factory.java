/*
 * Dagger factory that builds a PulsatePolygonRepo from one PulsatePolygonDao provider. get()
 * fetches the DAO on each call and constructs a new repo, and newInstance does the same from a DAO
 * already in hand.
 */
package com.obvora.internal.data.room.polygon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulsatePolygonRepo_Factory implements Factory<PulsatePolygonRepo> {
  private final Provider<PulsatePolygonDao> mPulsatePolygonDaoProvider;

  public PulsatePolygonRepo_Factory(Provider<PulsatePolygonDao> mPulsatePolygonDaoProvider) {
    this.mPulsatePolygonDaoProvider = mPulsatePolygonDaoProvider;
  }

  @Override
  public PulsatePolygonRepo get() {
    return newInstance(mPulsatePolygonDaoProvider.get());
  }

  public static PulsatePolygonRepo_Factory create(
      Provider<PulsatePolygonDao> mPulsatePolygonDaoProvider) {
    return new PulsatePolygonRepo_Factory(mPulsatePolygonDaoProvider);
  }

  public static PulsatePolygonRepo newInstance(PulsatePolygonDao mPulsatePolygonDao) {
    return new PulsatePolygonRepo(mPulsatePolygonDao);
  }
}
