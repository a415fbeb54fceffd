/*
 * Sets the validator and tracking-helper fields of a HotelFareFinderPresenter from Dagger
 * providers. The constructor or create stores the two providers. Each injectMembers call then
 * takes one value from each provider and writes it straight into the instance's fields. The static
 * inject methods set a single field from a value the caller already holds, and do not use the
 * providers.
 */
package com.fenlario.hotels.farefinder.presenter;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.validation.HotelSearchModelValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelFareFinderPresenter_MembersInjector implements MembersInjector<HotelFareFinderPresenter> {
  private final Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HotelFareFinderPresenter_MembersInjector(Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mHotelSearchValidatorProvider = mHotelSearchValidatorProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public void injectMembers(HotelFareFinderPresenter instance) {
    // get() is called on every injection, so whether presenters share one validator depends on how
    // the provider is scoped, not on this class.
    instance.mHotelSearchValidator = mHotelSearchValidatorProvider.get();
    instance.mTrackingHelper = mTrackingHelperProvider.get();
  }

  public static MembersInjector<HotelFareFinderPresenter> create(Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HotelFareFinderPresenter_MembersInjector(mHotelSearchValidatorProvider, mTrackingHelperProvider);
  }

  /**
   * Overwrites the field unconditionally, including with null, so a later injectMembers call
   * replaces whatever was set here.
   */
  public static void injectMHotelSearchValidator(HotelFareFinderPresenter instance, HotelSearchModelValidator mHotelSearchValidator) {
    instance.mHotelSearchValidator = mHotelSearchValidator;
  }

  public static void injectMTrackingHelper(HotelFareFinderPresenter instance, IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
