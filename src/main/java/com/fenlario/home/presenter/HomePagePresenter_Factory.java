/*
 * Builds HomePagePresenter instances for Dagger from one Provider per dependency. get() calls the
 * constructor with the context, the view and the subcomponent builder provider. It then passes the
 * new instance to the static setters in HomePagePresenter_MembersInjector to fill seven fields.
 * Each get() yields a new presenter and calls get() once on each of the other nine providers.
 * create wraps the providers in a factory, and newHomePagePresenter builds a presenter with none
 * of the seven fields set.
 */
package com.fenlario.home.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.api.IHomePageView;
import com.fenlario.home.di.subcomponent.HomePagePresenterSubComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<Context> contextProvider;
  /**
   * This provider is passed to the presenter unresolved, so no builder is obtained while the
   * presenter is being built here.
   */
  private final Provider<HomePagePresenterSubComponent.Builder> componentProvider;
  private final Provider<IHomePageView> viewProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;
  private final Provider<IHwImageLoader> mImageLoaderProvider;
  private final Provider<IHomePageNavigator> mNavigatorProvider;
  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;
  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  /**
   * Only stores the ten providers; none is queried until get().
   */
  public HomePagePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<HomePagePresenterSubComponent.Builder> componentProvider,
      Provider<IHomePageView> viewProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHomePageNavigator> mNavigatorProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
  }

  @Override
  public HomePagePresenter get() {
    // Construction comes first and field setting after, so the constructor runs while the seven
    // injected fields are still unset. Only the context, the builder provider and the view are
    // available to it.
    HomePagePresenter instance = new HomePagePresenter(contextProvider.get(), componentProvider, viewProvider.get());
    // The setters run in the same order as injectMembers. A provider that returns null leaves that
    // field null, and one that throws leaves later fields unset.
    HomePagePresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HomePagePresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HomePagePresenter_MembersInjector.injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    HomePagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomePagePresenter_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    HomePagePresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    HomePagePresenter_MembersInjector.injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the same ten providers; all are positional, so their
   * order must match the parameter list.
   */
  public static HomePagePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<HomePagePresenterSubComponent.Builder> componentProvider,
      Provider<IHomePageView> viewProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHomePageNavigator> mNavigatorProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    return new HomePagePresenter_Factory(contextProvider, componentProvider, viewProvider, mDeviceInfoProvider, mDataAccessLayerProvider, mRecentSearchManagerProvider, mImageLoaderProvider, mNavigatorProvider, mHomePageInMemoryStorageProvider, mHwLocationManagerProvider);
  }

  /**
   * Builds a presenter through the constructor alone and leaves the seven injector-filled fields
   * unset. A caller needs to fill them separately, for example with
   * HomePagePresenter_MembersInjector.injectMembers.
   */
  public static HomePagePresenter newHomePagePresenter(
      Context context,
      Provider<HomePagePresenterSubComponent.Builder> componentProvider,
      IHomePageView view) {
    return new HomePagePresenter(context, componentProvider, view);
  }
}
