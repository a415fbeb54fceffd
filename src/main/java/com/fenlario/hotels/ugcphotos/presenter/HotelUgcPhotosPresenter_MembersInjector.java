/*
 * Sets five @Inject fields of a HotelUgcPhotosPresenter from providers held by one injector:
 * context, device info, data access layer, web-service manager and home-page storage.
 * injectMembers calls get() on each provider and passes the value to the matching static setter.
 * The setters are public and static, so HotelUgcPhotosPresenter_Factory calls them one by one
 * after construction without building an injector.
 */
package com.fenlario.hotels.ugcphotos.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelUgcPhotosPresenter_MembersInjector implements MembersInjector<HotelUgcPhotosPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  /**
   * Only stores the providers and resolves none of them. The argument order matches create.
   */
  public HotelUgcPhotosPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    this.mContextProvider = mContextProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mAmazonWebServiceManagerProvider = mAmazonWebServiceManagerProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  /**
   * Static entry point that forwards its five arguments, in order, to the constructor.
   */
  public static MembersInjector<HotelUgcPhotosPresenter> create(Provider<Context> mContextProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new HotelUgcPhotosPresenter_MembersInjector(mContextProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mAmazonWebServiceManagerProvider, mHomePageInMemoryStorageProvider);
  }

  @Override
  public void injectMembers(HotelUgcPhotosPresenter instance) {
    // Same order as the factory's get(). Each call asks every provider again, so repeated
    // injection can replace earlier values.
    injectMContext(instance, mContextProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMAmazonWebServiceManager(instance, mAmazonWebServiceManagerProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
  }

  /**
   * This setter and the ones below write package-visible presenter fields directly, with no null
   * check. They compile only because this class shares the presenter's package.
   */
  public static void injectMContext(HotelUgcPhotosPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDeviceInfo(HotelUgcPhotosPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMDataAccessLayer(HotelUgcPhotosPresenter instance, IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMAmazonWebServiceManager(HotelUgcPhotosPresenter instance, IAmazonWebServiceManager mAmazonWebServiceManager) {
    instance.mAmazonWebServiceManager = mAmazonWebServiceManager;
  }

  public static void injectMHomePageInMemoryStorage(HotelUgcPhotosPresenter instance, IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }
}
