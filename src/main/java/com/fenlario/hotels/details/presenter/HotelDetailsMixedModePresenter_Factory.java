/*
 * Builds a HotelDetailsMixedModePresenter with HotelDetailsMixedModePresenter_MembersInjector. The
 * constructor receives only the subcomponent builder provider, unresolved. The locale utilities,
 * data layer, map presenter and customer profile are then written into fields. Each get() returns
 * a new presenter and reads all four providers again, so the data layer and map presenter it
 * receives depend on how those providers are scoped.
 */
package com.fenlario.hotels.details.presenter;

import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModePresenterSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelDetailsMixedModePresenter_Factory implements Factory<HotelDetailsMixedModePresenter> {
  /**
   * Passed into the presenter as a provider, so the presenter can obtain a subcomponent builder
   * when it needs one.
   */
  private final Provider<HotelDetailsMixedModePresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHotelDetailsMixedModeDataLayer> mDataLayerProvider;

  /**
   * Supplies the map presenter; in this module it can come from the map module's presenter
   * factory.
   */
  private final Provider<IHotelDetailsMapPresenter> mMapPresenterProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  public HotelDetailsMixedModePresenter_Factory(
      Provider<HotelDetailsMixedModePresenterSubComponent.Builder> componentBuilderProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHotelDetailsMixedModeDataLayer> mDataLayerProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mDataLayerProvider = mDataLayerProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
  }

  @Override
  public HotelDetailsMixedModePresenter get() {
    // Construction comes before injection, so the four fields are still null while the constructor
    // runs.
    HotelDetailsMixedModePresenter instance = newInstance(componentBuilderProvider);
    // Fields are assigned in this order: locale utilities, data layer, map presenter, customer
    // profile. Each provider is read once per get().
    HotelDetailsMixedModePresenter_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    HotelDetailsMixedModePresenter_MembersInjector.injectMDataLayer(instance, mDataLayerProvider.get());
    HotelDetailsMixedModePresenter_MembersInjector.injectMMapPresenter(instance, mMapPresenterProvider.get());
    HotelDetailsMixedModePresenter_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; creating the factory resolves nothing.
   */
  public static HotelDetailsMixedModePresenter_Factory create(
      Provider<HotelDetailsMixedModePresenterSubComponent.Builder> componentBuilderProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHotelDetailsMixedModeDataLayer> mDataLayerProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    return new HotelDetailsMixedModePresenter_Factory(componentBuilderProvider, mLocaleUtilsProvider, mDataLayerProvider, mMapPresenterProvider, mCustomerProfileProvider);
  }

  /**
   * Does no field injection, so a presenter made here has all four injected fields null until they
   * are set.
   */
  public static HotelDetailsMixedModePresenter newInstance(
      Provider<HotelDetailsMixedModePresenterSubComponent.Builder> componentBuilderProvider) {
    return new HotelDetailsMixedModePresenter(componentBuilderProvider);
  }
}
