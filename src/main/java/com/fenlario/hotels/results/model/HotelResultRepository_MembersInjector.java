/*
 * Dagger members injector for HotelResultRepository. It sets the location manager field on an
 * existing instance from a provider, and the factory reuses its static method after construction.
 */
package com.fenlario.hotels.results.model;

import com.fenlario.common.location.api.IHwLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelResultRepository_MembersInjector
    implements MembersInjector<HotelResultRepository> {
  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  public HotelResultRepository_MembersInjector(
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
  }

  @Override
  public void injectMembers(HotelResultRepository instance) {
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
  }

  public static MembersInjector<HotelResultRepository> create(
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    return new HotelResultRepository_MembersInjector(mHwLocationManagerProvider);
  }

  /**
   * Writes the field directly, which works only while the field stays non-private and in this
   * package.
   */
  public static void injectMHwLocationManager(
      HotelResultRepository instance, IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }
}
