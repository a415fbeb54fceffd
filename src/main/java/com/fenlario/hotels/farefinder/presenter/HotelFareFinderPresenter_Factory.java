/*
 * Dagger factory for HotelFareFinderPresenter. get() builds the presenter with the subcomponent
 * builder provider, whose constructor injects the validator and tracking helper. It then sets
 * those two fields again from this factory's own providers. create and newHotelFareFinderPresenter
 * are static entry points; the latter constructs the presenter without the second injection.
 */
package com.fenlario.hotels.farefinder.presenter;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.farefinder.di.subcomponent.HotelFareFinderPresenterSubComponent;
import com.fenlario.hotels.validation.HotelSearchModelValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelFareFinderPresenter_Factory implements Factory<HotelFareFinderPresenter> {
  private final Provider<HotelFareFinderPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HotelFareFinderPresenter_Factory(
      Provider<HotelFareFinderPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mHotelSearchValidatorProvider = mHotelSearchValidatorProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public HotelFareFinderPresenter get() {
    // The constructor's subcomponent injection runs first, so the values set on the next two lines
    // are the ones the presenter keeps.
    HotelFareFinderPresenter instance = newHotelFareFinderPresenter(componentBuilderProvider);
    HotelFareFinderPresenter_MembersInjector.injectMHotelSearchValidator(instance, mHotelSearchValidatorProvider.get());
    HotelFareFinderPresenter_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    return instance;
  }

  public static HotelFareFinderPresenter_Factory create(
      Provider<HotelFareFinderPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HotelFareFinderPresenter_Factory(componentBuilderProvider, mHotelSearchValidatorProvider, mTrackingHelperProvider);
  }

  public static HotelFareFinderPresenter newHotelFareFinderPresenter(
      Provider<HotelFareFinderPresenterSubComponent.Builder> componentBuilderProvider) {
    // Sets no members beyond what the constructor's own subcomponent injection provides.
    return new HotelFareFinderPresenter(componentBuilderProvider);
  }
}
