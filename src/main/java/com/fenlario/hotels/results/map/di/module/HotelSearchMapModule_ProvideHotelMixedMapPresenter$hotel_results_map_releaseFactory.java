/*
 * Supplies an IHotelMixedMapPresenter by pulling six dependencies from providers and passing them
 * to the module's provide method. get resolves every provider at call time, so each call asks the
 * providers afresh; whether that gives new objects depends on the providers themselves. The static
 * create builds the factory. The static provide method can be called directly with values already
 * resolved. A null presenter from the module is rejected with an exception instead of being
 * returned.
 */
package com.fenlario.hotels.results.map.di.module;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelSearchMapModule_ProvideHotelMixedMapPresenter$hotel_results_map_releaseFactory implements Factory<IHotelMixedMapPresenter> {
  /**
   * The module object that builds the presenter; the factory only gathers its arguments.
   */
  private final HotelSearchMapModule module;

  private final Provider<IHotelMixedResultsNavController> controllerProvider;

  private final Provider<IHwMapHelper> mapHelperProvider;

  private final Provider<IHotelMixedResultsDataLayer> dataLayerProvider;

  private final Provider<IHwOmnitureHelper> trackingHelperProvider;

  private final Provider<IHwCrashlytics> hwCrashlyticsProvider;

  /**
   * Boxed Boolean that is unboxed into the primitive boolean parameter of the static provide
   * method, so a null from this provider throws NullPointerException.
   */
  private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

  public HotelSearchMapModule_ProvideHotelMixedMapPresenter$hotel_results_map_releaseFactory(HotelSearchMapModule module, Provider<IHotelMixedResultsNavController> controllerProvider, Provider<IHwMapHelper> mapHelperProvider, Provider<IHotelMixedResultsDataLayer> dataLayerProvider, Provider<IHwOmnitureHelper> trackingHelperProvider, Provider<IHwCrashlytics> hwCrashlyticsProvider, Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.hwCrashlyticsProvider = hwCrashlyticsProvider;
    this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
  }

  @Override
  public IHotelMixedMapPresenter get() {
    // Providers are read left to right, in the order of the module method's parameters.
    return provideHotelMixedMapPresenter$hotel_results_map_release(module, controllerProvider.get(), mapHelperProvider.get(), dataLayerProvider.get(), trackingHelperProvider.get(), hwCrashlyticsProvider.get(), isGooglePlayServicesAvailableProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved until get runs.
   */
  public static HotelSearchMapModule_ProvideHotelMixedMapPresenter$hotel_results_map_releaseFactory create(HotelSearchMapModule module, Provider<IHotelMixedResultsNavController> controllerProvider, Provider<IHwMapHelper> mapHelperProvider, Provider<IHotelMixedResultsDataLayer> dataLayerProvider, Provider<IHwOmnitureHelper> trackingHelperProvider, Provider<IHwCrashlytics> hwCrashlyticsProvider, Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    return new HotelSearchMapModule_ProvideHotelMixedMapPresenter$hotel_results_map_releaseFactory(module, controllerProvider, mapHelperProvider, dataLayerProvider, trackingHelperProvider, hwCrashlyticsProvider, isGooglePlayServicesAvailableProvider);
  }

  public static IHotelMixedMapPresenter provideHotelMixedMapPresenter$hotel_results_map_release(HotelSearchMapModule instance, IHotelMixedResultsNavController controller, IHwMapHelper mapHelper, IHotelMixedResultsDataLayer dataLayer, IHwOmnitureHelper trackingHelper, IHwCrashlytics hwCrashlytics, boolean isGooglePlayServicesAvailable) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideHotelMixedMapPresenter$hotel_results_map_release(controller, mapHelper, dataLayer, trackingHelper, hwCrashlytics, isGooglePlayServicesAvailable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
