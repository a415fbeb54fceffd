/*
 * Dagger factory for HWRefineFilterOmnitureHelper, which takes its one dependency, an
 * IHwOmnitureHelper, through the constructor. get() resolves that provider and constructs a new
 * helper on every call, and the static create() and newInstance() offer the same two steps without
 * a factory instance.
 */
package com.fenlario.cars.results.utils;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HWRefineFilterOmnitureHelper_Factory implements Factory<HWRefineFilterOmnitureHelper> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HWRefineFilterOmnitureHelper_Factory(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public HWRefineFilterOmnitureHelper get() {
    // The provider is resolved on each call, so two calls to get() return two distinct helper
    // objects even if they wrap the same tracking helper.
    return new HWRefineFilterOmnitureHelper(mTrackingHelperProvider.get());
  }

  public static HWRefineFilterOmnitureHelper_Factory create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HWRefineFilterOmnitureHelper_Factory(mTrackingHelperProvider);
  }

  /**
   * Skips providers entirely, so the caller supplies an already built IHwOmnitureHelper.
   */
  public static HWRefineFilterOmnitureHelper newInstance(IHwOmnitureHelper mTrackingHelper) {
    return new HWRefineFilterOmnitureHelper(mTrackingHelper);
  }
}
