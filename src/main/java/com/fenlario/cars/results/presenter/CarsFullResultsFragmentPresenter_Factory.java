/*
 * Creates the presenter in two passes. First the constructor receives the subcomponent builder
 * provider and injects the fields through that subcomponent. Then get assigns each of the eight
 * injected fields again from this factory's own providers, using the members injector's static
 * setters. Because the second pass runs last, the values from these providers are the ones the
 * instance keeps. newInstance performs only the first pass.
 */
package com.fenlario.cars.results.presenter;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.di.subcomponent.CarsFullResultsPresenterSubComponent;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsFullResultsFragmentPresenter_Factory implements Factory<CarsFullResultsFragmentPresenter> {
  /**
   * Passed straight to the presenter constructor, which calls get() and build() on it.
   */
  private final Provider<CarsFullResultsPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<CarSearchModel> mCarSearchModelProvider;

  private final Provider<CarSearchResultModel> mCarSearchResultModelProvider;

  private final Provider<ICarResultsDataLayer> mCarResultsDataLayerProvider;

  private final Provider<ICarResultsActivityView> mActivityViewProvider;

  private final Provider<ICarResultsNavController> mNavControllerProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICarFilterModel> mCarFilterModelProvider;

  /**
   * Each argument is stored as is; values are pulled from the providers only when get runs.
   */
  public CarsFullResultsFragmentPresenter_Factory(
      Provider<CarsFullResultsPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsDataLayer> mCarResultsDataLayerProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider,
      Provider<ICarResultsNavController> mNavControllerProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICarFilterModel> mCarFilterModelProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCarSearchModelProvider = mCarSearchModelProvider;
    this.mCarSearchResultModelProvider = mCarSearchResultModelProvider;
    this.mCarResultsDataLayerProvider = mCarResultsDataLayerProvider;
    this.mActivityViewProvider = mActivityViewProvider;
    this.mNavControllerProvider = mNavControllerProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCarFilterModelProvider = mCarFilterModelProvider;
  }

  @Override
  public CarsFullResultsFragmentPresenter get() {
    // Each call constructs a new presenter. Whether the injected collaborators are shared between
    // presenters depends on how each provider supplies its values.
    CarsFullResultsFragmentPresenter instance =
        new CarsFullResultsFragmentPresenter(componentBuilderProvider);
    // The order of these calls has no effect on the result, since each setter writes one
    // independent field.
    CarsFullResultsFragmentPresenter_MembersInjector.injectMDeviceInfo(
        instance, mDeviceInfoProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarSearchModel(
        instance, mCarSearchModelProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarSearchResultModel(
        instance, mCarSearchResultModelProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarResultsDataLayer(
        instance, mCarResultsDataLayerProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMActivityView(
        instance, mActivityViewProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMNavController(
        instance, mNavControllerProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMTrackingHelper(
        instance, mTrackingHelperProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarFilterModel(
        instance, mCarFilterModelProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the nine providers in a new factory without calling any of them.
   */
  public static CarsFullResultsFragmentPresenter_Factory create(
      Provider<CarsFullResultsPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsDataLayer> mCarResultsDataLayerProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider,
      Provider<ICarResultsNavController> mNavControllerProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICarFilterModel> mCarFilterModelProvider) {
    return new CarsFullResultsFragmentPresenter_Factory(
        componentBuilderProvider,
        mDeviceInfoProvider,
        mCarSearchModelProvider,
        mCarSearchResultModelProvider,
        mCarResultsDataLayerProvider,
        mActivityViewProvider,
        mNavControllerProvider,
        mTrackingHelperProvider,
        mCarFilterModelProvider);
  }

  /**
   * Builds a presenter through the constructor alone, so its fields hold only what the
   * subcomponent injected.
   */
  public static CarsFullResultsFragmentPresenter newInstance(
      Provider<CarsFullResultsPresenterSubComponent.Builder> componentBuilderProvider) {
    return new CarsFullResultsFragmentPresenter(componentBuilderProvider);
  }
}
