/*
 * Builds HotelMixedResultsViewModelFactory objects for dependency injection by holding one
 * Provider per constructor argument and resolving all of them on each get call. create wraps a set
 * of providers into this factory, while newInstance takes values that are already resolved and
 * calls the constructor directly, so injection and direct callers share one construction path.
 * Because the providers are kept rather than their values, every get asks each provider again, and
 * whether the resulting objects are shared depends on how those providers are scoped.
 */
package com.fenlario.hotel.results.viewmodels;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.hotel.results.presenter.HotelResultsTrackingHelper;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelMixedResultsViewModelFactory_Factory implements Factory<HotelMixedResultsViewModelFactory> {
  /**
   * The eight provider fields follow the same order as the arguments of the built class's
   * constructor.
   */
  private final Provider<ISplunkLogger> splunkLoggerProvider;

  private final Provider<IHotelMixedResultsDataLayer> resultsDataLayerProvider;

  private final Provider<RequestMetadata> requestMetadataProvider;

  private final Provider<HotelResultsTrackingHelper> hotelResultsTrackingHelperProvider;

  private final Provider<IHwTuneTracking> tuneTrackingProvider;

  private final Provider<IHwOmnitureHelper> trackingHelperProvider;

  /**
   * Supplies a boxed Boolean, which get unboxes into the primitive boolean the constructor takes.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  /**
   * Only stores the providers; no provider is called until get runs.
   */
  public HotelMixedResultsViewModelFactory_Factory(Provider<ISplunkLogger> splunkLoggerProvider,
      Provider<IHotelMixedResultsDataLayer> resultsDataLayerProvider,
      Provider<RequestMetadata> requestMetadataProvider,
      Provider<HotelResultsTrackingHelper> hotelResultsTrackingHelperProvider,
      Provider<IHwTuneTracking> tuneTrackingProvider,
      Provider<IHwOmnitureHelper> trackingHelperProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.splunkLoggerProvider = splunkLoggerProvider;
    this.resultsDataLayerProvider = resultsDataLayerProvider;
    this.requestMetadataProvider = requestMetadataProvider;
    this.hotelResultsTrackingHelperProvider = hotelResultsTrackingHelperProvider;
    this.tuneTrackingProvider = tuneTrackingProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  @Override
  public HotelMixedResultsViewModelFactory get() {
    // Providers are called in argument order; if the Boolean provider returns null, booleanValue
    // throws NullPointerException before the factory is built.
    return newInstance(splunkLoggerProvider.get(), resultsDataLayerProvider.get(), requestMetadataProvider.get(), hotelResultsTrackingHelperProvider.get(), tuneTrackingProvider.get(), trackingHelperProvider.get(), mIsGooglePlayServicesAvailableProvider.get().booleanValue(), mDeviceInfoProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static HotelMixedResultsViewModelFactory_Factory create(
      Provider<ISplunkLogger> splunkLoggerProvider,
      Provider<IHotelMixedResultsDataLayer> resultsDataLayerProvider,
      Provider<RequestMetadata> requestMetadataProvider,
      Provider<HotelResultsTrackingHelper> hotelResultsTrackingHelperProvider,
      Provider<IHwTuneTracking> tuneTrackingProvider,
      Provider<IHwOmnitureHelper> trackingHelperProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new HotelMixedResultsViewModelFactory_Factory(splunkLoggerProvider, resultsDataLayerProvider, requestMetadataProvider, hotelResultsTrackingHelperProvider, tuneTrackingProvider, trackingHelperProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider);
  }

  /**
   * Performs no null checks; each argument is passed straight through in the same order to the
   * constructor.
   */
  public static HotelMixedResultsViewModelFactory newInstance(ISplunkLogger splunkLogger,
      IHotelMixedResultsDataLayer resultsDataLayer, RequestMetadata requestMetadata,
      HotelResultsTrackingHelper hotelResultsTrackingHelper, IHwTuneTracking tuneTracking,
      IHwOmnitureHelper trackingHelper, boolean isGooglePlayServicesAvailable,
      IDeviceInfo mDeviceInfo) {
    return new HotelMixedResultsViewModelFactory(splunkLogger, resultsDataLayer, requestMetadata, hotelResultsTrackingHelper, tuneTracking, trackingHelper, isGooglePlayServicesAvailable, mDeviceInfo);
  }
}
