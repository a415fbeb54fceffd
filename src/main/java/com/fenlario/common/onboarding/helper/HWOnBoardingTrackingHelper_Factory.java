/*
 * Builds HWOnBoardingTrackingHelper objects, each wrapping an IHwOmnitureHelper. get() pulls the
 * helper from the stored provider and hands it to newInstance, so every call constructs a new
 * tracking helper unless the caller caches or scopes it.
 */
package com.fenlario.common.onboarding.helper;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HWOnBoardingTrackingHelper_Factory implements Factory<HWOnBoardingTrackingHelper> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HWOnBoardingTrackingHelper_Factory(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public HWOnBoardingTrackingHelper get() {
    return newInstance(mTrackingHelperProvider.get());
  }

  public static HWOnBoardingTrackingHelper_Factory create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HWOnBoardingTrackingHelper_Factory(mTrackingHelperProvider);
  }

  /**
   * Lets callers build the helper directly from an existing IHwOmnitureHelper, without a provider.
   */
  public static HWOnBoardingTrackingHelper newInstance(IHwOmnitureHelper mTrackingHelper) {
    return new HWOnBoardingTrackingHelper(mTrackingHelper);
  }
}
