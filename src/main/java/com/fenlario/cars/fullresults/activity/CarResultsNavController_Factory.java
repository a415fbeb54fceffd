/*
 * Builds CarResultsNavController objects for Dagger from seven providers. The constructor only
 * stores the providers, and nothing is resolved until get(). get() calls the controller's
 * constructor with the subcomponent builder provider itself plus four resolved values. It then
 * hands the activity helper and tracking helper to CarResultsNavController_MembersInjector, which
 * sets them as fields. create() wraps a set of providers in a new factory, and newInstance() runs
 * the constructor alone with values the caller has already resolved.
 */
package com.fenlario.cars.fullresults.activity;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsNavControllerSubcomponent;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarResultsNavController_Factory implements Factory<CarResultsNavController> {
  /**
   * Handed to the controller as a provider, not as a value, so this factory never calls get() on
   * it and never obtains a builder itself.
   */
  private final Provider<CarResultsNavControllerSubcomponent.Builder> componentBuilderProvider;

  private final Provider<ICarResultsActivityView> activityViewProvider;

  private final Provider<CarSearchModel> carSearchModelProvider;

  private final Provider<CarSearchResultModel> carSearchResultModelProvider;

  private final Provider<IHwLeanplum> hwLeanplumProvider;

  /**
   * This provider and the tracking helper provider feed field injection after construction, not
   * the constructor.
   */
  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public CarResultsNavController_Factory(
      Provider<CarResultsNavControllerSubcomponent.Builder> componentBuilderProvider,
      Provider<ICarResultsActivityView> activityViewProvider,
      Provider<CarSearchModel> carSearchModelProvider,
      Provider<CarSearchResultModel> carSearchResultModelProvider,
      Provider<IHwLeanplum> hwLeanplumProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.activityViewProvider = activityViewProvider;
    this.carSearchModelProvider = carSearchModelProvider;
    this.carSearchResultModelProvider = carSearchResultModelProvider;
    this.hwLeanplumProvider = hwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public CarResultsNavController get() {
    // Each call builds a new controller and calls get() once on each of the four value providers.
    // Their scoping decides whether those arguments are shared between controllers.
    CarResultsNavController instance = new CarResultsNavController(componentBuilderProvider, activityViewProvider.get(), carSearchModelProvider.get(), carSearchResultModelProvider.get(), hwLeanplumProvider.get());
    // Field injection can only run after the constructor returns, because it needs the instance.
    // So mActivityHelper and mTrackingHelper are still unset while the constructor body runs.
    CarResultsNavController_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    CarResultsNavController_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    return instance;
  }

  public static CarResultsNavController_Factory create(
      Provider<CarResultsNavControllerSubcomponent.Builder> componentBuilderProvider,
      Provider<ICarResultsActivityView> activityViewProvider,
      Provider<CarSearchModel> carSearchModelProvider,
      Provider<CarSearchResultModel> carSearchResultModelProvider,
      Provider<IHwLeanplum> hwLeanplumProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new CarResultsNavController_Factory(componentBuilderProvider, activityViewProvider, carSearchModelProvider, carSearchResultModelProvider, hwLeanplumProvider, mActivityHelperProvider, mTrackingHelperProvider);
  }

  /**
   * Skips field injection, so a controller made here has no activity or tracking helper until a
   * caller injects them, for example through CarResultsNavController_MembersInjector.
   */
  public static CarResultsNavController newInstance(
      Provider<CarResultsNavControllerSubcomponent.Builder> componentBuilderProvider,
      ICarResultsActivityView activityView, CarSearchModel carSearchModel,
      CarSearchResultModel carSearchResultModel, IHwLeanplum hwLeanplum) {
    return new CarResultsNavController(componentBuilderProvider, activityView, carSearchModel, carSearchResultModel, hwLeanplum);
  }
}
