/*
 * Builds HomePageTrackingHelper objects for Dagger. The factory holds a provider of the tracking
 * helper. Each get() pulls a dependency from that provider and passes it to the constructor. The
 * static create and newInstance methods offer the same wiring without an existing factory.
 */
package com.fenlario.home.helper;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePageTrackingHelper_Factory implements Factory<HomePageTrackingHelper> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HomePageTrackingHelper_Factory  (Provider<IHwOmnitureHelper> mTrackingHelperProvider) {  
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public HomePageTrackingHelper get() {  
    // The provider is queried on every call, so each helper gets whatever instance the provider
    // hands out at that moment.
    return new HomePageTrackingHelper(mTrackingHelperProvider.get());
  }

  public static HomePageTrackingHelper_Factory create(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {  
    return new HomePageTrackingHelper_Factory(mTrackingHelperProvider);
  }

  public static HomePageTrackingHelper newInstance(IHwOmnitureHelper mTrackingHelper) {  
    return new HomePageTrackingHelper(mTrackingHelper);
  }
}
