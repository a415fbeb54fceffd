/*
 * Builds a fully wired CarsResultsRefinePresenter for Dagger: the constructor receives only the
 * subcomponent builder provider, and the five remaining dependencies are assigned afterwards
 * through the static setters of CarsResultsRefinePresenter_MembersInjector. Each provider is held
 * unresolved until get() runs, so a dependency is looked up only when a presenter is asked for.
 * The static create() and newInstance() give the same two paths without needing an instance of
 * this factory.
 */
package com.fenlario.cars.results.presenter;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.di.subcomponent.CarsResultsRefinePresenterSubComponent;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsResultsRefinePresenter_Factory implements Factory<CarsResultsRefinePresenter> {
  /**
   * This provider is handed to the presenter as is, never resolved here, so the presenter can
   * build its own subcomponent whenever it chooses.
   */
  private final Provider<CarsResultsRefinePresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<ICarFilterModel> mCarFilterModelProvider;

  private final Provider<CarSearchModel> mCarSearchModelProvider;

  private final Provider<IHWRefineFilterOmnitureHelper> mTrackingRefineFilterHelperProvider;

  private final Provider<CarSearchResultModel> mCarSearchResultModelProvider;

  private final Provider<ICarResultsActivityView> mActivityViewProvider;

  /**
   * Only stores the six providers; no provider's get() is called, so building the factory does not
   * trigger creation of any dependency.
   */
  public CarsResultsRefinePresenter_Factory(
      Provider<CarsResultsRefinePresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ICarFilterModel> mCarFilterModelProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<IHWRefineFilterOmnitureHelper> mTrackingRefineFilterHelperProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mCarFilterModelProvider = mCarFilterModelProvider;
    this.mCarSearchModelProvider = mCarSearchModelProvider;
    this.mTrackingRefineFilterHelperProvider = mTrackingRefineFilterHelperProvider;
    this.mCarSearchResultModelProvider = mCarSearchResultModelProvider;
    this.mActivityViewProvider = mActivityViewProvider;
  }

  @Override
  public CarsResultsRefinePresenter get() {
    // Construction comes first because the injector setters need an existing instance. Each call
    // to get() builds a new presenter and asks every provider again.
    CarsResultsRefinePresenter instance = new CarsResultsRefinePresenter(componentBuilderProvider);
    // Field injection happens after the constructor returns, so the constructor must not read
    // these five fields; at that point they still hold their default null.
    CarsResultsRefinePresenter_MembersInjector.injectMCarFilterModel(instance, mCarFilterModelProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMCarSearchModel(instance, mCarSearchModelProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMTrackingRefineFilterHelper(instance, mTrackingRefineFilterHelperProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMCarSearchResultModel(instance, mCarSearchResultModelProvider.get());
    // The view is assigned last, after the four model and helper fields. Any code that depends on
    // the order of these assignments would see this sequence.
    CarsResultsRefinePresenter_MembersInjector.injectMActivityView(instance, mActivityViewProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same six providers in the same order. It lets
   * a Dagger component get a factory without calling new directly.
   */
  public static CarsResultsRefinePresenter_Factory create(
      Provider<CarsResultsRefinePresenterSubComponent.Builder> componentBuilderProvider,
      Provider<ICarFilterModel> mCarFilterModelProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<IHWRefineFilterOmnitureHelper> mTrackingRefineFilterHelperProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider) {
    return new CarsResultsRefinePresenter_Factory(componentBuilderProvider, mCarFilterModelProvider, mCarSearchModelProvider, mTrackingRefineFilterHelperProvider, mCarSearchResultModelProvider, mActivityViewProvider);
  }

  /**
   * Runs the constructor only, so the five injected fields stay null until
   * CarsResultsRefinePresenter_MembersInjector.injectMembers or the individual inject setters fill
   * them.
   */
  public static CarsResultsRefinePresenter newInstance(
      Provider<CarsResultsRefinePresenterSubComponent.Builder> componentBuilderProvider) {
    return new CarsResultsRefinePresenter(componentBuilderProvider);
  }
}
