/*
 * Fills seven dependency fields of an existing HomePagePresenter. The instance form holds one
 * Provider per field, and injectMembers pulls one value from each in the same order as
 * HomePagePresenter_Factory.get(). Each static inject method assigns a single field directly, and
 * the factory calls those same methods after constructing a presenter. The fields are written by
 * direct access, so they must stay visible to this class within the com.fenlario.home.presenter
 * package.
 */
package com.fenlario.home.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.home.api.IHomePageNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomePagePresenter_MembersInjector implements MembersInjector<HomePagePresenter> {
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;
  private final Provider<IHwImageLoader> mImageLoaderProvider;
  private final Provider<IHomePageNavigator> mNavigatorProvider;
  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;
  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  /**
   * Stores the seven providers without calling any of them.
   */
  public HomePagePresenter_MembersInjector(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHomePageNavigator> mNavigatorProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
  }

  /**
   * Returns a new injector on each call; the providers are stored, not queried, until
   * injectMembers runs.
   */
  public static MembersInjector<HomePagePresenter> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHomePageNavigator> mNavigatorProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    return new HomePagePresenter_MembersInjector(mDeviceInfoProvider, mDataAccessLayerProvider, mRecentSearchManagerProvider, mImageLoaderProvider, mNavigatorProvider, mHomePageInMemoryStorageProvider, mHwLocationManagerProvider);
  }

  /**
   * Each call queries every provider again and overwrites all seven fields, even ones already set
   * on this presenter.
   */
  @Override
  public void injectMembers(HomePagePresenter instance) {
    // If a provider throws, the chain stops and the fields after it stay as they were.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no null check. A null value is stored as is, and
   * a null instance throws NullPointerException.
   */
  public static void injectMDeviceInfo(HomePagePresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMDataAccessLayer(HomePagePresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMRecentSearchManager(HomePagePresenter instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }

  public static void injectMImageLoader(HomePagePresenter instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMNavigator(HomePagePresenter instance, IHomePageNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMHomePageInMemoryStorage(HomePagePresenter instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMHwLocationManager(HomePagePresenter instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }
}
