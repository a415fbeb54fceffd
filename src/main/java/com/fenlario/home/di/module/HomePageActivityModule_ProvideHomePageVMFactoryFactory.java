/*
 * Wraps HomePageActivityModule.provideHomePageVMFactory as a Factory of IHomePageVMFactory. It
 * stores the module together with seven providers, one for each constructor argument of the
 * view-model factory. Each get() draws a value from all seven providers and passes them to the
 * module, and the result is null-checked. The create method and the static
 * provideHomePageVMFactory offer the same two steps without going through an instance.
 */
package com.fenlario.home.di.module;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.home.helper.IHomePageTrackingHelper;
import com.fenlario.home.viewmodels.IHomePageVMFactory;
import com.fenlario.repository.IRepositoryHotelDeals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageActivityModule_ProvideHomePageVMFactoryFactory implements Factory<IHomePageVMFactory> {
  private final HomePageActivityModule module;

  private final Provider<IDataAccessLayer> accessLayerProvider;

  private final Provider<IRepositoryHotelDeals> repositoryProvider;

  private final Provider<IRecentSearchManager> recentSearchManagerProvider;

  private final Provider<IHomePageInMemoryStorage> homePageInMemoryStorageProvider;

  /**
   * Supplies the tracking helper as its interface type, matching the module parameter, rather than
   * the concrete HomePageTrackingHelper.
   */
  private final Provider<IHomePageTrackingHelper> homePageTrackingHelperProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IHwLocationManager> locationManagerProvider;

  /**
   * The constructor only stores its arguments and calls no provider until get(). A dependency that
   * cannot yet be built therefore causes no error at construction.
   */
  public HomePageActivityModule_ProvideHomePageVMFactoryFactory(HomePageActivityModule module,
      Provider<IDataAccessLayer> accessLayerProvider,
      Provider<IRepositoryHotelDeals> repositoryProvider,
      Provider<IRecentSearchManager> recentSearchManagerProvider,
      Provider<IHomePageInMemoryStorage> homePageInMemoryStorageProvider,
      Provider<IHomePageTrackingHelper> homePageTrackingHelperProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IHwLocationManager> locationManagerProvider) {
    this.module = module;
    this.accessLayerProvider = accessLayerProvider;
    this.repositoryProvider = repositoryProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.homePageInMemoryStorageProvider = homePageInMemoryStorageProvider;
    this.homePageTrackingHelperProvider = homePageTrackingHelperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Calls the providers in argument order on every call, from the data access layer first to the
   * location manager last. The module builds a new HomePageVMFactory each time, so this class
   * shares no result between calls.
   */
  @Override
  public IHomePageVMFactory get() {
    return provideHomePageVMFactory(module, accessLayerProvider.get(), repositoryProvider.get(), recentSearchManagerProvider.get(), homePageInMemoryStorageProvider.get(), homePageTrackingHelperProvider.get(), deviceInfoProvider.get(), locationManagerProvider.get());
  }

  public static HomePageActivityModule_ProvideHomePageVMFactoryFactory create(
      HomePageActivityModule module, Provider<IDataAccessLayer> accessLayerProvider,
      Provider<IRepositoryHotelDeals> repositoryProvider,
      Provider<IRecentSearchManager> recentSearchManagerProvider,
      Provider<IHomePageInMemoryStorage> homePageInMemoryStorageProvider,
      Provider<IHomePageTrackingHelper> homePageTrackingHelperProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IHwLocationManager> locationManagerProvider) {
    return new HomePageActivityModule_ProvideHomePageVMFactoryFactory(module, accessLayerProvider, repositoryProvider, recentSearchManagerProvider, homePageInMemoryStorageProvider, homePageTrackingHelperProvider, deviceInfoProvider, locationManagerProvider);
  }

  /**
   * Arguments must follow the module method's parameter order. The seven types are all distinct,
   * so a swap fails to compile rather than routing a service to the wrong slot. A null return from
   * the module raises NullPointerException with the given message.
   */
  public static IHomePageVMFactory provideHomePageVMFactory(HomePageActivityModule instance,
      IDataAccessLayer dataAccessLayer, IRepositoryHotelDeals repositoryHotelDeals,
      IRecentSearchManager recentSearchManager, IHomePageInMemoryStorage inMemoryStorage,
      IHomePageTrackingHelper trackingHelper, IDeviceInfo deviceInfo,
      IHwLocationManager locationManager) {
    return Preconditions.checkNotNull(instance.provideHomePageVMFactory(dataAccessLayer, repositoryHotelDeals, recentSearchManager, inMemoryStorage, trackingHelper, deviceInfo, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
