/*
 * Builds a HotelMixedResultsDataLayer in two steps. First the constructor receives the
 * subcomponent builder provider, the controller and the repository. Then the members injector's
 * static setters fill eight more fields. get resolves each provider when called, so every call
 * yields a new data layer wired with whatever the providers return at that moment. create only
 * stores the providers. newInstance exposes the bare constructor call for callers that already
 * hold resolved values.
 */
package com.fenlario.hotels.results.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelResultRepository;
import com.fenlario.hotels.results.di.subcomponent.HotelMixedResultsDataLayerSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelMixedResultsDataLayer_Factory implements Factory<HotelMixedResultsDataLayer> {
  /**
   * Handed to the data layer as the Provider itself, so no builder is obtained here; the data
   * layer receives it unresolved.
   */
  private final Provider<HotelMixedResultsDataLayerSubComponent.Builder> componentBuilderProvider;

  private final Provider<IHotelMixedResultsNavController> controllerProvider;

  private final Provider<IHotelResultRepository> repositoryProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IResultTimeoutListener> mTimeoutListenerProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  /**
   * All eleven providers are stored unresolved, so building the factory touches no dependency.
   */
  public HotelMixedResultsDataLayer_Factory(Provider<HotelMixedResultsDataLayerSubComponent.Builder> componentBuilderProvider, Provider<IHotelMixedResultsNavController> controllerProvider, Provider<IHotelResultRepository> repositoryProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IResultTimeoutListener> mTimeoutListenerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mTimeoutListenerProvider = mTimeoutListenerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mResultTimeoutSchedulerProvider = mResultTimeoutSchedulerProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
  }

  @Override
  public HotelMixedResultsDataLayer get() {
    // The eight fields set afterwards are not yet assigned while the constructor runs, which sees
    // only these three arguments.
    HotelMixedResultsDataLayer instance = newInstance(componentBuilderProvider, controllerProvider.get(), repositoryProvider.get());
    // Each setter only assigns one field of the instance. The sequence matches injectMembers in
    // the members injector, so both paths resolve providers in the same order.
    HotelMixedResultsDataLayer_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    // The timeout listener and the scheduler set below are what the search result subscriber uses
    // when a search completes.
    HotelMixedResultsDataLayer_MembersInjector.injectMTimeoutListener(instance, mTimeoutListenerProvider.get());
    HotelMixedResultsDataLayer_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HotelMixedResultsDataLayer_MembersInjector.injectMResultTimeoutScheduler(instance, mResultTimeoutSchedulerProvider.get());
    HotelMixedResultsDataLayer_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HotelMixedResultsDataLayer_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HotelMixedResultsDataLayer_MembersInjector.injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    HotelMixedResultsDataLayer_MembersInjector.injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    // Returned wired but unchecked: a provider that returns null leaves its field null.
    return instance;
  }

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public static HotelMixedResultsDataLayer_Factory create(Provider<HotelMixedResultsDataLayerSubComponent.Builder> componentBuilderProvider, Provider<IHotelMixedResultsNavController> controllerProvider, Provider<IHotelResultRepository> repositoryProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IResultTimeoutListener> mTimeoutListenerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    return new HotelMixedResultsDataLayer_Factory(componentBuilderProvider, controllerProvider, repositoryProvider, mDeviceInfoProvider, mTimeoutListenerProvider, mDataAccessLayerProvider, mResultTimeoutSchedulerProvider, mCustomerProfileProvider, mTrackingHelperProvider, mSplunkLoggerProvider, mRecentSearchManagerProvider);
  }

  /**
   * Constructs without field injection; a caller using this must set the eight fields itself, for
   * instance through the members injector.
   */
  public static HotelMixedResultsDataLayer newInstance(Provider<HotelMixedResultsDataLayerSubComponent.Builder> componentBuilderProvider, IHotelMixedResultsNavController controller, IHotelResultRepository repository) {
    return new HotelMixedResultsDataLayer(componentBuilderProvider, controller, repository);
  }
}
