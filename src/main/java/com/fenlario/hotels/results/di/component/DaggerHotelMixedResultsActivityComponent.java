/*
 * Builds and holds the object graph for one hotel mixed-results activity. The static builder()
 * collects the activity and an ActivitySubcomponent, the private constructor wires a set of
 * Provider objects in initialize, and inject fills the activity's fields from them. Most services
 * are fetched from the ActivitySubcomponent each time they are needed. The repository, the results
 * data layer, the map presenter and the navigation controller (the activity itself) are memoized
 * once per component and shared by the activity and every fragment it injects. Fragments and
 * dialogs reach their own nested subcomponents through a class-keyed map of builder providers,
 * handed to the activity as a dispatching injector, and those subcomponents read this component's
 * fields and its ActivitySubcomponent directly.
 */
package com.fenlario.hotels.results.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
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
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.poi.di.subcomponent.AddPoiFragmentSubComponent;
import com.fenlario.common.poi.di.subcomponent.AddPoiPresenterSubComponent;
import com.fenlario.common.poi.fragment.AddPoiFragment;
import com.fenlario.common.poi.fragment.AddPoiFragment_MembersInjector;
import com.fenlario.common.poi.presenter.AddPoiPresenter;
import com.fenlario.common.poi.presenter.AddPoiPresenter_Factory;
import com.fenlario.common.poi.presenter.AddPoiPresenter_MembersInjector;
import com.fenlario.common.poi.presenter.IAddPoiPresenter;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.hotel.results.di.component.HotelMixedResultsFragmentSubComponent;
import com.fenlario.hotel.results.fragment.HotelNewMixedResultsFragment;
import com.fenlario.hotel.results.fragment.HotelNewMixedResultsFragment_MembersInjector;
import com.fenlario.hotel.results.presenter.HotelResultsTrackingHelper;
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModelFactory;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity_MembersInjector;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelResultRepository;
import com.fenlario.hotels.results.di.subcomponent.HotelMixedResultsDataLayerSubComponent;
import com.fenlario.hotels.results.filter.di.subcomponent.HotelMixedResultsFilterFragmentSubComponent;
import com.fenlario.hotels.results.filter.di.subcomponent.HotelMixedResultsFilterPresenterSubComponent;
import com.fenlario.hotels.results.filter.fragment.HotelMixedResultsFilterFragment;
import com.fenlario.hotels.results.filter.fragment.HotelMixedResultsFilterFragment_MembersInjector;
import com.fenlario.hotels.results.filter.presenter.HotelMixedResultsFilterPresenter;
import com.fenlario.hotels.results.filter.presenter.HotelMixedResultsFilterPresenter_Factory;
import com.fenlario.hotels.results.map.di.module.HotelSearchMapModule;
import com.fenlario.hotels.results.map.di.module.HotelSearchMapModule_ProvideHotelMixedMapPresenter$hotel_results_map_releaseFactory;
import com.fenlario.hotels.results.model.HotelMixedResultsDataLayer;
import com.fenlario.hotels.results.model.HotelMixedResultsDataLayer_Factory;
import com.fenlario.hotels.results.model.HotelMixedResultsDataLayer_MembersInjector;
import com.fenlario.hotels.results.model.HotelResultRepository;
import com.fenlario.hotels.results.model.HotelResultRepository_Factory;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each instance is tied to the single activity given to its builder, so the memoized providers
 * below yield one repository, one data layer and one map presenter per activity instance. A second
 * activity built through builder() gets a separate graph with its own copies.
 */
public final class DaggerHotelMixedResultsActivityComponent implements HotelMixedResultsActivityComponent {
  /**
   * Source of nearly every app-level service. The injection methods and inner subcomponents call
   * its getters directly on each injection instead of caching the results. Most calls are wrapped
   * in Preconditions.checkNotNull, so a null return raises NullPointerException with the fixed
   * message shown.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each fragment and dialog builder provider returns a new builder on every get(), so every
   * injected fragment gets its own subcomponent. The ten providers declared here through
   * forceUpdateDialogFragmentSubComponentBuilderProvider are the values of the class-keyed map
   * built in getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
   */
  private Provider<HotelMixedResultsFragmentSubComponent.Builder>
      hotelMixedResultsFragmentSubComponentBuilderProvider;

  private Provider<AddPoiFragmentSubComponent.Builder> addPoiFragmentSubComponentBuilderProvider;

  private Provider<HotelMixedResultsFilterFragmentSubComponent.Builder>
      hotelMixedResultsFilterFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder>
      hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder>
      forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder>
      forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder>
      hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
      forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Unlike the fragment builder providers, this one is not placed in the dispatch map. It is
   * handed to the data layer factory instead, and its builders need no seeded instance.
   */
  private Provider<HotelMixedResultsDataLayerSubComponent.Builder>
      hotelMixedResultsDataLayerSubComponentBuilderProvider;

  /**
   * Wraps the activity passed to the builder. It returns that same reference for the life of this
   * component.
   */
  private Provider<HotelMixedResultsActivity> activityProvider;

  /**
   * The navigation controller binding resolves to the activity object itself, reached through a
   * raw-typed view of activityProvider. The filter fragment, the data layer factory and the map
   * presenter factory therefore all receive the activity as their controller.
   */
  private Provider<IHotelMixedResultsNavController> bindNavControllerProvider;

  private Provider<Context> getApplicationContextProvider;

  private Provider<IHwLocationManager> getHwLocationManagerProvider;

  /**
   * Unscoped factory that would build a new repository on each get(). Only its memoized wrapper,
   * bindHotelResultRepositoryProvider, is passed on, so in practice a single repository is used
   * per component.
   */
  private Provider<HotelResultRepository> hotelResultRepositoryProvider;

  private Provider<IHotelResultRepository> bindHotelResultRepositoryProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<IResultTimeoutListener> getResultTimeoutListenerImplProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IResultTimeoutScheduler> getResultTimeoutSchedulerProvider;

  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  private Provider<IHwOmnitureHelper> getHwOmnitureHelperProvider;

  private Provider<ISplunkLogger> getHwSplunkLoggerProvider;

  private Provider<IRecentSearchManager> getRecentSearchManagerProvider;

  /**
   * Unscoped factory for the data layer. Consumers never receive it directly; they get the
   * memoized wrapper in the next field.
   */
  private Provider<HotelMixedResultsDataLayer> hotelMixedResultsDataLayerProvider;

  /**
   * Memoized data layer. The activity, the results fragment, its view-model factory, the map
   * presenter and the add-point and filter presenter factories all get this one instance. For
   * example, activity injection calls get() and creates data layer D, and later calls from the
   * results fragment or the map presenter receive the same D.
   */
  private Provider<IHotelMixedResultsDataLayer> bindHotelMixedResultsDataLayerProvider;

  private Provider<IHwMapHelper> getHwMapWrapperProvider;

  private Provider<IHwCrashlytics> getHwCrashlyticsProvider;

  /**
   * Asks the ActivitySubcomponent for the availability flag on every get(). It is the one
   * app-level value in this class that is never passed through a null check.
   */
  private Provider<Boolean> isGooglePlayServiceAvailabilityProvider;

  /**
   * Memoized map presenter produced by HotelSearchMapModule from the nav controller, map helper,
   * shared data layer, tracking helper, IHwCrashlytics instance and availability flag. Both the
   * activity and the results fragment receive this single instance.
   */
  private Provider<IHotelMixedMapPresenter> provideHotelMixedMapPresenter$hotel_results_map_releaseProvider;

  /**
   * The presenter-level builder providers are assigned at the end of initialize. They are read
   * only when an add-point or filter fragment subcomponent is constructed, which happens after the
   * constructor returns, so they are always set by then.
   */
  private Provider<AddPoiPresenterSubComponent.Builder> addPoiPresenterSubComponentBuilderProvider;

  private Provider<HotelMixedResultsFilterPresenterSubComponent.Builder>
      hotelMixedResultsFilterPresenterSubComponentBuilderProvider;

  /**
   * Private, so instances come only from ActivityComponentBuilder.build(). That method has already
   * rejected a missing activity or subcomponent.
   */
  private DaggerHotelMixedResultsActivityComponent(HotelSearchMapModule hotelSearchMapModuleParam,
      ActivitySubcomponent appComponentParam,
      HotelMixedResultsActivity activityParam) {
    // Kept so the injection methods and all inner subcomponents can query app-level services on
    // demand. The adapter providers built in initialize hold their own reference to the same
    // object.
    this.activitySubcomponent = appComponentParam;
    // Runs once. Every Provider field is assigned here and never reassigned, except the
    // per-subcomponent presenter fields inside the inner classes.
    initialize(hotelSearchMapModuleParam, appComponentParam, activityParam);
  }

  /**
   * Order matters here. Each factory call copies the provider references it receives, so every
   * provider passed as an argument must already be assigned above that call. Moving the data layer
   * factory above the data layer builder provider, for example, would hand the factory a null
   * provider.
   */
  private void initialize(final HotelSearchMapModule hotelSearchMapModuleParam,
      final ActivitySubcomponent appComponentParam,
      final HotelMixedResultsActivity activityParam) {
    // A fresh builder is needed per request because a builder stores the seeded fragment. Sharing
    // one builder would let one fragment's seed be built into another's subcomponent.
    this.hotelMixedResultsFragmentSubComponentBuilderProvider = new Provider<HotelMixedResultsFragmentSubComponent.Builder>() {
      @Override
      public HotelMixedResultsFragmentSubComponent.Builder get() {
        return new HotelMixedResultsFragmentSubComponentBuilderImpl();
      }
    };
    // The remaining fragment and dialog builder providers follow the same pattern: a new builder
    // on every get(), with no state kept in the provider.
    this.addPoiFragmentSubComponentBuilderProvider = new Provider<AddPoiFragmentSubComponent.Builder>() {
      @Override
      public AddPoiFragmentSubComponent.Builder get() {
        return new AddPoiFragmentSubComponentBuilderImpl();
      }
    };
    this.hotelMixedResultsFilterFragmentSubComponentBuilderProvider = new Provider<HotelMixedResultsFilterFragmentSubComponent.Builder>() {
      @Override
      public HotelMixedResultsFilterFragmentSubComponent.Builder get() {
        return new HotelMixedResultsFilterFragmentSubComponentBuilderImpl();
      }
    };
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilderImpl();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilderImpl();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilderImpl();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilderImpl();
      }
    };
    // Must be assigned before the data layer factory call below, which receives this reference.
    this.hotelMixedResultsDataLayerSubComponentBuilderProvider = new Provider<HotelMixedResultsDataLayerSubComponent.Builder>() {
      @Override
      public HotelMixedResultsDataLayerSubComponent.Builder get() {
        return new HotelMixedResultsDataLayerSubComponentBuilderImpl();
      }
    };
    // InstanceFactory returns the same activity reference on every get(). It throws at creation if
    // the activity is null, although the builder has already excluded that.
    this.activityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck memoizes the first get() under a double-checked lock. Here it can only ever
    // return the activity, now typed as the nav controller interface.
    this.bindNavControllerProvider = DoubleCheck.provider((Provider) activityProvider);
    // The adapter providers created from here on hold the ActivitySubcomponent and call one of its
    // getters on every get(). They add no caching of their own, so a value that changes in the
    // ActivitySubcomponent is seen on the next call.
    this.getApplicationContextProvider = new ContextProvider(appComponentParam);
    this.getHwLocationManagerProvider = new LocationManagerProvider(appComponentParam);
    // The repository factory receives the context and location manager providers. Nothing is
    // constructed until get() is called on the wrapper.
    this.hotelResultRepositoryProvider = HotelResultRepository_Factory.create(getApplicationContextProvider, getHwLocationManagerProvider);
    // Wrapping in DoubleCheck yields one repository per component. The raw Provider cast lets the
    // concrete repository provider stand in as a provider of its interface.
    this.bindHotelResultRepositoryProvider = DoubleCheck.provider((Provider) hotelResultRepositoryProvider);
    this.getDeviceInfoProvider = new DeviceInfoProvider(appComponentParam);
    this.getResultTimeoutListenerImplProvider = new ResultTimeoutListenerProvider(appComponentParam);
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(appComponentParam);
    this.getResultTimeoutSchedulerProvider = new ResultTimeoutSchedulerProvider(appComponentParam);
    this.sdkCustomerProfileProvider = new CustomerProfileProvider(appComponentParam);
    this.getHwOmnitureHelperProvider = new OmnitureHelperProvider(appComponentParam);
    this.getHwSplunkLoggerProvider = new SplunkLoggerProvider(appComponentParam);
    this.getRecentSearchManagerProvider = new RecentSearchManagerProvider(appComponentParam);
    // The data layer factory receives its own subcomponent builder provider, the nav controller,
    // the memoized repository and eight service providers. Nothing is created until the first
    // get() on the memoized wrapper below.
    this.hotelMixedResultsDataLayerProvider = HotelMixedResultsDataLayer_Factory.create(hotelMixedResultsDataLayerSubComponentBuilderProvider, bindNavControllerProvider, bindHotelResultRepositoryProvider, getDeviceInfoProvider, getResultTimeoutListenerImplProvider, getDataAccessLayerProvider, getResultTimeoutSchedulerProvider, sdkCustomerProfileProvider, getHwOmnitureHelperProvider, getHwSplunkLoggerProvider, getRecentSearchManagerProvider);
    // From this point every consumer of IHotelMixedResultsDataLayer in this class goes through
    // this wrapper, which creates the data layer once and returns it thereafter.
    this.bindHotelMixedResultsDataLayerProvider = DoubleCheck.provider((Provider) hotelMixedResultsDataLayerProvider);
    this.getHwMapWrapperProvider = new MapHelperProvider(appComponentParam);
    this.getHwCrashlyticsProvider = new CrashlyticsProvider(appComponentParam);
    // Reads the availability flag anew on each get(). It is passed to the map presenter factory
    // alongside the memoized providers.
    this.isGooglePlayServiceAvailabilityProvider = new GooglePlayAvailabilityProvider(appComponentParam);
    // The map presenter is memoized in place, with no separate unscoped field. Because it takes
    // the shared data layer wrapper and the activity-backed nav controller, it works on the same
    // data layer object as the activity and the fragments.
    this.provideHotelMixedMapPresenter$hotel_results_map_releaseProvider = DoubleCheck.provider(HotelSearchMapModule_ProvideHotelMixedMapPresenter$hotel_results_map_releaseFactory.create(hotelSearchMapModuleParam, bindNavControllerProvider, getHwMapWrapperProvider, bindHotelMixedResultsDataLayerProvider, getHwOmnitureHelperProvider, getHwCrashlyticsProvider, isGooglePlayServiceAvailabilityProvider));
    // Used by the add-point presenter factory inside AddPoiFragmentSubComponentImpl. Each get()
    // returns a new builder whose build() needs no seed.
    this.addPoiPresenterSubComponentBuilderProvider = new Provider<AddPoiPresenterSubComponent.Builder>() {
      @Override
      public AddPoiPresenterSubComponent.Builder get() {
        return new AddPoiPresenterSubComponentBuilderImpl();
      }
    };
    // Passed to the filter presenter factory. The subcomponent it builds has an inject method that
    // sets nothing.
    this.hotelMixedResultsFilterPresenterSubComponentBuilderProvider = new Provider<HotelMixedResultsFilterPresenterSubComponent.Builder>() {
      @Override
      public HotelMixedResultsFilterPresenterSubComponent.Builder get() {
        return new HotelMixedResultsFilterPresenterSubComponentBuilderImpl();
      }
    };
  }

  /**
   * Fills the activity in three groups: members set through HwBaseActivity_MembersInjector, then
   * through HwFragmentActivity_MembersInjector, then the activity's own. Several services, such as
   * the tracking helper, device info, customer profile and data access layer, are set by two
   * groups with values from the same getter.
   */
  private HotelMixedResultsActivity injectHotelMixedResultsActivity(
      HotelMixedResultsActivity instance) {
    // A new dispatching injector is built for this call, carrying the ten-entry class-keyed map of
    // fragment and dialog builder providers.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Each checkNotNull throws NullPointerException with the shown message if the getter returns
    // null. Injection then stops partway, and the fields after that point stay unset.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The base group's tune tracking field comes from sdkTuneTracking, while the
    // HwFragmentActivity group below uses appHwTuneTracking. These are separate getters, and the
    // code does not require them to return the same object.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The data layer and map presenter come from the memoized providers, so every fragment
    // injected later receives these same two instances.
    HotelMixedResultsActivity_MembersInjector.injectMHotelMixedResultsDataLayer(instance, bindHotelMixedResultsDataLayerProvider.get());
    // Passed straight through without a null check, unlike the neighbouring getters.
    HotelMixedResultsActivity_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
    HotelMixedResultsActivity_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
    // If nothing has asked for the map presenter yet, this get() builds it. Building it pulls the
    // activity as nav controller and the shared data layer created just above.
    HotelMixedResultsActivity_MembersInjector.injectMMapPresenter(instance, provideHotelMixedMapPresenter$hotel_results_map_releaseProvider.get());
    HotelMixedResultsActivity_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
    HotelMixedResultsActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    HotelMixedResultsActivity_MembersInjector.injectMSecurityCodeValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getSecurityCodeValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelMixedResultsActivity_MembersInjector.injectMSplunkLogger(instance, Preconditions.checkNotNull(activitySubcomponent.getHwSplunkLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Entry point for callers. They set activity and appSubcomponent on the returned builder and
   * then call build(); omitting either makes build() throw IllegalStateException.
   */
  public static HotelMixedResultsActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Returns a new DispatchingAndroidInjector on each call. The second map, keyed by class-name
   * strings, is empty, so lookup relies only on the class-keyed map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Builds a fresh immutable map with ten entries, one per fragment or dialog class this activity
   * can inject. Lookup uses the runtime class, so a subclass of a listed type has no entry of its
   * own. For example, injecting an AddPoiFragment finds addPoiFragmentSubComponentBuilderProvider,
   * whose get() gives a new builder. That builder is seeded with the fragment and built into an
   * AddPoiFragmentSubComponentImpl, which then sets the fragment's fields.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The raw Provider casts let each typed builder provider stand in as a provider of
    // AndroidInjector.Factory. The size of ten is only a capacity hint, but putting the same class
    // key twice would make build() throw IllegalArgumentException.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(HotelNewMixedResultsFragment.class, ((Provider) hotelMixedResultsFragmentSubComponentBuilderProvider)).put(AddPoiFragment.class, ((Provider) addPoiFragmentSubComponentBuilderProvider)).put(HotelMixedResultsFilterFragment.class, ((Provider) hotelMixedResultsFilterFragmentSubComponentBuilderProvider)).put(HwDialogFragment.class, ((Provider) hwDialogFragmentSubComponentBuilderProvider)).put(HwAlertDialogFragment.class, ((Provider) hwAlertDialogFragmentSubComponentBuilderProvider)).put(EnvironmentDialog.class, ((Provider) environmentDialogSubComponentBuilderProvider)).put(ForceAPIErrorDialog.class, ((Provider) forceAPIErrorDialogSubComponentBuilderProvider)).put(ForceHTTPErrorDialog.class, ((Provider) forceHTTPErrorDialogSubComponentBuilderProvider)).put(HwPhoneDialogFragment.class, ((Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)).put(ForceUpdateDialogFragment.class, ((Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)).build();
  }

  /**
   * Public entry that fills the activity. The instance returned by the private helper is
   * discarded.
   */
  @Override
  public void inject(HotelMixedResultsActivity activity) {
    injectHotelMixedResultsActivity(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately with
   * NullPointerException, and build() rejects an input that was never set, so no component is
   * built with either one absent.
   */
  private static final class ActivityComponentBuilder implements HotelMixedResultsActivityComponent.Builder {
    private HotelMixedResultsActivity activity;

    private ActivitySubcomponent subcomponent;

    @Override
    public HotelMixedResultsActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, HotelMixedResultsActivity.class);
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      // A new HotelSearchMapModule is created for each component, so module state is never shared
      // between two activities.
      return new DaggerHotelMixedResultsActivityComponent(new HotelSearchMapModule(), subcomponent, activity);
    }

    @Override
    public ActivityComponentBuilder activity(final HotelMixedResultsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBuilder appSubcomponent(final ActivitySubcomponent subcomponent) {
      this.subcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }
  }

  /**
   * Builder for the results fragment's subcomponent. seedInstance stores a non-null fragment, and
   * build() throws IllegalStateException if none was seeded.
   */
  private final class HotelMixedResultsFragmentSubComponentBuilderImpl extends HotelMixedResultsFragmentSubComponent.Builder {
    private HotelNewMixedResultsFragment fragment;

    @Override
    public HotelMixedResultsFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HotelNewMixedResultsFragment.class);
      return new HotelMixedResultsFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HotelNewMixedResultsFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  /**
   * Keeps no state of its own. Each inject asks the outer component again, so the view-model
   * factory and its tracking helper are rebuilt on every call, while the data layer and map
   * presenter stay shared.
   */
  private final class HotelMixedResultsFragmentSubComponentImpl implements HotelMixedResultsFragmentSubComponent {
    /**
     * The seeded fragment is accepted but not stored; nothing in this subcomponent reads it.
     */
    private HotelMixedResultsFragmentSubComponentImpl(
        HotelNewMixedResultsFragment fragmentParam) {}

    /**
     * Assembles the view-model factory from the logger, the shared data layer, request metadata, a
     * new tracking helper, appHwTuneTracking, the tracking helper, the availability flag and
     * device info, in that argument order. Each of the first seven null-checked getters is called
     * once per factory built.
     */
    private HotelMixedResultsViewModelFactory createViewModelFactory(
        ) {
      return new HotelMixedResultsViewModelFactory(Preconditions.checkNotNull(activitySubcomponent.getHwSplunkLogger(), "Cannot return null from a non-@Nullable component method"), bindHotelMixedResultsDataLayerProvider.get(), Preconditions.checkNotNull(activitySubcomponent.getRequestMetadata(), "Cannot return null from a non-@Nullable component method"), createTrackingHelper(), Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"), activitySubcomponent.isGooglePlayServiceAvailability(), Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps the app-level tracking helper in a new HotelResultsTrackingHelper on each call; the
     * result is never cached.
     */
    private HotelResultsTrackingHelper createTrackingHelper() {
      return new HotelResultsTrackingHelper(Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(HotelNewMixedResultsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets the HwFragment members first and the fragment's own members second. The view-model
     * factory is created last, after the data layer and map presenter have been fetched.
     */
    private HotelNewMixedResultsFragment injectFragment(HotelNewMixedResultsFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The availability flag goes through unchecked here as well, matching the activity
      // injection.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelNewMixedResultsFragment_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(activitySubcomponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
      // Same data layer instance that the activity received, taken from the memoized wrapper.
      HotelNewMixedResultsFragment_MembersInjector.injectMDataLayer(instance, bindHotelMixedResultsDataLayerProvider.get());
      HotelNewMixedResultsFragment_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      HotelNewMixedResultsFragment_MembersInjector.injectMMapPresenter(instance, provideHotelMixedMapPresenter$hotel_results_map_releaseProvider.get());
      // Each injection creates a new view-model factory. A re-created fragment gets a fresh
      // factory but still reaches the same data layer.
      HotelNewMixedResultsFragment_MembersInjector.injectMHotelMixedResultsViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the add-point fragment's subcomponent. It follows the same seed-then-build check
   * as the other fragment builders.
   */
  private final class AddPoiFragmentSubComponentBuilderImpl extends AddPoiFragmentSubComponent.Builder {
    private AddPoiFragment fragment;

    @Override
    public AddPoiFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, AddPoiFragment.class);
      return new AddPoiFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(AddPoiFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  /**
   * Per-fragment subcomponent whose presenter is memoized inside it. Each dispatch obtains a new
   * builder and therefore a new subcomponent, so every injected AddPoiFragment gets its own
   * presenter, while all of them share the outer data layer.
   */
  private final class AddPoiFragmentSubComponentImpl implements AddPoiFragmentSubComponent {
    /**
     * Unscoped presenter factory; only the memoized interface provider below is read.
     */
    private Provider<AddPoiPresenter> presenterProvider;

    private Provider<IAddPoiPresenter> presenterInterfaceProvider;

    private AddPoiFragmentSubComponentImpl(AddPoiFragment fragmentParam) {
      initPresenter(fragmentParam);
    }

    /**
     * The fragment parameter is unused. The presenter is built from the outer add-point presenter
     * builder provider, the shared data layer wrapper and the data access layer adapter.
     */
    private void initPresenter(final AddPoiFragment fragmentParam) {
      this.presenterProvider = AddPoiPresenter_Factory.create(addPoiPresenterSubComponentBuilderProvider, bindHotelMixedResultsDataLayerProvider, getDataAccessLayerProvider);
      // Memoized so that repeated get() calls within this subcomponent return one presenter. The
      // raw cast exposes it through its interface type.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(AddPoiFragment fragment) {
      injectFragment(fragment);
    }

    private AddPoiFragment injectFragment(AddPoiFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The first get() here constructs the presenter; a later get() on this subcomponent would
      // return the same one.
      AddPoiFragment_MembersInjector.injectMPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the filter fragment's subcomponent, with the same null and missing-seed checks.
   */
  private final class HotelMixedResultsFilterFragmentSubComponentBuilderImpl extends HotelMixedResultsFilterFragmentSubComponent.Builder {
    private HotelMixedResultsFilterFragment fragment;

    @Override
    public HotelMixedResultsFilterFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HotelMixedResultsFilterFragment.class);
      return new HotelMixedResultsFilterFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HotelMixedResultsFilterFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  /**
   * Same shape as the add-point subcomponent: one memoized filter presenter per subcomponent,
   * built from the filter presenter builder provider and the shared data layer.
   */
  private final class HotelMixedResultsFilterFragmentSubComponentImpl implements HotelMixedResultsFilterFragmentSubComponent {
    private Provider<HotelMixedResultsFilterPresenter> presenterProvider;

    private Provider<IHotelMixedResultsFilterPresenter> presenterInterfaceProvider;

    private HotelMixedResultsFilterFragmentSubComponentImpl(
        HotelMixedResultsFilterFragment fragmentParam) {
      initPresenter(fragmentParam);
    }

    private void initPresenter(final HotelMixedResultsFilterFragment fragmentParam) {
      // The filter presenter factory receives only two providers, and the fragment parameter is
      // ignored.
      this.presenterProvider = HotelMixedResultsFilterPresenter_Factory.create(hotelMixedResultsFilterPresenterSubComponentBuilderProvider, bindHotelMixedResultsDataLayerProvider);
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(HotelMixedResultsFilterFragment fragment) {
      injectFragment(fragment);
    }

    private HotelMixedResultsFilterFragment injectFragment(
        HotelMixedResultsFilterFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The field is filled from getLocaleUtils, the same getter the activity uses for its locale
      // field.
      HotelMixedResultsFilterFragment_MembersInjector.injectMLocalUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      // The controller handed to the filter fragment is the activity itself, through the memoized
      // nav controller binding.
      HotelMixedResultsFilterFragment_MembersInjector.injectMController(instance, bindNavControllerProvider.get());
      HotelMixedResultsFilterFragment_MembersInjector.injectMPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  /**
   * The dialog builders all follow one shape: seed a non-null instance, then build() throws
   * IllegalStateException if nothing was seeded.
   */
  private final class HwDialogFragmentSubComponentBuilderImpl extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  /**
   * The plain dialog subcomponent sets only the tracking helper declared through
   * HwDialogFragment_MembersInjector.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {}

    @Override
    public void inject(HwDialogFragment fragment) {
      injectFragment(fragment);
    }

    private HwDialogFragment injectFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwAlertDialogFragmentSubComponentBuilderImpl extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {}

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The tracking helper is assigned twice, first through the base dialog injector and then
     * through the alert dialog's own injector. Each call fetches it from the ActivitySubcomponent
     * separately.
     */
    private HwAlertDialogFragment injectFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class EnvironmentDialogSubComponentBuilderImpl extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog _instance) {
      this.dialog = Preconditions.checkNotNull(_instance);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog fragmentParam) {}

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectFragment(dialog);
    }

    /**
     * EnvironmentDialog likewise receives the tracking helper twice, through the base dialog
     * injector and then its own.
     */
    private EnvironmentDialog injectFragment(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceAPIErrorDialogSubComponentBuilderImpl extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog _instance) {
      this.dialog = Preconditions.checkNotNull(_instance);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog fragmentParam) {}

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectFragment(dialog);
    }

    /**
     * Sets the base tracking helper and then the device info declared by the API error dialog's
     * injector.
     */
    private ForceAPIErrorDialog injectFragment(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceHTTPErrorDialogSubComponentBuilderImpl extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog _instance) {
      this.dialog = Preconditions.checkNotNull(_instance);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog fragmentParam) {}

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectFragment(dialog);
    }

    /**
     * Mirrors the API error dialog: the base tracking helper first, then its own device info.
     */
    private ForceHTTPErrorDialog injectFragment(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwPhoneDialogFragmentSubComponentBuilderImpl extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {}

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The phone dialog gets the tracking helper twice, through two different injectors.
     */
    private HwPhoneDialogFragment injectFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentBuilderImpl extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment _instance) {
      this.fragment = Preconditions.checkNotNull(_instance);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {}

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Unlike the other dialogs here, this one does not go through
     * HwDialogFragment_MembersInjector. It sets only its own tracking helper and the field filled
     * from getHwLeanplum.
     */
    private ForceUpdateDialogFragment injectFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Takes no seed, so build() always returns a new subcomponent and never fails for a missing
   * instance.
   */
  private final class HotelMixedResultsDataLayerSubComponentBuilderImpl implements HotelMixedResultsDataLayerSubComponent.Builder {
    @Override
    public HotelMixedResultsDataLayerSubComponent build() {
      return new HotelMixedResultsDataLayerSubComponentImpl();
    }
  }

  /**
   * Members injection for a data layer instance. It fills eight fields, overlapping with the
   * service providers already handed to the data layer factory.
   */
  private final class HotelMixedResultsDataLayerSubComponentImpl implements HotelMixedResultsDataLayerSubComponent {
    @Override
    public void inject(HotelMixedResultsDataLayer dataLayer) {
      injectDataLayer(dataLayer);
    }

    /**
     * Each value comes straight from the ActivitySubcomponent on this call, not from this
     * component's adapter provider fields. A null result stops injection at that field.
     */
    private HotelMixedResultsDataLayer injectDataLayer(HotelMixedResultsDataLayer instance) {
      HotelMixedResultsDataLayer_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMTimeoutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMResultTimeoutScheduler(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutScheduler(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMSplunkLogger(instance, Preconditions.checkNotNull(activitySubcomponent.getHwSplunkLogger(), "Cannot return null from a non-@Nullable component method"));
      HotelMixedResultsDataLayer_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder with no inputs; each build() returns a new add-point presenter subcomponent.
   */
  private final class AddPoiPresenterSubComponentBuilderImpl implements AddPoiPresenterSubComponent.Builder {
    @Override
    public AddPoiPresenterSubComponent build() {
      return new AddPoiPresenterSubComponentImpl();
    }
  }

  private final class AddPoiPresenterSubComponentImpl implements AddPoiPresenterSubComponent {
    private AddPoiPresenterSubComponentImpl() {}

    @Override
    public void inject(AddPoiPresenter presenter) {
      injectAddPoiPresenter(presenter);
    }

    /**
     * Sets only the data access layer on the presenter, fetched and null-checked on each call.
     */
    private AddPoiPresenter injectAddPoiPresenter(AddPoiPresenter instance) {
      AddPoiPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder with no inputs, mirroring the add-point presenter builder.
   */
  private final class HotelMixedResultsFilterPresenterSubComponentBuilderImpl implements HotelMixedResultsFilterPresenterSubComponent.Builder {
    @Override
    public HotelMixedResultsFilterPresenterSubComponent build() {
      return new HotelMixedResultsFilterPresenterSubComponentImpl();
    }
  }

  /**
   * Its inject sets no fields, so a filter presenter passed here keeps only what its factory
   * provided.
   */
  private final class HotelMixedResultsFilterPresenterSubComponentImpl implements HotelMixedResultsFilterPresenterSubComponent {
    @Override
    public void inject(HotelMixedResultsFilterPresenter presenter) {
    }
  }

  /**
   * Adapter that turns an ActivitySubcomponent getter into a Provider. get() calls the getter
   * every time and rejects a null result.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivitySubcomponent activitySubcomponent;

    ContextProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the location manager, which the repository factory consumes.
   */
  private static class LocationManagerProvider implements Provider<IHwLocationManager> {
    private final ActivitySubcomponent activitySubcomponent;

    LocationManagerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwLocationManager get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for device info, used by the data layer factory.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent activitySubcomponent;

    DeviceInfoProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDeviceInfo get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the result timeout listener, passed to the data layer factory.
   */
  private static class ResultTimeoutListenerProvider implements Provider<IResultTimeoutListener> {
    private final ActivitySubcomponent activitySubcomponent;

    ResultTimeoutListenerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IResultTimeoutListener get() {
      return Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the data access layer, read by both the data layer and add-point presenter
   * factories.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the result timeout scheduler, used only by the data layer factory.
   */
  private static class ResultTimeoutSchedulerProvider implements Provider<IResultTimeoutScheduler> {
    private final ActivitySubcomponent activitySubcomponent;

    ResultTimeoutSchedulerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IResultTimeoutScheduler get() {
      return Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the customer profile, fetched through sdkCustomerProfile on every get().
   */
  private static class CustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent activitySubcomponent;

    CustomerProfileProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ICustomerProfile get() {
      return Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the tracking helper, passed to both the data layer and map presenter factories.
   */
  private static class OmnitureHelperProvider implements Provider<IHwOmnitureHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    OmnitureHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwOmnitureHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the logger, consumed by the data layer factory.
   */
  private static class SplunkLoggerProvider implements Provider<ISplunkLogger> {
    private final ActivitySubcomponent activitySubcomponent;

    SplunkLoggerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ISplunkLogger get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwSplunkLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the recent search manager, consumed by the data layer factory.
   */
  private static class RecentSearchManagerProvider implements Provider<IRecentSearchManager> {
    private final ActivitySubcomponent activitySubcomponent;

    RecentSearchManagerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IRecentSearchManager get() {
      return Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the map helper. Its getter is named getHwMapWrapper even though the type is
   * IHwMapHelper.
   */
  private static class MapHelperProvider implements Provider<IHwMapHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    MapHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwMapHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwMapWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the IHwCrashlytics instance, consumed by the map presenter factory.
   */
  private static class CrashlyticsProvider implements Provider<IHwCrashlytics> {
    private final ActivitySubcomponent activitySubcomponent;

    CrashlyticsProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwCrashlytics get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only adapter without a null check. It returns the getter's value as a Boolean on each
   * call, with no caching.
   */
  private static class GooglePlayAvailabilityProvider implements Provider<Boolean> {
    private final ActivitySubcomponent activitySubcomponent;

    GooglePlayAvailabilityProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public Boolean get() {
      return activitySubcomponent.isGooglePlayServiceAvailability();
    }
  }
}
