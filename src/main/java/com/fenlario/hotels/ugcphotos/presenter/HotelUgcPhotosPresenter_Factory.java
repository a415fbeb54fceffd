/*
 * Builds HotelUgcPhotosPresenter objects with Dagger's Factory interface. get() first runs the
 * constructor, which hands the new object to its subcomponent for injection. It then sets five
 * fields again from this factory's providers, so for those fields the factory's values are the
 * ones that remain. create is the static way to build the factory, and newHotelUgcPhotosPresenter
 * runs only the constructor.
 */
package com.fenlario.hotels.ugcphotos.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosPresenterSubcomponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelUgcPhotosPresenter_Factory implements Factory<HotelUgcPhotosPresenter> {
  /**
   * Passed unresolved to the presenter's constructor, which calls get() on it to build the
   * subcomponent.
   */
  private final Provider<HotelUgcPhotosPresenterSubcomponent.Builder> componentBuilderProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  public HotelUgcPhotosPresenter_Factory(Provider<HotelUgcPhotosPresenterSubcomponent.Builder> componentBuilderProvider, Provider<Context> mContextProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mContextProvider = mContextProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mAmazonWebServiceManagerProvider = mAmazonWebServiceManagerProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  @Override
  public HotelUgcPhotosPresenter get() {
    // The constructor performs its subcomponent injection before any of the setters below run.
    HotelUgcPhotosPresenter instance = new HotelUgcPhotosPresenter(componentBuilderProvider);
    // Set in a fixed order: context, device info, data layer, web-service manager, home storage.
    // Each provider is asked on every get(), so each presenter may receive new objects.
    HotelUgcPhotosPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    HotelUgcPhotosPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HotelUgcPhotosPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HotelUgcPhotosPresenter_MembersInjector.injectMAmazonWebServiceManager(instance, mAmazonWebServiceManagerProvider.get());
    HotelUgcPhotosPresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the six providers, in order, to the constructor.
   */
  public static HotelUgcPhotosPresenter_Factory create(Provider<HotelUgcPhotosPresenterSubcomponent.Builder> componentBuilderProvider, Provider<Context> mContextProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new HotelUgcPhotosPresenter_Factory(componentBuilderProvider, mContextProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mAmazonWebServiceManagerProvider, mHomePageInMemoryStorageProvider);
  }

  /**
   * Builds a presenter using only constructor injection. None of the five setters in get() run.
   */
  public static HotelUgcPhotosPresenter newHotelUgcPhotosPresenter(Provider<HotelUgcPhotosPresenterSubcomponent.Builder> componentBuilderProvider) {
    return new HotelUgcPhotosPresenter(componentBuilderProvider);
  }
}
