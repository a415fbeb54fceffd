/*
 * Builds CarResultsDataLayer objects for Dagger in two steps. get() first calls the constructor
 * with the sub-component builder provider and three resolved models. It then sets eight more
 * fields through the static methods of CarResultsDataLayer_MembersInjector before returning the
 * object. The class holds only providers and never an instance it made, so every get() call asks
 * each provider again. create() wraps a set of providers in a new factory, and newInstance()
 * performs only the constructor step.
 */
package com.fenlario.cars.fullresults.model;

import android.content.Context;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsDataLayerSubComponent;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.util.LocaleUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarResultsDataLayer_Factory implements Factory<CarResultsDataLayer> {
  /**
   * Passed to the constructor as the Provider itself and never resolved here, so the data layer
   * chooses when and how often to ask it for a builder.
   */
  private final Provider<CarResultsDataLayerSubComponent.Builder> componentBuilderProvider;

  /**
   * This provider and the next two are resolved on each get() call and supply the remaining
   * constructor arguments.
   */
  private final Provider<CarSearchResultModel> carSearchResultModelProvider;

  private final Provider<CarSearchModel> carSearchModelProvider;

  private final Provider<ICarFilterModel> carFilterModelProvider;

  /**
   * This provider and the seven after it feed field assignments made after the constructor
   * returns, so code inside the CarResultsDataLayer constructor still sees those eight fields as
   * null.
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
   * Only stores the twelve providers; nothing is resolved until get() runs.
   */
  public CarResultsDataLayer_Factory(Provider<CarResultsDataLayerSubComponent.Builder> componentBuilderProvider, Provider<CarSearchResultModel> carSearchResultModelProvider, Provider<CarSearchModel> carSearchModelProvider, Provider<ICarFilterModel> carFilterModelProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IHwImageLoader> mImageLoaderProvider, Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider, Provider<IResultTimeoutListener> mTimeoutListenerProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<Context> mContextProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.carSearchResultModelProvider = carSearchResultModelProvider;
    this.carSearchModelProvider = carSearchModelProvider;
    this.carFilterModelProvider = carFilterModelProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mResultTimeoutSchedulerProvider = mResultTimeoutSchedulerProvider;
    this.mTimeoutListenerProvider = mTimeoutListenerProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CarResultsDataLayer get() {
    // The constructor has to run first, because each inject call below writes into the object it
    // returns. Whether two get() calls share model objects depends on the scoping behind the
    // providers, not on this factory.
    CarResultsDataLayer instance = new CarResultsDataLayer(componentBuilderProvider, carSearchResultModelProvider.get(), carSearchModelProvider.get(), carFilterModelProvider.get());
    // These eight assignments follow the same order as
    // CarResultsDataLayer_MembersInjector.injectMembers, and each provider is asked exactly once
    // per get() call.
    CarResultsDataLayer_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    CarResultsDataLayer_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    CarResultsDataLayer_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CarResultsDataLayer_MembersInjector.injectMResultTimeoutScheduler(instance, mResultTimeoutSchedulerProvider.get());
    CarResultsDataLayer_MembersInjector.injectMTimeoutListener(instance, mTimeoutListenerProvider.get());
    CarResultsDataLayer_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    CarResultsDataLayer_MembersInjector.injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    CarResultsDataLayer_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Forwards its twelve arguments unchanged and in the same order to the constructor, so creating
   * a factory resolves nothing either.
   */
  public static CarResultsDataLayer_Factory create(
      Provider<CarResultsDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<CarSearchResultModel> carSearchResultModelProvider,
      Provider<CarSearchModel> carSearchModelProvider,
      Provider<ICarFilterModel> carFilterModelProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IResultTimeoutScheduler> mResultTimeoutSchedulerProvider,
      Provider<IResultTimeoutListener> mTimeoutListenerProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<Context> mContextProvider) {
    return new CarResultsDataLayer_Factory(componentBuilderProvider, carSearchResultModelProvider, carSearchModelProvider, carFilterModelProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mImageLoaderProvider, mResultTimeoutSchedulerProvider, mTimeoutListenerProvider, mLocaleUtilsProvider, mSplunkLoggerProvider, mContextProvider);
  }

  /**
   * Runs the constructor only. The eight injected fields keep their default null values until
   * something, such as a CarResultsDataLayer_MembersInjector, fills them.
   */
  public static CarResultsDataLayer newInstance(
      Provider<CarResultsDataLayerSubComponent.Builder> componentBuilderProvider,
      CarSearchResultModel carSearchResultModel, CarSearchModel carSearchModel,
      ICarFilterModel carFilterModel) {
    return new CarResultsDataLayer(componentBuilderProvider, carSearchResultModel, carSearchModel, carFilterModel);
  }
}
