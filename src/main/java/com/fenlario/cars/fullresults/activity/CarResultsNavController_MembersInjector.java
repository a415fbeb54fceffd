/*
 * Sets the two field-injected dependencies of a CarResultsNavController, mActivityHelper and
 * mTrackingHelper. injectMembers resolves each provider and assigns the result. The static inject
 * methods assign values the caller already holds, and CarResultsNavController_Factory calls them
 * right after construction.
 */
package com.fenlario.cars.fullresults.activity;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarResultsNavController_MembersInjector implements MembersInjector<CarResultsNavController> {
  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public CarResultsNavController_MembersInjector(
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  public static MembersInjector<CarResultsNavController> create(
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new CarResultsNavController_MembersInjector(mActivityHelperProvider, mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(CarResultsNavController instance) {
    // Both providers are resolved again on every call, so injecting the same instance twice may
    // assign different objects, depending on how the providers are scoped.
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static void injectMActivityHelper(CarResultsNavController instance,
      IHwActivityHelper mActivityHelper) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMTrackingHelper(CarResultsNavController instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
