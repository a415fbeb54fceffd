/*
 * Fills the eight dependency fields of an already constructed CarResultsDataLayer by assigning
 * them directly, which needs those fields to be visible from this package. injectMembers resolves
 * each stored provider and hands the value to the matching static inject method.
 * CarResultsDataLayer_Factory.get() also calls those same static methods one by one, right after
 * construction. The injector keeps no state besides the providers, so one injector can serve any
 * number of instances.
 */
package com.fenlario.cars.fullresults.model;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.util.LocaleUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarResultsDataLayer_MembersInjector implements MembersInjector<CarResultsDataLayer> {
  /**
   * This provider and the seven below each back the injected field of the same name without the
   * Provider suffix, and each is resolved once per injectMembers call.
   */
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider;

  private final Provider<IResultTimeoutListener> mTimeoutListenerProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Stores the providers without resolving any of them.
   */
  public CarResultsDataLayer_MembersInjector(Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IHwImageLoader> mImageLoaderProvider, Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider, Provider<IResultTimeoutListener> mTimeoutListenerProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<Context> mContextProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mResultTimeoutSchedulerProvider = mResultTimeoutSchedulerProvider;
    this.mTimeoutListenerProvider = mTimeoutListenerProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on this class.
   */
  public static MembersInjector<CarResultsDataLayer> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider,
      Provider<IResultTimeoutListener> mTimeoutListenerProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<Context> mContextProvider) {
    return new CarResultsDataLayer_MembersInjector(mDeviceInfoProvider, mDataAccessLayerProvider, mImageLoaderProvider, mResultTimeoutSchedulerProvider, mTimeoutListenerProvider, mLocaleUtilsProvider, mSplunkLoggerProvider, mContextProvider);
  }

  /**
   * Calling this again on the same instance resolves all eight providers afresh and overwrites
   * every earlier value. No null check is made before a value is stored.
   */
  @Override
  public void injectMembers(CarResultsDataLayer instance) {
    // The order follows the field list. Each call writes a different field, so no assignment
    // depends on another.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMResultTimeoutScheduler(instance, mResultTimeoutSchedulerProvider.get());
    injectMTimeoutListener(instance, mTimeoutListenerProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Each static inject method writes one field and does nothing else, so it can be called on its
   * own, as the factory does.
   */
  public static void injectMDeviceInfo(CarResultsDataLayer instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMDataAccessLayer(CarResultsDataLayer instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMImageLoader(CarResultsDataLayer instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMResultTimeoutScheduler(CarResultsDataLayer instance,
      IResultTimeoutScheduler mResultTimeoutScheduler) {
    instance.mResultTimeoutScheduler = mResultTimeoutScheduler;
  }

  public static void injectMTimeoutListener(CarResultsDataLayer instance,
      IResultTimeoutListener mTimeoutListener) {
    instance.mTimeoutListener = mTimeoutListener;
  }

  public static void injectMLocaleUtils(CarResultsDataLayer instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMSplunkLogger(CarResultsDataLayer instance,
      ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  /**
   * mContext receives whatever Context the provider yields; which Context that is depends on the
   * binding, not on this method.
   */
  public static void injectMContext(CarResultsDataLayer instance, Context mContext) {
    instance.mContext = mContext;
  }
}
