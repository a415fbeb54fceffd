/*
 * Dagger factory that produces an IHotelDetailsMapPresenter. On each call it hands a map helper
 * and a Boolean availability flag, both taken from providers, to the module's provide method. The
 * module's result must not be null; a null result throws.
 */
package com.fenlario.hotels.details.map.di.module;

import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelDetailsMapModule_ProvideHotelDetailsMapPresenter$hotel_details_map_releaseFactory implements Factory<IHotelDetailsMapPresenter> {
  /**
   * The module instance whose provide method builds the presenter.
   */
  private final HotelDetailsMapModule module;

  private final Provider<IHwMapHelper> mapHelperProvider;

  private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

  public HotelDetailsMapModule_ProvideHotelDetailsMapPresenter$hotel_details_map_releaseFactory(
      HotelDetailsMapModule module, Provider<IHwMapHelper> mapHelperProvider,
      Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    this.module = module;
    this.mapHelperProvider = mapHelperProvider;
    this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
  }

  @Override
  public IHotelDetailsMapPresenter get() {
    // Both providers are read on every call, so each call can receive new values; if the Boolean
    // provider returns null, booleanValue() throws NullPointerException.
    return provideHotelDetailsMapPresenter$hotel_details_map_release(module, mapHelperProvider.get(), isGooglePlayServicesAvailableProvider.get().booleanValue());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static HotelDetailsMapModule_ProvideHotelDetailsMapPresenter$hotel_details_map_releaseFactory create(
      HotelDetailsMapModule module, Provider<IHwMapHelper> mapHelperProvider,
      Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    return new HotelDetailsMapModule_ProvideHotelDetailsMapPresenter$hotel_details_map_releaseFactory(module, mapHelperProvider, isGooglePlayServicesAvailableProvider);
  }

  /**
   * Static entry point, so a caller that already has the values can bypass the providers.
   */
  public static IHotelDetailsMapPresenter provideHotelDetailsMapPresenter$hotel_details_map_release(
      HotelDetailsMapModule instance, IHwMapHelper mapHelper,
      boolean isGooglePlayServicesAvailable) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideHotelDetailsMapPresenter$hotel_details_map_release(mapHelper, isGooglePlayServicesAvailable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
