/*
 * Writes the four injected dependencies of HotelDetailsMixedModePresenter into its fields: locale
 * utilities, data layer, map presenter and customer profile. injectMembers does this from stored
 * providers for an instance that already exists. HotelDetailsMixedModePresenter_Factory calls the
 * static inject methods directly after constructing a presenter. The assignments reach the
 * target's fields directly, so the target class and this class must share a package.
 */
package com.fenlario.hotels.details.presenter;

import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelDetailsMixedModePresenter_MembersInjector implements MembersInjector<HotelDetailsMixedModePresenter> {
  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHotelDetailsMixedModeDataLayer> mDataLayerProvider;

  private final Provider<IHotelDetailsMapPresenter> mMapPresenterProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Keeps the providers without reading them; they are read on each injectMembers call.
   */
  public HotelDetailsMixedModePresenter_MembersInjector(
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHotelDetailsMixedModeDataLayer> mDataLayerProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mDataLayerProvider = mDataLayerProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
  }

  /**
   * Reads each provider once per call and overwrites any existing values in the order locale
   * utilities, data layer, map presenter, customer profile.
   */
  @Override
  public void injectMembers(HotelDetailsMixedModePresenter instance) {
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMDataLayer(instance, mDataLayerProvider.get());
    injectMMapPresenter(instance, mMapPresenterProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
  }

  /**
   * Lets Dagger obtain the injector through the MembersInjector interface, without a direct
   * dependency on this class.
   */
  public static MembersInjector<HotelDetailsMixedModePresenter> create(
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHotelDetailsMixedModeDataLayer> mDataLayerProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    return new HotelDetailsMixedModePresenter_MembersInjector(mLocaleUtilsProvider, mDataLayerProvider, mMapPresenterProvider, mCustomerProfileProvider);
  }

  /**
   * Direct assignment with no null check; a null profile is stored unchanged.
   */
  public static void injectMCustomerProfile(HotelDetailsMixedModePresenter instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  /**
   * Replaces any data layer the presenter already held; nothing releases the previous one.
   */
  public static void injectMDataLayer(HotelDetailsMixedModePresenter instance,
      IHotelDetailsMixedModeDataLayer mDataLayer) {
    instance.mDataLayer = mDataLayer;
  }

  public static void injectMLocaleUtils(HotelDetailsMixedModePresenter instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  /**
   * Direct field write; the presenter must not be null or this throws NullPointerException.
   */
  public static void injectMMapPresenter(HotelDetailsMixedModePresenter instance,
      IHotelDetailsMapPresenter mMapPresenter) {
    instance.mMapPresenter = mMapPresenter;
  }
}
