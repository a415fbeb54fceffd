/*
 * Builds and holds the object graph for one CarResultsActivity, taking app-wide services from an
 * ActivitySubcomponent and creating screen-level objects on top of them. A caller gets a builder
 * from builder(), sets the activity and the ActivitySubcomponent, calls build(), then calls
 * inject(activity). That fills the activity's fields from superclass to subclass and hands it a
 * fragment injector keyed by fragment class. The search model, result model, filter model, view,
 * nav controller, data layer, activity presenter and map presenter are each cached per component,
 * so every presenter and fragment injected through one component shares those instances. Inner
 * subcomponent classes inject fragments, dialogs, presenters, the nav controller and the data
 * layer later, and each routes back to this component's providers and injection helpers.
 */
package com.fenlario.cars.fullresults.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.common.map.di.subcomponent.FullScreenMapFragmentSubComponent;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment_MembersInjector;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.fullresults.activity.CarResultsActivity_MembersInjector;
import com.fenlario.cars.fullresults.activity.CarResultsNavController;
import com.fenlario.cars.fullresults.activity.CarResultsNavController_Factory;
import com.fenlario.cars.fullresults.activity.CarResultsNavController_MembersInjector;
import com.fenlario.cars.fullresults.di.module.CarFilterModule_ProvideCarFilterModelFactory;
import com.fenlario.cars.fullresults.di.module.CarSearchResultDataModule_ProvideCarSearchModelFactory;
import com.fenlario.cars.fullresults.di.module.CarSearchResultDataModule_ProvideCarSearchResultModelFactory;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsActivityPresenterSubComponent;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsDataLayerSubComponent;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsNavControllerSubcomponent;
import com.fenlario.cars.fullresults.model.CarResultsDataLayer;
import com.fenlario.cars.fullresults.model.CarResultsDataLayer_Factory;
import com.fenlario.cars.fullresults.model.CarResultsDataLayer_MembersInjector;
import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter;
import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter_Factory;
import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter_MembersInjector;
import com.fenlario.cars.fullresults.presenter.ICarResultsActivityPresenter;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.di.subcomponent.CarsFullResultsFragmentSubComponent;
import com.fenlario.cars.results.di.subcomponent.CarsFullResultsPresenterSubComponent;
import com.fenlario.cars.results.di.subcomponent.CarsResultsRefineAboutDialogFragmentSubComponent;
import com.fenlario.cars.results.di.subcomponent.CarsResultsRefineFragmentSubComponent;
import com.fenlario.cars.results.di.subcomponent.CarsResultsRefinePresenterSubComponent;
import com.fenlario.cars.results.di.subcomponent.DisambiguationDialogFragmentSubComponent;
import com.fenlario.cars.results.fragment.CarsFullResultsFragment;
import com.fenlario.cars.results.fragment.CarsFullResultsFragment_MembersInjector;
import com.fenlario.cars.results.fragment.CarsResultsRefineAboutDialogFragment;
import com.fenlario.cars.results.fragment.CarsResultsRefineFragment;
import com.fenlario.cars.results.fragment.CarsResultsRefineFragment_MembersInjector;
import com.fenlario.cars.results.fragment.DisambiguationDialogFragment;
import com.fenlario.cars.results.fragment.DisambiguationDialogFragment_MembersInjector;
import com.fenlario.cars.results.presenter.CarsFullResultsFragmentPresenter;
import com.fenlario.cars.results.presenter.CarsFullResultsFragmentPresenter_Factory;
import com.fenlario.cars.results.presenter.CarsFullResultsFragmentPresenter_MembersInjector;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter_Factory;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter_MembersInjector;
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper;
import com.fenlario.cars.results.utils.HWRefineFilterOmnitureHelper_Factory;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.api.ICarResultsRefinePresenter;
import com.fenlario.cars.search.api.ICarSearchMapHelper;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
import com.fenlario.cars.search.api.ICarsResultsFragmentPresenter;
import com.fenlario.cars.search.map.di.module.CarSearchMapModule_ProvideCarSearchMapHelperFactory;
import com.fenlario.cars.search.map.di.module.CarSearchMapModule_ProvideCarSearchMapPresenterFactory;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.fragment.EnvironmentDialog;
import com.fenlario.common.fragment.EnvironmentDialog_MembersInjector;
import com.fenlario.common.fragment.ForceAPIErrorDialog;
import com.fenlario.common.fragment.ForceAPIErrorDialog_MembersInjector;
import com.fenlario.common.fragment.ForceHTTPErrorDialog;
import com.fenlario.common.fragment.ForceHTTPErrorDialog_MembersInjector;
import com.fenlario.common.fragment.ForceUpdateDialogFragment;
import com.fenlario.common.fragment.ForceUpdateDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwAlertDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.fragment.HwMapFragment_MembersInjector;
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.util.LocaleUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each instance is tied to the single CarResultsActivity given at build time. That activity is
 * both the target of inject and the object bound as ICarResultsActivityView for presenters. The
 * private constructor means instances come only from ActivityComponentBuilder, which checks that
 * both inputs were supplied.
 */
public final class DaggerCarResulltsActivityComponent implements CarResulltsActivityComponent {
  /**
   * Forwards to ActivitySubcomponent.appHwActivityHelper on every get and null-checks the result.
   * It is not cached here, so each get returns whatever the subcomponent returns at that moment.
   * This is the helper handed to the nav controller factory.
   */
  private Provider<IHwActivityHelper> appHwActivityHelperProvider;

  /**
   * Builder providers for fragment and dialog subcomponents. Each get returns a brand-new builder.
   * The twelve of these become the values of the class-keyed map that the fragment injector looks
   * up, so a fragment type missing from that map gets no injector factory from this component.
   */
  private Provider<CarsFullResultsFragmentSubComponent.Builder>
      carsFullResultsFragmentSubComponentBuilderProvider;

  private Provider<FullScreenMapFragmentSubComponent.Builder>
      fullScreenMapFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder>
      environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder>
      forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder>
      forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder>
      hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder>
      hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
      forceUpdateDialogFragmentSubComponentBuilderProvider;

  private Provider<CarsResultsRefineFragmentSubComponent.Builder>
      carsResultsRefineFragmentSubComponentBuilderProvider;

  /**
   * Given to each full-results fragment presenter factory. Its builder yields
   * FullResultsPresenterSubComponentImpl, whose inject routes to
   * injectCarsFullResultsFragmentPresenter, so a presenter built here can have its fields filled
   * from the same component-wide providers.
   */
  private Provider<CarsFullResultsPresenterSubComponent.Builder>
      carsFullResultsPresenterSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder>
      hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<CarsResultsRefineAboutDialogFragmentSubComponent.Builder>
      carsResultsRefineAboutDialogFragmentSubComponentBuilderProvider;

  /**
   * Returns the activity passed to the builder on every get. It is the source for the view binding
   * below, so the view and the injected activity are the same object.
   */
  private Provider<CarResultsActivity> activityProvider;

  /**
   * Cached view binding over activityProvider. Every presenter, controller and data layer factory
   * that takes an ICarResultsActivityView from this component receives that one activity.
   */
  private Provider<ICarResultsActivityView> bindCarResultsActivityViewProvider;

  /**
   * Cached per component. The nav controller, data layer, activity presenter, map presenter,
   * full-results fragment presenters and refine presenters all get one CarSearchModel instance. A
   * change made through any of them is therefore visible to the others.
   */
  private Provider<CarSearchModel> provideCarSearchModelProvider;

  /**
   * Cached per component in the same way as the search model, and given to the same set of
   * consumers. All views of the current results read one CarSearchResultModel.
   */
  private Provider<CarSearchResultModel> provideCarSearchResultModelProvider;

  private Provider<IHwLeanplum> getHwLeanplumProvider;

  private Provider<IHwOmnitureHelper> getHwOmnitureHelperProvider;

  /**
   * Uncached factory provider. Code here reads it only through
   * bindCarResultsNavControllerProvider, which keeps the first instance it produces.
   */
  private Provider<CarResultsNavController> carResultsNavControllerProvider;

  private Provider<CarResultsNavControllerSubcomponent.Builder>
      carResultsNavControllerSubcomponentBuilderProvider;

  /**
   * The single ICarResultsNavController of this component. The activity, the activity presenter
   * and every full-results fragment presenter receive this same object.
   */
  private Provider<ICarResultsNavController> bindCarResultsNavControllerProvider;

  private Provider<Context> getApplicationContextProvider;

  /**
   * Builder providers for the activity presenter and data layer subcomponents. They are passed
   * into those objects' factories, and their builders route inject calls back to
   * injectCarResultsActivityPresenter and injectCarResultsDataLayer.
   */
  private Provider<CarResultsActivityPresenterSubComponent.Builder>
      carResultsActivityPresenterSubComponentBuilderProvider;

  private Provider<CarResultsDataLayerSubComponent.Builder>
      carResultsDataLayerSubComponentBuilderProvider;

  /**
   * Cached filter model shared by the data layer, the activity presenter, full-results presenters
   * and refine presenters. A filter set in the refine screen is the instance the results side
   * reads.
   */
  private Provider<ICarFilterModel> provideCarFilterModelProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IHwImageLoader> getHwImageLoaderProvider;

  private Provider<IResultTimeoutScheduler> getResultTimeoutSchedulerProvider;

  private Provider<IResultTimeoutListener> getResultTimeoutListenerImplProvider;

  private Provider<LocaleUtils> getLocaleUtilsProvider;

  private Provider<ISplunkLogger> getHwSplunkLoggerProvider;

  /**
   * Uncached data layer factory provider. Code here reads it only through the cached binding
   * below, so one CarResultsDataLayer serves the activity presenter and every full-results
   * presenter.
   */
  private Provider<CarResultsDataLayer> carResultsDataLayerProvider;

  private Provider<ICarResultsDataLayer> bindCarResultsDataLayerProvider;

  private Provider<IRecentSearchManager> getRecentSearchManagerProvider;

  /**
   * Uncached activity presenter factory provider. Code here reads it only through the cached
   * binding below.
   */
  private Provider<CarResultsActivityPresenter> carResultsActivityPresenterProvider;

  private Provider<ICarResultsActivityPresenter> bindCarResultsActivityPresenterProvider;

  private Provider<IHwMapHelper> getHwMapWrapperProvider;

  private Provider<IHwCrashlytics> getHwCrashlyticsProvider;

  private Provider<ICarSearchMapHelper> provideCarSearchMapHelperProvider;

  /**
   * Reads the availability flag from the ActivitySubcomponent on every get. The primitive result
   * is boxed and, unlike the object providers, is not null-checked.
   */
  private Provider<Boolean> isGooglePlayServiceAvailabilityProvider;

  /**
   * Cached map presenter. It is built from the view, both search models, the cached map helper,
   * the tracking helper and the availability flag. Only the activity injection here asks for it.
   */
  private Provider<ICarSearchMapPresenter> provideCarSearchMapPresenterProvider;

  private Provider<CarsResultsRefinePresenterSubComponent.Builder>
      carsResultsRefinePresenterSubComponentBuilderProvider;

  /**
   * Uncached factory for the refine tracking helper. The cached binding below wraps it, so all
   * refine presenters of this component share one helper.
   */
  private Provider<HWRefineFilterOmnitureHelper> hWRefineFilterOmnitureHelperProvider;

  private Provider<IHWRefineFilterOmnitureHelper> bindRefineFilterOmnitureHelperProvider;

  private Provider<DisambiguationDialogFragmentSubComponent.Builder>
      disambiguationDialogFragmentSubComponentBuilderProvider;

  /**
   * Kept so the injection helpers and inner subcomponents can fetch services at injection time.
   * Each fetch is a fresh getter call checked for null, not a cached value.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * The field must be set because the injection helpers read it later. initialize captures only
   * its parameters, so these two steps do not depend on each other's order.
   */
  private DaggerCarResulltsActivityComponent(
      ActivitySubcomponent activitySubcomponentParam, CarResultsActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Fills a refine presenter entirely from component-level cached providers. Its filter, search
   * and result models and its view are the same instances the activity presenter and data layer
   * hold. It is reached through RefinePresenterSubComponentImpl.inject and returns the object it
   * was given.
   */
  private CarsResultsRefinePresenter injectCarsResultsRefinePresenter(
      CarsResultsRefinePresenter instance) {
    CarsResultsRefinePresenter_MembersInjector.injectMCarFilterModel(
        instance, provideCarFilterModelProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMCarSearchModel(
        instance, provideCarSearchModelProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMTrackingRefineFilterHelper(
        instance, bindRefineFilterOmnitureHelperProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMCarSearchResultModel(
        instance, provideCarSearchResultModelProvider.get());
    CarsResultsRefinePresenter_MembersInjector.injectMActivityView(
        instance, bindCarResultsActivityViewProvider.get());
    return instance;
  }

  /**
   * Device info and the tracking helper come straight from the ActivitySubcomponent. The models,
   * data layer, view, nav controller and filter model come from cached providers, so each
   * full-results presenter shares state with the activity presenter. It is reached through
   * FullResultsPresenterSubComponentImpl.inject.
   */
  private CarsFullResultsFragmentPresenter injectCarsFullResultsFragmentPresenter(
      CarsFullResultsFragmentPresenter instance) {
    CarsFullResultsFragmentPresenter_MembersInjector.injectMDeviceInfo(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarSearchModel(
        instance, provideCarSearchModelProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarSearchResultModel(
        instance, provideCarSearchResultModelProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarResultsDataLayer(
        instance, bindCarResultsDataLayerProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMActivityView(
        instance, bindCarResultsActivityViewProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMNavController(
        instance, bindCarResultsNavControllerProvider.get());
    CarsFullResultsFragmentPresenter_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    CarsFullResultsFragmentPresenter_MembersInjector.injectMCarFilterModel(
        instance, provideCarFilterModelProvider.get());
    return instance;
  }

  /**
   * Every dependency comes directly from an ActivitySubcomponent getter. A null from any getter
   * throws NullPointerException with the shown message and stops injection part-way, leaving the
   * fields set before it already assigned. It is reached through
   * CarResultsDataLayerSubComponentImpl.inject.
   */
  private CarResultsDataLayer injectCarResultsDataLayer(CarResultsDataLayer instance) {
    CarResultsDataLayer_MembersInjector.injectMDeviceInfo(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMDataAccessLayer(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDataAccessLayer(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMResultTimeoutScheduler(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getResultTimeoutScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMTimeoutListener(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getResultTimeoutListenerImpl(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMLocaleUtils(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getLocaleUtils(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMSplunkLogger(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwSplunkLogger(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsDataLayer_MembersInjector.injectMContext(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills only four service fields from the ActivitySubcomponent. The presenter's models, view,
   * nav controller and data layer are supplied through its factory rather than through this
   * helper.
   */
  private CarResultsActivityPresenter injectCarResultsActivityPresenter(
      CarResultsActivityPresenter instance) {
    CarResultsActivityPresenter_MembersInjector.injectMRecentSearchManager(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getRecentSearchManager(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivityPresenter_MembersInjector.injectMLocaleUtils(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getLocaleUtils(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivityPresenter_MembersInjector.injectMDeviceInfo(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivityPresenter_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity helper from appHwActivityHelper and the tracking helper. The same services
   * also reach the nav controller factory through providers, so both paths draw on the same
   * getters.
   */
  private CarResultsNavController injectCarResultsNavController(CarResultsNavController instance) {
    CarResultsNavController_MembersInjector.injectMActivityHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.appHwActivityHelper(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsNavController_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the activity in three stages that follow its class chain: first the HwBaseActivity
   * fields, then the HwFragmentActivity fields, then the CarResultsActivity fields. Services such
   * as device info and the tracking helper are fetched again at each stage, so each level holds
   * the result of its own getter call.
   */
  private CarResultsActivity injectCarResultsActivity(CarResultsActivity instance) {
    // A new DispatchingAndroidInjector is built on each activity injection. It is backed by the
    // builder providers mapped per fragment class, and fragments attached to this activity are
    // injected through it.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getUserAgent(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getCustomerCredential(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDataAccessLayer(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getMemoryLruImageCache(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwCrashlytics(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getLocaleUtils(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwFloatingNotificationManager(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerProfile(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.sdkCustomerProfile(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwLeanplum(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getResultTimeoutListenerImpl(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getNotificationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The base class takes its activity helper from sdkHwBaseActivityHelper, while the nav
    // controller uses appHwActivityHelper. The two come from different getters.
    HwBaseActivity_MembersInjector.injectMActivityHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.sdkHwBaseActivityHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The base class takes tune tracking from sdkTuneTracking, while the HwFragmentActivity stage
    // below uses appHwTuneTracking. Each level is filled from a different getter.
    HwBaseActivity_MembersInjector.injectMTuneTracking(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.sdkTuneTracking(),
            "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getTealiumHelper(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTuneTracking(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.appHwTuneTracking(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.sdkCustomerProfile(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getUserAgent(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getCustomerCredential(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDataAccessLayer(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getMemoryLruImageCache(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwCrashlytics(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwLeanplum(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getLocaleUtils(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getResultTimeoutListenerImpl(),
            "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwFloatingNotificationManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get on these providers builds the chain behind them. The activity presenter pulls
    // in the data layer and nav controller providers, and the map presenter pulls in the map
    // helper. Because all three are cached, repeated inject calls on one component hand over the
    // same instances, and the nav controller is also the one given to full-results presenters.
    CarResultsActivity_MembersInjector.injectMNavController(
        instance, bindCarResultsNavControllerProvider.get());
    CarResultsActivity_MembersInjector.injectMActivityPresenter(
        instance, bindCarResultsActivityPresenterProvider.get());
    CarResultsActivity_MembersInjector.injectMMapPresenter(
        instance, provideCarSearchMapPresenterProvider.get());
    CarResultsActivity_MembersInjector.injectMSplunkLogger(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwSplunkLogger(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivity_MembersInjector.injectMNotificationManager(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwFloatingNotificationManager(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivity_MembersInjector.injectMRecentSearchManager(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getRecentSearchManager(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivity_MembersInjector.injectMDeviceInfo(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"));
    CarResultsActivity_MembersInjector.injectMTealiumHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getTealiumHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Assigns every provider field. Order matters because each factory call receives the current
   * value of the fields passed to it. For example,
   * carResultsNavControllerSubcomponentBuilderProvider is set before
   * CarResultsNavController_Factory.create receives it; if that assignment came later, the factory
   * would be handed null.
   */
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam, final CarResultsActivity activityParam) {
    // Builder providers for subcomponents come first because they depend on no other field. Each
    // anonymous get returns a new builder, so every injection starts from a fresh subcomponent
    // object.
    this.fullScreenMapFragmentSubComponentBuilderProvider =
        new Provider<FullScreenMapFragmentSubComponent.Builder>() {
          @Override
          public FullScreenMapFragmentSubComponent.Builder get() {
            return new FullScreenMapSubComponentBuilder();
          }
        };
    this.carsFullResultsFragmentSubComponentBuilderProvider =
        new Provider<CarsFullResultsFragmentSubComponent.Builder>() {
          @Override
          public CarsFullResultsFragmentSubComponent.Builder get() {
            return new FullResultsFragmentSubComponentBuilder();
          }
        };
    this.carsResultsRefineFragmentSubComponentBuilderProvider =
        new Provider<CarsResultsRefineFragmentSubComponent.Builder>() {
          @Override
          public CarsResultsRefineFragmentSubComponent.Builder get() {
            return new RefineFragmentSubComponentBuilder();
          }
        };
    this.hwDialogFragmentSubComponentBuilderProvider =
        new Provider<HwDialogFragmentSubComponent.Builder>() {
          @Override
          public HwDialogFragmentSubComponent.Builder get() {
            return new DialogSubComponentBuilder();
          }
        };
    this.hwAlertDialogFragmentSubComponentBuilderProvider =
        new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
          @Override
          public HwAlertDialogFragmentSubComponent.Builder get() {
            return new AlertDialogSubComponentBuilder();
          }
        };
    this.environmentDialogSubComponentBuilderProvider =
        new Provider<EnvironmentDialogSubComponent.Builder>() {
          @Override
          public EnvironmentDialogSubComponent.Builder get() {
            return new EnvironmentDialogSubComponentBuilder();
          }
        };
    this.forceAPIErrorDialogSubComponentBuilderProvider =
        new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
          @Override
          public ForceAPIErrorDialogSubComponent.Builder get() {
            return new ForceApiErrorDialogSubComponentBuilder();
          }
        };
    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
          @Override
          public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new ForceHttpErrorDialogSubComponentBuilder();
          }
        };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider =
        new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
          @Override
          public HwPhoneDialogFragmentSubComponent.Builder get() {
            return new PhoneDialogSubComponentBuilder();
          }
        };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider =
        new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
          @Override
          public ForceUpdateDialogFragmentSubComponent.Builder get() {
            return new ForceUpdateDialogSubComponentBuilder();
          }
        };
    this.carsResultsRefineAboutDialogFragmentSubComponentBuilderProvider =
        new Provider<CarsResultsRefineAboutDialogFragmentSubComponent.Builder>() {
          @Override
          public CarsResultsRefineAboutDialogFragmentSubComponent.Builder get() {
            return new RefineAboutDialogSubComponentBuilder();
          }
        };
    this.disambiguationDialogFragmentSubComponentBuilderProvider =
        new Provider<DisambiguationDialogFragmentSubComponent.Builder>() {
          @Override
          public DisambiguationDialogFragmentSubComponent.Builder get() {
            return new DisambiguationDialogSubComponentBuilder();
          }
        };
    this.carResultsNavControllerSubcomponentBuilderProvider =
        new Provider<CarResultsNavControllerSubcomponent.Builder>() {
          @Override
          public CarResultsNavControllerSubcomponent.Builder get() {
            return new NavControllerSubComponentBuilder();
          }
        };
    // Must precede the view binding, which wraps this provider.
    this.activityProvider = InstanceFactory.create(activityParam);
    // The unchecked raw cast lets the activity provider back the ICarResultsActivityView binding,
    // with the activity itself serving as the view.
    this.bindCarResultsActivityViewProvider = DoubleCheck.provider((Provider) activityProvider);
    // The module factories take no inputs. Wrapping them in DoubleCheck makes each model a single
    // instance for the life of this component.
    this.provideCarSearchModelProvider =
        DoubleCheck.provider((Provider) CarSearchResultDataModule_ProvideCarSearchModelFactory.create());
    this.provideCarSearchResultModelProvider =
        DoubleCheck.provider((Provider) CarSearchResultDataModule_ProvideCarSearchResultModelFactory.create());
    // Providers that forward to the ActivitySubcomponent are not cached. Each get calls the getter
    // again and checks the result for null, so any reuse of those services depends on the
    // ActivitySubcomponent.
    this.getHwLeanplumProvider =
        new Provider<IHwLeanplum>() {
          @Override
          public IHwLeanplum get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getHwLeanplum(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appHwActivityHelperProvider =
        new Provider<IHwActivityHelper>() {
          @Override
          public IHwActivityHelper get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.appHwActivityHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getHwOmnitureHelperProvider =
        new Provider<IHwOmnitureHelper>() {
          @Override
          public IHwOmnitureHelper get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getHwOmnitureHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The nav controller factory gets its own subcomponent builder provider as its first argument,
    // along with the cached view, both models and three forwarding service providers. All seven
    // fields are assigned above this point.
    this.carResultsNavControllerProvider =
        CarResultsNavController_Factory.create(
            carResultsNavControllerSubcomponentBuilderProvider,
            bindCarResultsActivityViewProvider,
            provideCarSearchModelProvider,
            provideCarSearchResultModelProvider,
            getHwLeanplumProvider,
            appHwActivityHelperProvider,
            getHwOmnitureHelperProvider);
    // Wrapping makes the nav controller a single instance. Later factories receive this wrapped
    // provider, not the raw factory.
    this.bindCarResultsNavControllerProvider =
        DoubleCheck.provider((Provider) carResultsNavControllerProvider);
    // Forwards to getApplicationContext with a null check. Both the data layer and activity
    // presenter factories take it.
    this.getApplicationContextProvider =
        new Provider<Context>() {
          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // These two builder providers must exist before the data layer and activity presenter
    // factories are created below, because those factories receive them as arguments.
    this.carResultsActivityPresenterSubComponentBuilderProvider =
        new Provider<CarResultsActivityPresenterSubComponent.Builder>() {
          @Override
          public CarResultsActivityPresenterSubComponent.Builder get() {
            return new ActivityPresenterSubComponentBuilder();
          }
        };
    this.carResultsDataLayerSubComponentBuilderProvider =
        new Provider<CarResultsDataLayerSubComponent.Builder>() {
          @Override
          public CarResultsDataLayerSubComponent.Builder get() {
            return new DataLayerSubComponentBuilder();
          }
        };
    // Cached filter model. It must be set before the data layer factory, which is the first to
    // take it.
    this.provideCarFilterModelProvider =
        DoubleCheck.provider((Provider) CarFilterModule_ProvideCarFilterModelFactory.create());
    this.getDeviceInfoProvider =
        new Provider<IDeviceInfo>() {
          @Override
          public IDeviceInfo get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getDataAccessLayerProvider =
        new Provider<IDataAccessLayer>() {
          @Override
          public IDataAccessLayer get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getDataAccessLayer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getHwImageLoaderProvider =
        new Provider<IHwImageLoader>() {
          @Override
          public IHwImageLoader get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getHwImageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getResultTimeoutSchedulerProvider =
        new Provider<IResultTimeoutScheduler>() {
          @Override
          public IResultTimeoutScheduler get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getResultTimeoutScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getResultTimeoutListenerImplProvider =
        new Provider<IResultTimeoutListener>() {
          @Override
          public IResultTimeoutListener get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getResultTimeoutListenerImpl(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getLocaleUtilsProvider =
        new Provider<LocaleUtils>() {
          @Override
          public LocaleUtils get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getLocaleUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getHwSplunkLoggerProvider =
        new Provider<ISplunkLogger>() {
          @Override
          public ISplunkLogger get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getHwSplunkLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The data layer factory takes twelve providers. Its three models are the cached
    // component-wide instances, while its services are forwarding providers that ask the
    // ActivitySubcomponent on each get.
    this.carResultsDataLayerProvider =
        CarResultsDataLayer_Factory.create(
            carResultsDataLayerSubComponentBuilderProvider,
            provideCarSearchResultModelProvider,
            provideCarSearchModelProvider,
            provideCarFilterModelProvider,
            getDeviceInfoProvider,
            getDataAccessLayerProvider,
            getHwImageLoaderProvider,
            getResultTimeoutSchedulerProvider,
            getResultTimeoutListenerImplProvider,
            getLocaleUtilsProvider,
            getHwSplunkLoggerProvider,
            getApplicationContextProvider);
    // The single data layer of this component. The activity presenter and every full-results
    // fragment presenter receive it.
    this.bindCarResultsDataLayerProvider =
        DoubleCheck.provider((Provider) carResultsDataLayerProvider);
    this.getRecentSearchManagerProvider =
        new Provider<IRecentSearchManager>() {
          @Override
          public IRecentSearchManager get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getRecentSearchManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The activity presenter depends on the cached nav controller and data layer bindings, which
    // is why those are assigned first. Passing the raw factories instead would give it separate
    // instances from the ones fragments see.
    this.carResultsActivityPresenterProvider =
        CarResultsActivityPresenter_Factory.create(
            getApplicationContextProvider,
            carResultsActivityPresenterSubComponentBuilderProvider,
            bindCarResultsActivityViewProvider,
            bindCarResultsNavControllerProvider,
            bindCarResultsDataLayerProvider,
            provideCarSearchModelProvider,
            provideCarSearchResultModelProvider,
            provideCarFilterModelProvider,
            getRecentSearchManagerProvider,
            getLocaleUtilsProvider,
            getDeviceInfoProvider,
            getHwOmnitureHelperProvider);
    // Cached activity presenter. The activity injection is the only place here that reads it.
    this.bindCarResultsActivityPresenterProvider =
        DoubleCheck.provider((Provider) carResultsActivityPresenterProvider);
    this.getHwMapWrapperProvider =
        new Provider<IHwMapHelper>() {
          @Override
          public IHwMapHelper get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getHwMapWrapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getHwCrashlyticsProvider =
        new Provider<IHwCrashlytics>() {
          @Override
          public IHwCrashlytics get() {
            return Preconditions.checkNotNull(
                activitySubcomponentParam.getHwCrashlytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Cached map helper built from the map wrapper and crashlytics providers. Both are assigned
    // just above, and it must exist before the map presenter factory below.
    this.provideCarSearchMapHelperProvider =
        DoubleCheck.provider(
            (Provider)
                CarSearchMapModule_ProvideCarSearchMapHelperFactory.create(
                    getHwMapWrapperProvider, getHwCrashlyticsProvider));
    // The anonymous class captures the parameter, so the flag is read from the same
    // ActivitySubcomponent each time.
    this.isGooglePlayServiceAvailabilityProvider =
        new Provider<Boolean>() {
          @Override
          public Boolean get() {
            return activitySubcomponentParam.isGooglePlayServiceAvailability();
          }
        };
    // Cached map presenter assembled from the view, the two models, the map helper, the tracking
    // helper and the availability flag.
    this.provideCarSearchMapPresenterProvider =
        DoubleCheck.provider(
            (Provider)
                CarSearchMapModule_ProvideCarSearchMapPresenterFactory.create(
                    bindCarResultsActivityViewProvider,
                    provideCarSearchModelProvider,
                    provideCarSearchResultModelProvider,
                    provideCarSearchMapHelperProvider,
                    getHwOmnitureHelperProvider,
                    isGooglePlayServiceAvailabilityProvider));
    // These builder providers are read only by fragment subcomponents. Those subcomponents are
    // constructed after initialize finishes, so their late place here does not affect the
    // factories above.
    this.carsFullResultsPresenterSubComponentBuilderProvider =
        new Provider<CarsFullResultsPresenterSubComponent.Builder>() {
          @Override
          public CarsFullResultsPresenterSubComponent.Builder get() {
            return new FullResultsPresenterSubComponentBuilder();
          }
        };
    this.carsResultsRefinePresenterSubComponentBuilderProvider =
        new Provider<CarsResultsRefinePresenterSubComponent.Builder>() {
          @Override
          public CarsResultsRefinePresenterSubComponent.Builder get() {
            return new RefinePresenterSubComponentBuilder();
          }
        };
    // Refine tracking helper factory built on the forwarding tracking provider. The cached wrapper
    // on the next line makes one helper shared by all refine presenters.
    this.hWRefineFilterOmnitureHelperProvider =
        HWRefineFilterOmnitureHelper_Factory.create(getHwOmnitureHelperProvider);
    this.bindRefineFilterOmnitureHelperProvider =
        DoubleCheck.provider((Provider) hWRefineFilterOmnitureHelperProvider);
  }

  /**
   * Entry point after build. It may be called more than once; repeated calls reuse the cached
   * objects and rebuild only the uncached services and the fragment injector.
   */
  @Override
  public void inject(CarResultsActivity activity) {
    injectCarResultsActivity(activity);
  }

  /**
   * Returns a new builder each time. Both setters must be called before build, or build throws.
   */
  public static CarResulltsActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Pairs the class-keyed map with an empty second map, so lookups rely on the class-keyed entries
   * alone. A new injector object is made on every call.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Maps each injectable fragment type to the builder of its subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Twelve entries, matching the expected size. Each value is a provider whose get returns a new
    // builder, and the raw cast lets subcomponent builders stand as AndroidInjector.Factory
    // values. ImmutableMap's builder rejects a repeated key at build, so each fragment class may
    // appear only once.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12)
        .put(FullScreenMapFragment.class, (Provider) fullScreenMapFragmentSubComponentBuilderProvider)
        .put(CarsFullResultsFragment.class, (Provider) carsFullResultsFragmentSubComponentBuilderProvider)
        .put(CarsResultsRefineFragment.class, (Provider) carsResultsRefineFragmentSubComponentBuilderProvider)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
        .put(
            CarsResultsRefineAboutDialogFragment.class,
            (Provider) carsResultsRefineAboutDialogFragmentSubComponentBuilderProvider)
        .put(
            DisambiguationDialogFragment.class,
            (Provider) disambiguationDialogFragmentSubComponentBuilderProvider)
        .build();
  }

  /**
   * Static nested builder, so it needs no component instance. It holds the two inputs until build
   * and can be built more than once, giving separate components that share nothing cached.
   */
  private static final class ActivityComponentBuilder
      implements CarResulltsActivityComponent.Builder {
    private CarResultsActivity activity;

    private ActivitySubcomponent appSubcomponent;

    @Override
    public CarResulltsActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when a setter was
      // never called. For example, calling build after only activity(...) fails on the second
      // check.
      Preconditions.checkBuilderRequirement(activity, CarResultsActivity.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      // The constructor takes the subcomponent first and the activity second, the reverse of the
      // field order above.
      return new DaggerCarResulltsActivityComponent(appSubcomponent, activity);
    }

    @Override
    public ActivityComponentBuilder activity(CarResultsActivity activityParam) {
      // Null is rejected at the setter with NullPointerException, before build is reached.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent activitySubcomponentParam) {
      // Same null rule as activity; the stored subcomponent becomes the source of every forwarding
      // provider in the new component.
      this.appSubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
      return this;
    }
  }

  /**
   * Inner, not static, so the subcomponent it builds can read the outer activitySubcomponent.
   * AndroidInjector.Builder's create calls seedInstance and then build, which is how the injector
   * map uses it.
   */
  private final class DialogSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      // Fails with IllegalStateException if build runs without a seeded fragment.
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new DialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor ignores its fragment argument. inject receives the fragment again and fills it
   * from the outer component.
   */
  private final class DialogSubComponentImpl implements HwDialogFragmentSubComponent {
    private DialogSubComponentImpl(HwDialogFragment fragmentParam) {}

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * Only the tracking helper is set, fetched fresh from the ActivitySubcomponent and checked for
     * null.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the dialog builder, for HwPhoneDialogFragment.
   */
  private final class PhoneDialogSubComponentBuilder
      extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new PhoneDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless apart from its link to the outer component. The seeded fragment is not kept.
   */
  private final class PhoneDialogSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private PhoneDialogSubComponentImpl(HwPhoneDialogFragment fragmentParam) {}

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * Two tracking helper injections run in class-chain order: first the HwDialogFragment field,
     * then the HwPhoneDialogFragment field. Each gets its own getter call.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the refine about dialog. A missing seed makes build throw.
   */
  private final class RefineAboutDialogSubComponentBuilder
      extends CarsResultsRefineAboutDialogFragmentSubComponent.Builder {
    private CarsResultsRefineAboutDialogFragment fragment;

    @Override
    public CarsResultsRefineAboutDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsResultsRefineAboutDialogFragment.class);
      return new RefineAboutDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsResultsRefineAboutDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class RefineAboutDialogSubComponentImpl
      implements CarsResultsRefineAboutDialogFragmentSubComponent {
    private RefineAboutDialogSubComponentImpl(CarsResultsRefineAboutDialogFragment fragmentParam) {}

    @Override
    public void inject(CarsResultsRefineAboutDialogFragment fragment) {
      injectCarsResultsRefineAboutDialogFragment(fragment);
    }

    /**
     * Only the HwDialogFragment tracking field is set; this dialog type receives nothing at its
     * own level.
     */
    private CarsResultsRefineAboutDialogFragment injectCarsResultsRefineAboutDialogFragment(
        CarsResultsRefineAboutDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the disambiguation dialog, registered in the fragment injector
   * map.
   */
  private final class DisambiguationDialogSubComponentBuilder
      extends DisambiguationDialogFragmentSubComponent.Builder {
    private DisambiguationDialogFragment fragment;

    @Override
    public DisambiguationDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, DisambiguationDialogFragment.class);
      return new DisambiguationDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(DisambiguationDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class DisambiguationDialogSubComponentImpl
      implements DisambiguationDialogFragmentSubComponent {
    private DisambiguationDialogSubComponentImpl(DisambiguationDialogFragment fragmentParam) {}

    @Override
    public void inject(DisambiguationDialogFragment fragment) {
      injectDisambiguationDialogFragment(fragment);
    }

    /**
     * Sets the base-level tracking field and then the subclass field, each from a separate getter
     * call.
     */
    private DisambiguationDialogFragment injectDisambiguationDialogFragment(
        DisambiguationDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      DisambiguationDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds no state. inject forwards to the outer injectCarResultsDataLayer, so every data layer
   * injected this way receives services from this component's ActivitySubcomponent.
   */
  private final class CarResultsDataLayerSubComponentImpl
      implements CarResultsDataLayerSubComponent {
    @Override
    public void inject(CarResultsDataLayer layer) {
      injectCarResultsDataLayer(layer);
    }
  }

  /**
   * Takes no seed. Each build returns a new stateless impl, so calling it repeatedly costs only an
   * allocation.
   */
  private final class ActivityPresenterSubComponentBuilder
      implements CarResultsActivityPresenterSubComponent.Builder {
    @Override
    public CarResultsActivityPresenterSubComponent build() {
      return new ActivityPresenterSubComponentImpl();
    }
  }

  /**
   * Forwards inject to the outer helper. The presenter gets its four service fields, and nothing
   * is cached on this object.
   */
  private final class ActivityPresenterSubComponentImpl
      implements CarResultsActivityPresenterSubComponent {
    @Override
    public void inject(CarResultsActivityPresenter presenter) {
      injectCarResultsActivityPresenter(presenter);
    }
  }

  /**
   * Takes no seed. Each build returns a new impl that forwards to injectCarResultsNavController.
   */
  private final class NavControllerSubComponentBuilder
      implements CarResultsNavControllerSubcomponent.Builder {
    @Override
    public CarResultsNavControllerSubcomponent build() {
      return new NavControllerSubComponentImpl();
    }
  }

  /**
   * Forwards inject so the nav controller gets its activity helper and tracking helper from the
   * ActivitySubcomponent.
   */
  private final class NavControllerSubComponentImpl
      implements CarResultsNavControllerSubcomponent {
    @Override
    public void inject(CarResultsNavController controller) {
      injectCarResultsNavController(controller);
    }
  }

  /**
   * Takes no seed. Each build returns a new impl tied to this component's shared models.
   */
  private final class FullResultsPresenterSubComponentBuilder
      implements CarsFullResultsPresenterSubComponent.Builder {
    @Override
    public CarsFullResultsPresenterSubComponent build() {
      return new FullResultsPresenterSubComponentImpl();
    }
  }

  /**
   * Forwards inject to the outer helper. Every full-results presenter filled this way shares the
   * component's data layer, nav controller and models.
   */
  private final class FullResultsPresenterSubComponentImpl
      implements CarsFullResultsPresenterSubComponent {
    @Override
    public void inject(CarsFullResultsFragmentPresenter fullResultsPresenter) {
      injectCarsFullResultsFragmentPresenter(fullResultsPresenter);
    }
  }

  /**
   * Takes no seed. Each build returns a new impl for refine presenters.
   */
  private final class RefinePresenterSubComponentBuilder
      implements CarsResultsRefinePresenterSubComponent.Builder {
    @Override
    public CarsResultsRefinePresenterSubComponent build() {
      return new RefinePresenterSubComponentImpl();
    }
  }

  /**
   * Forwards inject to the outer helper. The refine presenter gets the shared filter, search and
   * result models and the shared refine tracking helper.
   */
  private final class RefinePresenterSubComponentImpl
      implements CarsResultsRefinePresenterSubComponent {
    @Override
    public void inject(CarsResultsRefinePresenter carsResultsRefinePresenter) {
      injectCarsResultsRefinePresenter(carsResultsRefinePresenter);
    }
  }

  /**
   * Takes no seed. build returns a new data layer impl each time.
   */
  private final class DataLayerSubComponentBuilder
      implements CarResultsDataLayerSubComponent.Builder {
    @Override
    public CarResultsDataLayerSubComponent build() {
      return new CarResultsDataLayerSubComponentImpl();
    }
  }

  /**
   * Seed-then-build builder for the full-screen map fragment. A missing seed makes build throw
   * IllegalStateException.
   */
  private final class FullScreenMapSubComponentBuilder
      extends FullScreenMapFragmentSubComponent.Builder {
    private FullScreenMapFragment fragment;

    @Override
    public FullScreenMapFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, FullScreenMapFragment.class);
      return new FullScreenMapSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(FullScreenMapFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for the full-results fragment. Each one leads to a new
   * FullResultsFragmentSubComponentImpl with its own presenter cache.
   */
  private final class FullResultsFragmentSubComponentBuilder
      extends CarsFullResultsFragmentSubComponent.Builder {
    private CarsFullResultsFragment fragment;

    @Override
    public CarsFullResultsFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsFullResultsFragment.class);
      return new FullResultsFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsFullResultsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for the refine fragment. Each one leads to a new
   * RefineFragmentSubComponentImpl with its own presenter cache.
   */
  private final class RefineFragmentSubComponentBuilder
      extends CarsResultsRefineFragmentSubComponent.Builder {
    private CarsResultsRefineFragment fragment;

    @Override
    public CarsResultsRefineFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsResultsRefineFragment.class);
      return new RefineFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsResultsRefineFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for the alert dialog, registered in the fragment injector map.
   */
  private final class AlertDialogSubComponentBuilder
      extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new AlertDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor ignores the fragment. inject receives it again.
   */
  private final class AlertDialogSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private AlertDialogSubComponentImpl(HwAlertDialogFragment fragmentParam) {}

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * Sets the HwDialogFragment tracking field and then the HwAlertDialogFragment field, each from
     * its own getter call.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class EnvironmentDialogSubComponentImpl
      implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog fragmentParam) {}

    @Override
    public void inject(EnvironmentDialog fragment) {
      injectEnvironmentDialog(fragment);
    }

    /**
     * Base-level tracking field first, then the EnvironmentDialog tracking field.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the environment dialog.
   */
  private final class EnvironmentDialogSubComponentBuilder
      extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog fragment;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for the forced API error dialog. A missing seed makes build throw.
   */
  private final class ForceApiErrorDialogSubComponentBuilder
      extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceApiErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class ForceApiErrorDialogSubComponentImpl
      implements ForceAPIErrorDialogSubComponent {
    private ForceApiErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {}

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * Sets the base tracking field and this dialog's device info, both fetched fresh and checked
     * for null.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the forced HTTP error dialog.
   */
  private final class ForceHttpErrorDialogSubComponentBuilder
      extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHttpErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class ForceHttpErrorDialogSubComponentImpl
      implements ForceHTTPErrorDialogSubComponent {
    private ForceHttpErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {}

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * Same two fields as the API error dialog: the base tracking helper and the dialog's device
     * info.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for the force-update dialog.
   */
  private final class ForceUpdateDialogSubComponentBuilder
      extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class ForceUpdateDialogSubComponentImpl
      implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {}

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Uses only ForceUpdateDialogFragment's own injector, setting its tracking helper and Leanplum
     * field; no HwDialogFragment-level injector runs for this type.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwLeanplum(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds no state. inject forwards to the helper below.
   */
  private final class FullScreenMapSubComponentImpl
      implements FullScreenMapFragmentSubComponent {
    private FullScreenMapSubComponentImpl(FullScreenMapFragment fragmentParam) {}

    @Override
    public void inject(FullScreenMapFragment fragment) {
      injectFullScreenMapFragment(fragment);
    }

    /**
     * Three stages: the HwFragment fields, then HwMapFragment's map helper, then
     * FullScreenMapFragment's locale utils. The map helper is the raw getHwMapWrapper result, not
     * the cached ICarSearchMapHelper.
     */
    private FullScreenMapFragment injectFullScreenMapFragment(FullScreenMapFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      // The availability flag is a primitive read straight from the subcomponent, so it gets no
      // null check.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
          instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getMarketingParameters(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwCrashlytics(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwLeanplum(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkHwBaseActivityHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwMapFragment_MembersInjector.injectMMapHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwMapWrapper(),
              "Cannot return null from a non-@Nullable component method"));
      FullScreenMapFragment_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Unlike the stateless impls, this one keeps a presenter cache. The injector map's provider
   * returns a new builder per fragment, so each injected fragment gets a new impl and its own
   * presenter. For example, fragments A and B get presenters P1 and P2, which still share one
   * CarSearchModel and one data layer.
   */
  private final class FullResultsFragmentSubComponentImpl
      implements CarsFullResultsFragmentSubComponent {
    /**
     * Uncached presenter factory, read only through the cached binding below.
     */
    private Provider<CarsFullResultsFragmentPresenter> carsFullResultsFragmentPresenterProvider;

    /**
     * Holds the presenter for this fragment's subcomponent, so repeated injects of the same impl
     * reuse it.
     */
    private Provider<ICarsResultsFragmentPresenter>
        bindCarsResultsFragmentPresenterProvider;

    private FullResultsFragmentSubComponentImpl(CarsFullResultsFragment fragmentParam) {
      initialize(fragmentParam);
    }

    /**
     * Runs once at construction. Every outer provider it reads was assigned by the outer
     * initialize, which finished before any fragment subcomponent could be built.
     */
    private void initialize(final CarsFullResultsFragment fragmentParam) {
      this.carsFullResultsFragmentPresenterProvider =
          CarsFullResultsFragmentPresenter_Factory.create(
              carsFullResultsPresenterSubComponentBuilderProvider,
              getDeviceInfoProvider,
              provideCarSearchModelProvider,
              provideCarSearchResultModelProvider,
              bindCarResultsDataLayerProvider,
              bindCarResultsActivityViewProvider,
              bindCarResultsNavControllerProvider,
              getHwOmnitureHelperProvider,
              provideCarFilterModelProvider);
      // Per-subcomponent cache, not per component; this is why presenters differ between
      // fragments.
      this.bindCarsResultsFragmentPresenterProvider =
          DoubleCheck.provider((Provider) carsFullResultsFragmentPresenterProvider);
    }

    @Override
    public void inject(CarsFullResultsFragment fragment) {
      injectCarsFullResultsFragment(fragment);
    }

    /**
     * HwFragment-level fields are set first, then the CarsFullResultsFragment fields, including
     * the presenter from this subcomponent's cache.
     */
    private CarsFullResultsFragment injectCarsFullResultsFragment(
        CarsFullResultsFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
          instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getMarketingParameters(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwCrashlytics(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwLeanplum(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkHwBaseActivityHelper(),
              "Cannot return null from a non-@Nullable component method"));
      CarsFullResultsFragment_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      CarsFullResultsFragment_MembersInjector.injectMImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      // The first get here builds the presenter. Its factory takes the component-wide data layer,
      // nav controller and models.
      CarsFullResultsFragment_MembersInjector.injectMPresenter(
          instance, bindCarsResultsFragmentPresenterProvider.get());
      CarsFullResultsFragment_MembersInjector.injectMNotificationManager(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwFloatingNotificationManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same per-fragment pattern as the full-results impl. Each refine fragment injection gets a new
   * presenter over the shared filter, search and result models.
   */
  private final class RefineFragmentSubComponentImpl
      implements CarsResultsRefineFragmentSubComponent {
    /**
     * Uncached refine presenter factory, read only through the cached binding below.
     */
    private Provider<CarsResultsRefinePresenter> carsResultsRefinePresenterProvider;

    private Provider<ICarResultsRefinePresenter> bindCarsResultsRefinePresenterProvider;

    private RefineFragmentSubComponentImpl(CarsResultsRefineFragment fragmentParam) {
      initialize(fragmentParam);
    }

    /**
     * The factory takes the refine presenter subcomponent builder provider and the component-wide
     * filter, search, result, tracking and view providers.
     */
    private void initialize(final CarsResultsRefineFragment fragmentParam) {
      this.carsResultsRefinePresenterProvider =
          CarsResultsRefinePresenter_Factory.create(
              carsResultsRefinePresenterSubComponentBuilderProvider,
              provideCarFilterModelProvider,
              provideCarSearchModelProvider,
              bindRefineFilterOmnitureHelperProvider,
              provideCarSearchResultModelProvider,
              bindCarResultsActivityViewProvider);
      // Cached within this subcomponent, so one refine fragment and its presenter stay paired.
      this.bindCarsResultsRefinePresenterProvider =
          DoubleCheck.provider((Provider) carsResultsRefinePresenterProvider);
    }

    @Override
    public void inject(CarsResultsRefineFragment fragment) {
      injectCarsResultsRefineFragment(fragment);
    }

    /**
     * HwFragment-level fields come first, then the refine fragment's presenter and notification
     * manager.
     */
    private CarsResultsRefineFragment injectCarsResultsRefineFragment(
        CarsResultsRefineFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
          instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getMarketingParameters(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwCrashlytics(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwLeanplum(),
              "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkHwBaseActivityHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // The first get builds the refine presenter. Its tracking helper is the shared
      // component-wide instance, not a new one per fragment.
      CarsResultsRefineFragment_MembersInjector.injectMPresenter(
          instance, bindCarsResultsRefinePresenterProvider.get());
      CarsResultsRefineFragment_MembersInjector.injectMNotificationManager(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwFloatingNotificationManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
