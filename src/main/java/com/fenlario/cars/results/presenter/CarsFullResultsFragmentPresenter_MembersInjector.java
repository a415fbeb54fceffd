/*
 * Assigns the presenter's eight injected fields from a set of providers. injectMembers pulls one
 * value from each provider and passes it to a matching static setter. Each setter writes a single
 * field directly, which works because the presenter's fields are package-private or protected and
 * this class is in the same package. The static setters also serve callers that already hold the
 * values, such as the presenter factory, which calls them right after construction.
 */
package com.fenlario.cars.results.presenter;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsFullResultsFragmentPresenter_MembersInjector implements MembersInjector<CarsFullResultsFragmentPresenter> {
  /**
   * One provider per injected field; each is read once per injectMembers call.
   */
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<CarSearchModel> mCarSearchModelProvider;

  private final Provider<CarSearchResultModel> mCarSearchResultModelProvider;

  private final Provider<ICarResultsDataLayer> mCarResultsDataLayerProvider;

  private final Provider<ICarResultsActivityView> mActivityViewProvider;

  private final Provider<ICarResultsNavController> mNavControllerProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICarFilterModel> mCarFilterModelProvider;

  /**
   * Stores the providers without calling them; no values are fetched until injectMembers runs.
   */
  public CarsFullResultsFragmentPresenter_MembersInjector(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsDataLayer> mCarResultsDataLayerProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider,
      Provider<ICarResultsNavController> mNavControllerProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICarFilterModel> mCarFilterModelProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCarSearchModelProvider = mCarSearchModelProvider;
    this.mCarSearchResultModelProvider = mCarSearchResultModelProvider;
    this.mCarResultsDataLayerProvider = mCarResultsDataLayerProvider;
    this.mActivityViewProvider = mActivityViewProvider;
    this.mNavControllerProvider = mNavControllerProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCarFilterModelProvider = mCarFilterModelProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<CarsFullResultsFragmentPresenter> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsDataLayer> mCarResultsDataLayerProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider,
      Provider<ICarResultsNavController> mNavControllerProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICarFilterModel> mCarFilterModelProvider) {
    return new CarsFullResultsFragmentPresenter_MembersInjector(
        mDeviceInfoProvider,
        mCarSearchModelProvider,
        mCarSearchResultModelProvider,
        mCarResultsDataLayerProvider,
        mActivityViewProvider,
        mNavControllerProvider,
        mTrackingHelperProvider,
        mCarFilterModelProvider);
  }

  @Override
  public void injectMembers(CarsFullResultsFragmentPresenter instance) {
    // Each provider's get() is called here, once per instance being injected. The presenter keeps
    // whatever each call returns.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMCarSearchModel(instance, mCarSearchModelProvider.get());
    injectMCarSearchResultModel(instance, mCarSearchResultModelProvider.get());
    injectMCarResultsDataLayer(instance, mCarResultsDataLayerProvider.get());
    injectMActivityView(instance, mActivityViewProvider.get());
    injectMNavController(instance, mNavControllerProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMCarFilterModel(instance, mCarFilterModelProvider.get());
  }

  /**
   * Writes the field directly, replacing any value the presenter's constructor had already
   * injected there.
   */
  public static void injectMDeviceInfo(
      CarsFullResultsFragmentPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMCarSearchModel(
      CarsFullResultsFragmentPresenter instance, CarSearchModel mCarSearchModel) {
    instance.mCarSearchModel = mCarSearchModel;
  }

  public static void injectMCarSearchResultModel(
      CarsFullResultsFragmentPresenter instance,
      CarSearchResultModel mCarSearchResultModel) {
    instance.mCarSearchResultModel = mCarSearchResultModel;
  }

  public static void injectMCarResultsDataLayer(
      CarsFullResultsFragmentPresenter instance,
      ICarResultsDataLayer mCarResultsDataLayer) {
    instance.mCarResultsDataLayer = mCarResultsDataLayer;
  }

  /**
   * The presenter relies on this view for the action bar, the discount banner, drawer state and
   * the favorite id.
   */
  public static void injectMActivityView(
      CarsFullResultsFragmentPresenter instance,
      ICarResultsActivityView mActivityView) {
    instance.mActivityView = mActivityView;
  }

  public static void injectMNavController(
      CarsFullResultsFragmentPresenter instance,
      ICarResultsNavController mNavController) {
    instance.mNavController = mNavController;
  }

  public static void injectMTrackingHelper(
      CarsFullResultsFragmentPresenter instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  /**
   * Each setter touches only its own field, so these can be called in any order or on their own.
   */
  public static void injectMCarFilterModel(
      CarsFullResultsFragmentPresenter instance,
      ICarFilterModel mCarFilterModel) {
    instance.mCarFilterModel = mCarFilterModel;
  }
}
