/*
 * Sets the one injectable field of CarsResultsRefineAboutDialogFragment, the tracking helper,
 * through HwDialogFragment_MembersInjector.
 */
package com.fenlario.cars.results.fragment;

import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsResultsRefineAboutDialogFragment_MembersInjector implements MembersInjector<CarsResultsRefineAboutDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public CarsResultsRefineAboutDialogFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<CarsResultsRefineAboutDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new CarsResultsRefineAboutDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(CarsResultsRefineAboutDialogFragment instance) {
	// The provider is asked for a value on every call, so each injected dialog gets whatever the
	// provider returns at that moment.
	HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }
}
