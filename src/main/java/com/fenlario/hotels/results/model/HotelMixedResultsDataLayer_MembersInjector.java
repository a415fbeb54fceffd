/*
 * Fills the eight injected fields of an existing HotelMixedResultsDataLayer. injectMembers
 * resolves each provider and hands the value to a static setter that assigns one field directly,
 * so those fields must be accessible from this package. The data layer factory calls the same
 * static setters after construction, so both paths write the same fields in the same order.
 * Calling injectMembers again overwrites every field with freshly resolved values.
 */
package com.fenlario.hotels.results.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelMixedResultsDataLayer_MembersInjector implements MembersInjector<HotelMixedResultsDataLayer> {
  /**
   * One provider per injected field, listed in the same order as the setter calls in
   * injectMembers.
   */
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IResultTimeoutListener> mTimeoutListenerProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  /**
   * Providers are kept unresolved; each injectMembers call asks them again.
   */
  public HotelMixedResultsDataLayer_MembersInjector(Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IResultTimeoutListener> mTimeoutListenerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mTimeoutListenerProvider = mTimeoutListenerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mResultTimeoutSchedulerProvider = mResultTimeoutSchedulerProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
  }

  /**
   * Works on an already constructed instance; the constructor and its three arguments are not
   * involved.
   */
  @Override
  public void injectMembers(HotelMixedResultsDataLayer instance) {
    // Resolution and assignment alternate per field. If a provider throws, the fields set before
    // it keep their new values and the later ones stay as they were.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMTimeoutListener(instance, mTimeoutListenerProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMResultTimeoutScheduler(instance, mResultTimeoutSchedulerProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
  }

  /**
   * Returns the MembersInjector interface type; each call creates a new injector.
   */
  public static MembersInjector<HotelMixedResultsDataLayer> create(Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IResultTimeoutListener> mTimeoutListenerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    return new HotelMixedResultsDataLayer_MembersInjector(mDeviceInfoProvider, mTimeoutListenerProvider, mDataAccessLayerProvider, mResultTimeoutSchedulerProvider, mCustomerProfileProvider, mTrackingHelperProvider, mSplunkLoggerProvider, mRecentSearchManagerProvider);
  }

  /**
   * Assigns without a null check, so a null argument leaves the field null.
   */
  public static void injectMDeviceInfo(HotelMixedResultsDataLayer instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMTimeoutListener(HotelMixedResultsDataLayer instance,
      IResultTimeoutListener mTimeoutListener) {
    instance.mTimeoutListener = mTimeoutListener;
  }

  public static void injectMDataAccessLayer(HotelMixedResultsDataLayer instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMResultTimeoutScheduler(HotelMixedResultsDataLayer instance,
      IResultTimeoutScheduler mResultTimeoutScheduler) {
    // onHwCompleted in the search result subscriber calls schedule on this scheduler with
    // mTimeoutListener, so both fields must be set before a search completes.
    instance.mResultTimeoutScheduler = mResultTimeoutScheduler;
  }

  public static void injectMCustomerProfile(HotelMixedResultsDataLayer instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMTrackingHelper(HotelMixedResultsDataLayer instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMSplunkLogger(HotelMixedResultsDataLayer instance,
      ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  public static void injectMRecentSearchManager(HotelMixedResultsDataLayer instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }
}
