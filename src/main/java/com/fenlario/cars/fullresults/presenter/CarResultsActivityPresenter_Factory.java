/*
 * Builds CarResultsActivityPresenter objects for Dagger. get() resolves the context, the activity
 * view, the navigation controller, the results data layer and the three models. It passes them to
 * the constructor together with the unresolved sub-component builder provider, then sets four
 * fields through CarResultsActivityPresenter_MembersInjector. The factory keeps no instance of its
 * own, so every get() call asks each provider again. create() wraps a set of providers in a new
 * factory, and newInstance() runs only the constructor.
 */
package com.fenlario.cars.fullresults.presenter;

import android.content.Context;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsActivityPresenterSubComponent;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.util.LocaleUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarResultsActivityPresenter_Factory implements Factory<CarResultsActivityPresenter> {
  /**
   * Resolved on every get() call; which Context it yields depends on the binding behind it.
   */
  private final Provider<Context> contextProvider;

  /**
   * Handed to the constructor unresolved, so the presenter decides when to ask it for a builder.
   */
  private final Provider<CarResultsActivityPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<ICarResultsActivityView> activityViewProvider;

  private final Provider<ICarResultsNavController> navControllerProvider;

  /**
   * Typed by the ICarResultsDataLayer interface, so the presenter receives whatever implementation
   * the bindings supply rather than naming CarResultsDataLayer.
   */
  private final Provider<ICarResultsDataLayer> carResultsDataLayerProvider;

  private final Provider<CarSearchModel> carSearchModelProvider;

  private final Provider<CarSearchResultModel> carSearchResultModelProvider;

  private final Provider<ICarFilterModel> carFilterModelProvider;

  /**
   * This provider and the next three feed field assignments made after the constructor returns, so
   * the constructor body still sees those four fields as null.
   */
  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  /**
   * Only stores the twelve providers in order; nothing is resolved here.
   */
  public CarResultsActivityPresenter_Factory(Provider<Context> contextProvider, Provider<CarResultsActivityPresenterSubComponent.Builder> componentBuilderProvider, Provider<ICarResultsActivityView> activityViewProvider, Provider<ICarResultsNavController> navControllerProvider, Provider<ICarResultsDataLayer> carResultsDataLayerProvider, Provider<CarSearchModel> carSearchModelProvider, Provider<CarSearchResultModel> carSearchResultModelProvider, Provider<ICarFilterModel> carFilterModelProvider, Provider<IRecentSearchManager> mRecentSearchManagerProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.activityViewProvider = activityViewProvider;
    this.navControllerProvider = navControllerProvider;
    this.carResultsDataLayerProvider = carResultsDataLayerProvider;
    this.carSearchModelProvider = carSearchModelProvider;
    this.carSearchResultModelProvider = carSearchResultModelProvider;
    this.carFilterModelProvider = carFilterModelProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public CarResultsActivityPresenter get() {
    // The argument order must match the presenter's constructor: context, builder provider, view,
    // navigation controller, data layer, search model, result model, filter model. Seven of these
    // values are resolved here, and the builder provider is passed as is.
    CarResultsActivityPresenter instance = new CarResultsActivityPresenter(contextProvider.get(), componentBuilderProvider, activityViewProvider.get(), navControllerProvider.get(), carResultsDataLayerProvider.get(), carSearchModelProvider.get(), carSearchResultModelProvider.get(), carFilterModelProvider.get());
    // The four field writes happen after construction, in the same order as
    // CarResultsActivityPresenter_MembersInjector.injectMembers.
    CarResultsActivityPresenter_MembersInjector.injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    CarResultsActivityPresenter_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    CarResultsActivityPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    CarResultsActivityPresenter_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    return instance;
  }

  public static CarResultsActivityPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CarResultsActivityPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ICarResultsActivityView> activityViewProvider,
      Provider<ICarResultsNavController> navControllerProvider,
      Provider<ICarResultsDataLayer> carResultsDataLayerProvider,
      Provider<CarSearchModel> carSearchModelProvider,
      Provider<CarSearchResultModel> carSearchResultModelProvider,
      Provider<ICarFilterModel> carFilterModelProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    // Forwards the twelve providers unchanged, so building a factory resolves nothing.
    return new CarResultsActivityPresenter_Factory(contextProvider, componentBuilderProvider, activityViewProvider, navControllerProvider, carResultsDataLayerProvider, carSearchModelProvider, carSearchResultModelProvider, carFilterModelProvider, mRecentSearchManagerProvider, mLocaleUtilsProvider, mDeviceInfoProvider, mTrackingHelperProvider);
  }

  /**
   * Runs only the constructor. mRecentSearchManager, mLocaleUtils, mDeviceInfo and mTrackingHelper
   * stay null until something, such as the members injector, sets them.
   */
  public static CarResultsActivityPresenter newInstance(Context context,
      Provider<CarResultsActivityPresenterSubComponent.Builder> componentBuilderProvider,
      ICarResultsActivityView activityView, ICarResultsNavController navController,
      ICarResultsDataLayer carResultsDataLayer, CarSearchModel carSearchModel,
      CarSearchResultModel carSearchResultModel, ICarFilterModel carFilterModel) {
    return new CarResultsActivityPresenter(context, componentBuilderProvider, activityView, navController, carResultsDataLayer, carSearchModel, carSearchResultModel, carFilterModel);
  }
}
