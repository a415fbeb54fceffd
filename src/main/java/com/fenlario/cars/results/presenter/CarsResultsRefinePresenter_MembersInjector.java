/*
 * Fills the five field-injected dependencies of CarsResultsRefinePresenter, either all at once
 * from stored providers through injectMembers or one at a time through static setters. The static
 * setters are also what CarsResultsRefinePresenter_Factory.get() calls right after construction,
 * so the two classes share one assignment path. The setters write directly to the presenter's
 * fields, which therefore must be visible from this package. The subcomponent builder is absent
 * here because it is a constructor argument rather than an injected field.
 */
package com.fenlario.cars.results.presenter;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsResultsRefinePresenter_MembersInjector implements MembersInjector<CarsResultsRefinePresenter> {
  private final Provider<ICarFilterModel> mCarFilterModelProvider;

  private final Provider<CarSearchModel> mCarSearchModelProvider;

  private final Provider<IHWRefineFilterOmnitureHelper> mTrackingRefineFilterHelperProvider;

  private final Provider<CarSearchResultModel> mCarSearchResultModelProvider;

  private final Provider<ICarResultsActivityView> mActivityViewProvider;

  /**
   * Holds the five providers unresolved. The subcomponent builder provider is not among them
   * because the presenter receives it through its constructor.
   */
  public CarsResultsRefinePresenter_MembersInjector(
      Provider<ICarFilterModel> mCarFilterModelProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<IHWRefineFilterOmnitureHelper> mTrackingRefineFilterHelperProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider) {
    this.mCarFilterModelProvider = mCarFilterModelProvider;
    this.mCarSearchModelProvider = mCarSearchModelProvider;
    this.mTrackingRefineFilterHelperProvider = mTrackingRefineFilterHelperProvider;
    this.mCarSearchResultModelProvider = mCarSearchResultModelProvider;
    this.mActivityViewProvider = mActivityViewProvider;
  }

  /**
   * Returns the instance through the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<CarsResultsRefinePresenter> create(
      Provider<ICarFilterModel> mCarFilterModelProvider,
      Provider<CarSearchModel> mCarSearchModelProvider,
      Provider<IHWRefineFilterOmnitureHelper> mTrackingRefineFilterHelperProvider,
      Provider<CarSearchResultModel> mCarSearchResultModelProvider,
      Provider<ICarResultsActivityView> mActivityViewProvider) {
    return new CarsResultsRefinePresenter_MembersInjector(mCarFilterModelProvider, mCarSearchModelProvider, mTrackingRefineFilterHelperProvider, mCarSearchResultModelProvider, mActivityViewProvider);
  }

  /**
   * Resolves each provider once per call, in the same order the factory uses, and overwrites
   * whatever the fields held before. Calling it again on the same presenter replaces all five
   * references.
   */
  @Override
  public void injectMembers(CarsResultsRefinePresenter instance) {
    injectMCarFilterModel(instance, mCarFilterModelProvider.get());
    injectMCarSearchModel(instance, mCarSearchModelProvider.get());
    injectMTrackingRefineFilterHelper(instance, mTrackingRefineFilterHelperProvider.get());
    injectMCarSearchResultModel(instance, mCarSearchResultModelProvider.get());
    injectMActivityView(instance, mActivityViewProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument simply leaves the presenter's
   * field null. The four setters below follow the same pattern.
   */
  public static void injectMCarFilterModel(CarsResultsRefinePresenter instance,
      ICarFilterModel mCarFilterModel) {
    instance.mCarFilterModel = mCarFilterModel;
  }

  public static void injectMCarSearchModel(CarsResultsRefinePresenter instance,
      CarSearchModel mCarSearchModel) {
    instance.mCarSearchModel = mCarSearchModel;
  }

  public static void injectMTrackingRefineFilterHelper(CarsResultsRefinePresenter instance,
      IHWRefineFilterOmnitureHelper mTrackingRefineFilterHelper) {
    instance.mTrackingRefineFilterHelper = mTrackingRefineFilterHelper;
  }

  public static void injectMCarSearchResultModel(CarsResultsRefinePresenter instance,
      CarSearchResultModel mCarSearchResultModel) {
    instance.mCarSearchResultModel = mCarSearchResultModel;
  }

  public static void injectMActivityView(CarsResultsRefinePresenter instance,
      ICarResultsActivityView mActivityView) {
    // The view reference is stored as given. The presenter reaches the activity only through this
    // ICarResultsActivityView field.
    instance.mActivityView = mActivityView;
  }
}
