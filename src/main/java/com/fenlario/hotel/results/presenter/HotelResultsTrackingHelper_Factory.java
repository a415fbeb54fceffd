/*
 * Supplies HotelResultsTrackingHelper instances for dependency injection. get() reads the provider
 * on every call and builds a new helper, so no instance is cached here. create wraps a provider,
 * and newInstance builds a helper from one already resolved.
 */
package com.fenlario.hotel.results.presenter;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelResultsTrackingHelper_Factory implements Factory<HotelResultsTrackingHelper> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HotelResultsTrackingHelper_Factory(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public HotelResultsTrackingHelper get() {
    return new HotelResultsTrackingHelper(mTrackingHelperProvider.get());
  }

  public static HotelResultsTrackingHelper_Factory create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HotelResultsTrackingHelper_Factory(mTrackingHelperProvider);
  }

  public static HotelResultsTrackingHelper newInstance(IHwOmnitureHelper mTrackingHelper) {
    return new HotelResultsTrackingHelper(mTrackingHelper);
  }
}
