/*
 * Dagger factory for HotelResultRepository. Each get() builds a new instance from the current
 * Context provider value and then injects the location manager field, so instances made through
 * newInstance alone lack that field.
 */
package com.fenlario.hotels.results.model;

import android.content.Context;

import com.fenlario.common.location.api.IHwLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelResultRepository_Factory implements Factory<HotelResultRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  public HotelResultRepository_Factory(
      Provider<Context> contextProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    this.contextProvider = contextProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
  }

  @Override
  public HotelResultRepository get() {
    // Construction and field injection are two steps, because the location manager is a field
    // dependency rather than a constructor argument.
    HotelResultRepository instance = newInstance(contextProvider.get());
    HotelResultRepository_MembersInjector.injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    return instance;
  }

  public static HotelResultRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    return new HotelResultRepository_Factory(contextProvider, mHwLocationManagerProvider);
  }

  /**
   * Bypasses field injection; the returned repository has a null location manager until injected.
   */
  public static HotelResultRepository newInstance(Context context) {
    return new HotelResultRepository(context);
  }
}
