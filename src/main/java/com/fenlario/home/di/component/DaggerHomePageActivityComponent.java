/*
 * Wires a HomePageActivity, and the fragments and dialogs it hosts, to their dependencies using
 * Dagger's runtime classes. A Builder collects the activity and an ActivitySubcomponent, and the
 * private constructor builds the whole provider graph once in initialize. inject then writes
 * values into the activity's fields through members injectors. Most values come straight from the
 * ActivitySubcomponent; the VM factory and navigator come from DoubleCheck providers that are
 * memoized per component. Fragments are reached through a DispatchingAndroidInjector whose map
 * pairs each fragment class with a provider of a subcomponent builder. Each builder takes the
 * fragment as its seed, and the subcomponent it builds injects that fragment using the outer
 * component's state.
 */
package com.fenlario.home.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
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
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.activity.HomePageActivity_MembersInjector;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.di.module.HomePageActivityModule;
import com.fenlario.home.di.module.HomePageActivityModule_ProvideHomePageNavigatorFactory;
import com.fenlario.home.di.module.HomePageActivityModule_ProvideHomePageTrackingHelperFactory;
import com.fenlario.home.di.module.HomePageActivityModule_ProvideHomePageVMFactoryFactory;
import com.fenlario.home.di.subcomponent.HomePageFragmentSubComponent;
import com.fenlario.home.fragment.HomePageFragment;
import com.fenlario.home.fragment.HomePageFragment_MembersInjector;
import com.fenlario.home.helper.HomePageTrackingHelper;
import com.fenlario.home.helper.HomePageTrackingHelper_Factory;
import com.fenlario.home.helper.IHomePageTrackingHelper;
import com.fenlario.home.viewmodels.IHomePageVMFactory;
import com.fenlario.repository.IRepositoryHotelDeals;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * One instance serves one HomePageActivity. Create it only through builder(), because the
 * constructor is private and needs both inputs the Builder checks.
 */
public final class DaggerHomePageActivityComponent implements HomePageActivityComponent {
  /**
   * This is the parent source of nearly every dependency. The inject methods call its getters
   * again on every injection rather than caching the results, so what a field receives is whatever
   * the getter returns at that moment.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each of these eight builder providers returns a new builder on every get, so two fragments
   * injected one after the other never share a seed. They are only read through the map built in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
   */
  private Provider<HomePageFragmentSubComponent.Builder> homePageFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * The get-prefixed providers delegate to ActivitySubcomponent getters and do no caching of their
   * own. They exist so the module factories below can take Provider arguments.
   */
  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IRepositoryHotelDeals> getRepositoryAccessProvider;

  private Provider<IRecentSearchManager> getRecentSearchManagerProvider;

  private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

  private Provider<IHwOmnitureHelper> getHwOmnitureHelperProvider;

  /**
   * This is an unscoped factory for the concrete helper. It is consumed only by the DoubleCheck
   * wrapper below, which asks it for a value at most once.
   */
  private Provider<HomePageTrackingHelper> homePageTrackingHelperProvider;

  /**
   * Memoized tracking helper. It is used only as an input to the VM factory and is never injected
   * into a field directly.
   */
  private Provider<IHomePageTrackingHelper> provideHomePageTrackingHelperProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<IHwLocationManager> getHwLocationManagerProvider;

  /**
   * Memoized VM factory. The activity and every HomePageFragment injected by this component
   * receive the same instance from it.
   */
  private Provider<IHomePageVMFactory> provideHomePageVMFactoryProvider;

  /**
   * Wraps the fixed activity passed to the Builder, so the navigator factory can take it as a
   * Provider like its other inputs.
   */
  private Provider<HomePageActivity> activityProvider;

  private Provider<IHwBaseActivityHelper> sdkHwBaseActivityHelperProvider;

  private Provider<IHwDeepLinkingHelper> getHwDeepLinkingHelperProvider;

  private Provider<IHwLeanplum> getHwLeanplumProvider;

  /**
   * Memoized navigator. The activity and HomePageFragment share it in the same way they share the
   * VM factory.
   */
  private Provider<IHomePageNavigator> provideHomePageNavigatorProvider;

  /**
   * Only Builder.build calls this constructor, and only after it has checked that both the
   * activity and the subcomponent are non-null.
   */
  private DaggerHomePageActivityComponent(
      HomePageActivityModule homePageActivityModuleParam,
      ActivitySubcomponent activitySubcomponentParam,
      HomePageActivity activityParam) {
    // This field must be set here because the inner subcomponent classes and
    // injectHomePageActivity read it later. initialize itself works from the parameter.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(homePageActivityModuleParam, activitySubcomponentParam, activityParam);
  }

  /**
   * Assigns every provider in dependency order. A provider passed to a create call is captured
   * with its current field value, so a provider used before its own assignment would be captured
   * as null and fail later on get. For example, the Omniture provider must exist before the
   * tracking-helper factory, that factory must exist before its DoubleCheck, and the DoubleCheck
   * must exist before the VM factory. Nothing is resolved here; values are built lazily on the
   * first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final HomePageActivityModule homePageActivityModuleParam,
      final ActivitySubcomponent activitySubcomponentParam,
      final HomePageActivity activityParam) {
    // This anonymous class is an inner class, so the builders it returns, and the subcomponents
    // they build, can read the outer component's activitySubcomponent and memoized providers.
    this.homePageFragmentSubComponentBuilderProvider =
        new Provider<HomePageFragmentSubComponent.Builder>() {
          @Override
          public HomePageFragmentSubComponent.Builder get() {
            return new HomePageFragmentSubComponentBuilder();
          }
        };
    this.hwDialogFragmentSubComponentBuilderProvider =
        new Provider<HwDialogFragmentSubComponent.Builder>() {
          @Override
          public HwDialogFragmentSubComponent.Builder get() {
            return new HwDialogFragmentSubComponentBuilder();
          }
        };
    this.hwAlertDialogFragmentSubComponentBuilderProvider =
        new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
          @Override
          public HwAlertDialogFragmentSubComponent.Builder get() {
            return new HwAlertDialogFragmentSubComponentBuilder();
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
            return new ForceAPIErrorDialogSubComponentBuilder();
          }
        };
    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
          @Override
          public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new ForceHTTPErrorDialogSubComponentBuilder();
          }
        };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider =
        new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
          @Override
          public HwPhoneDialogFragmentSubComponent.Builder get() {
            return new HwPhoneDialogFragmentSubComponentBuilder();
          }
        };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider =
        new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
          @Override
          public ForceUpdateDialogFragmentSubComponent.Builder get() {
            return new ForceUpdateDialogFragmentSubComponentBuilder();
          }
        };
    // Each wrapper keeps only the subcomponent reference. Its get calls the matching getter and
    // throws if that getter returns null.
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
    this.getRepositoryAccessProvider = new RepositoryAccessProvider(activitySubcomponentParam);
    this.getRecentSearchManagerProvider = new RecentSearchManagerProvider(activitySubcomponentParam);
    this.getHomePageInMemoryStorageProvider = new HomePageInMemoryStorageProvider(activitySubcomponentParam);
    this.getHwOmnitureHelperProvider = new HwOmnitureHelperProvider(activitySubcomponentParam);
    // The concrete tracking helper's factory takes the Omniture helper provider as its only
    // dependency.
    this.homePageTrackingHelperProvider =
        HomePageTrackingHelper_Factory.create(getHwOmnitureHelperProvider);
    // DoubleCheck.provider makes the first get run the module method and returns that same object
    // on every later get.
    this.provideHomePageTrackingHelperProvider =
        DoubleCheck.provider(
            HomePageActivityModule_ProvideHomePageTrackingHelperFactory.create(
                homePageActivityModuleParam, homePageTrackingHelperProvider));
    this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    this.getHwLocationManagerProvider = new HwLocationManagerProvider(activitySubcomponentParam);
    // The VM factory is built from seven providers plus the module. Six of them read the
    // subcomponent; the seventh is the memoized tracking helper. On the first get each of these
    // providers is queried, so a null from any of those subcomponent getters throws there.
    this.provideHomePageVMFactoryProvider =
        DoubleCheck.provider(
            HomePageActivityModule_ProvideHomePageVMFactoryFactory.create(
                homePageActivityModuleParam,
                getDataAccessLayerProvider,
                getRepositoryAccessProvider,
                getRecentSearchManagerProvider,
                getHomePageInMemoryStorageProvider,
                provideHomePageTrackingHelperProvider,
                getDeviceInfoProvider,
                getHwLocationManagerProvider));
    // The navigator factory receives the activity itself, not a copy. The Builder has already
    // guaranteed that the activity is non-null.
    this.activityProvider = InstanceFactory.create(activityParam);
    // The activity helper comes from the subcomponent's sdkHwBaseActivityHelper getter, the same
    // getter injectHomePageActivity uses for its activity helper field.
    this.sdkHwBaseActivityHelperProvider = new HwBaseActivityHelperProvider(activitySubcomponentParam);
    this.getHwDeepLinkingHelperProvider = new HwDeepLinkingHelperProvider(activitySubcomponentParam);
    this.getHwLeanplumProvider = new HwLeanplumProvider(activitySubcomponentParam);
    // The navigator is built from the activity plus three subcomponent-backed providers: activity
    // helper, deep-linking helper and Leanplum. It is built on the first get, during activity
    // injection, and cached after that.
    this.provideHomePageNavigatorProvider =
        DoubleCheck.provider(
            HomePageActivityModule_ProvideHomePageNavigatorFactory.create(
                homePageActivityModuleParam,
                activityProvider,
                sdkHwBaseActivityHelperProvider,
                getHwDeepLinkingHelperProvider,
                getHwLeanplumProvider));
  }

  /**
   * This is the public entry point. It drops the instance returned by the private helper.
   */
  @Override
  public void inject(HomePageActivity activity) {
    injectHomePageActivity(activity);
  }

  /**
   * Fills fields in three groups, in order: the HwBaseActivity injector, then the
   * HwFragmentActivity injector, then the HomePageActivity injector. Several getters, such as
   * getHwOmnitureHelper and getDeviceInfo, are called once for each group that takes them. If any
   * checked getter returns null, a NullPointerException stops injection at that point and the
   * fields already written stay set.
   */
  private HomePageActivity injectHomePageActivity(HomePageActivity instance) {
    // Each call builds a new DispatchingAndroidInjector over the same eight-entry map. That is how
    // fragments this activity hosts later reach their subcomponents.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Preconditions.checkNotNull throws NullPointerException with this message when the getter
    // returns null. The same guard wraps every subcomponent value below except the Google Play
    // services flag given to fragments.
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
    // The customer profile comes from sdkCustomerProfile, the same getter the HwFragmentActivity
    // group and HomePageFragment use.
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
    HwBaseActivity_MembersInjector.injectMActivityHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.sdkHwBaseActivityHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // This injector's tune tracking comes from sdkTuneTracking. The HwFragmentActivity injector
    // further down takes its value from appHwTuneTracking instead.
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
    // The HwFragmentActivity group repeats most of the HwBaseActivity values. Each value is
    // fetched again from the subcomponent rather than reused from the calls above.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // This group uses appHwTuneTracking, a different getter from the sdkTuneTracking used by the
    // HwBaseActivity injector.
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
    // From here the HomePageActivity injector sets the activity's own fields. Two of them come
    // from local providers rather than from the subcomponent.
    HomePageActivity_MembersInjector.injectMSplunkLogger(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwSplunkLogger(),
            "Cannot return null from a non-@Nullable component method"));
    HomePageActivity_MembersInjector.injectMHwLocationManager(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwLocationManager(),
            "Cannot return null from a non-@Nullable component method"));
    HomePageActivity_MembersInjector.injectMHomePageInMemoryStorage(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHomePageInMemoryStorage(),
            "Cannot return null from a non-@Nullable component method"));
    HomePageActivity_MembersInjector.injectMDeepLinkingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwDeepLinkingHelper(),
            "Cannot return null from a non-@Nullable component method"));
    HomePageActivity_MembersInjector.injectMNotificationHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getNotificationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get on the memoized provider builds the VM factory, which pulls its seven inputs
    // at that moment. Later HomePageFragment injections get this same object. No null check is
    // applied to this value here.
    HomePageActivity_MembersInjector.injectMVMFactory(instance, provideHomePageVMFactoryProvider.get());
    HomePageActivity_MembersInjector.injectMTealiumHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getTealiumHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The navigator is also resolved on its first get and then shared with HomePageFragment. Like
    // the VM factory, it passes through without a null check.
    HomePageActivity_MembersInjector.injectMHomePageNavigator(instance, provideHomePageNavigatorProvider.get());
    return instance;
  }

  /**
   * Callers must call both appSubcomponent and activity before build, in either order; otherwise
   * build throws.
   */
  public static HomePageActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The first map keys injectors by class. The second, string-keyed map is empty, so only the
   * eight classes in the class map can be injected through this injector.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * The map holds exactly eight entries, and the expected size of 8 matches that. The raw Provider
   * casts let each specifically typed builder provider be stored under the map's wildcard value
   * type. A fragment class that is not one of these keys finds no injector here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(HomePageFragment.class, ((Provider) homePageFragmentSubComponentBuilderProvider)).put(HwDialogFragment.class, ((Provider) hwDialogFragmentSubComponentBuilderProvider)).put(HwAlertDialogFragment.class, ((Provider) hwAlertDialogFragmentSubComponentBuilderProvider)).put(EnvironmentDialog.class, ((Provider) environmentDialogSubComponentBuilderProvider)).put(ForceAPIErrorDialog.class, ((Provider) forceAPIErrorDialogSubComponentBuilderProvider)).put(ForceHTTPErrorDialog.class, ((Provider) forceHTTPErrorDialogSubComponentBuilderProvider)).put(HwPhoneDialogFragment.class, ((Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)).put(ForceUpdateDialogFragment.class, ((Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)).build();
  }

  /**
   * Static, so it holds no component. Both fields stay null until their setters are called.
   */
  private static final class Builder implements HomePageActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private HomePageActivity activity;

    @Override
    public HomePageActivityComponent build() {
      // Each check throws IllegalStateException naming the missing type. The activity is checked
      // first, so if both inputs are missing the error names HomePageActivity.
      Preconditions.checkBuilderRequirement(activity, HomePageActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      // A new HomePageActivityModule is created for each built component, so module state is never
      // shared between two activities' components.
      return new DaggerHomePageActivityComponent(new HomePageActivityModule(), activitySubcomponent, activity);
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
      // A null argument is rejected immediately, before build is reached. Calling the setter again
      // replaces the earlier subcomponent.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponent);
      return this;
    }

    @Override
    public Builder activity(HomePageActivity activity) {
      // Same rule as appSubcomponent: null throws at once, and a later call overwrites the earlier
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * seedInstance must run before build, or build throws IllegalStateException naming
   * HomePageFragment. The same pattern holds for the seven dialog builders below.
   */
  private final class HomePageFragmentSubComponentBuilder extends HomePageFragmentSubComponent.Builder {
    private HomePageFragment seedInstance;

    @Override
    public HomePageFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomePageFragment.class);
      // The seed is handed to the subcomponent's constructor, which ignores it. The fragment to
      // fill is passed again to inject.
      return new HomePageFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HomePageFragment instance) {
      // Rejects a null fragment immediately, so build's requirement check can only fail when
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seedInstance;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seedInstance;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seedInstance;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seedInstance;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seedInstance;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seedInstance;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own. Every value it injects is read from the outer component's
   * subcomponent field or its memoized providers.
   */
  private final class HomePageFragmentSubComponentImpl implements HomePageFragmentSubComponent {
    private HomePageFragmentSubComponentImpl(HomePageFragment fragment) {
    }

    @Override
    public void inject(HomePageFragment fragment) {
      injectHomePageFragment(fragment);
    }

    /**
     * Sets the HwFragment fields first and the HomePageFragment fields after. Each checked getter
     * that returns null throws and leaves the fragment partly filled.
     */
    private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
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
      // The Google Play services value is passed on exactly as the subcomponent returns it, with
      // no null check.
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
      HomePageFragment_MembersInjector.injectMSplunkLogger(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwSplunkLogger(),
              "Cannot return null from a non-@Nullable component method"));
      // This is the same VM factory instance the activity received, because both reads go through
      // one DoubleCheck on this component.
      HomePageFragment_MembersInjector.injectMSharedVMFactory(instance, provideHomePageVMFactoryProvider.get());
      // The navigator is likewise shared with the activity. That navigator was built around the
      // activity instance given to the Builder.
      HomePageFragment_MembersInjector.injectMHomePageNavigator(instance, provideHomePageNavigatorProvider.get());
      HomePageFragment_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      // The fragment receives two image loaders from different getters: getHwImageLoader for this
      // field and getImageLoader for the Coil field below.
      HomePageFragment_MembersInjector.injectMImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      // Three separate validators are injected, one per search type, each from its own getter.
      HomePageFragment_MembersInjector.injectMHotelSearchValidator(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHotelSearchModelValidator(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMCarSearchValidator(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getCarsSearchModelValidator(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMFlightSearchModelValidator(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getFlightSearchModelValidator(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMUsherHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getUsherHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMHomePageInMemoryStorage(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHomePageInMemoryStorage(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMRecentSearchManager(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getRecentSearchManager(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMNotificationManager(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwFloatingNotificationManager(),
              "Cannot return null from a non-@Nullable component method"));
      HomePageFragment_MembersInjector.injectMCoilImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * The plain dialog fragment needs only the tracking helper.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      // Two injectors each receive a tracking helper, and each one comes from its own call to
      // getHwOmnitureHelper.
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

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      // As with the alert dialog, the HwDialogFragment field is set first, then the
      // EnvironmentDialog field.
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

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * Besides the HwDialogFragment tracking helper, this dialog receives device info through its
     * own injector.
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

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * This dialog is injected the same way as the API error dialog: the tracking helper, then
     * device info.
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

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * Two tracking-helper writes happen here, each from its own getter call, in the same order as
     * the alert dialog.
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

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Unlike the other dialogs, no HwDialogFragment injector call is made here. Only the two
     * fields of this dialog's own injector are set.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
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
   * These provider classes are static, so they keep only the subcomponent and not the outer
   * component. Each get asks the subcomponent again and caches nothing.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      IDataAccessLayer provided = activitySubcomponent.getDataAccessLayer();
      // Turns a null from the getter into a NullPointerException carrying this message. The other
      // provider classes below follow the same pattern.
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider backs the IRepositoryHotelDeals input of the VM factory, read through the
   * getRepositoryAccess getter.
   */
  private static class RepositoryAccessProvider implements Provider<IRepositoryHotelDeals> {
    private final ActivitySubcomponent activitySubcomponent;

    RepositoryAccessProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IRepositoryHotelDeals get() {
      IRepositoryHotelDeals provided = activitySubcomponent.getRepositoryAccess();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the recent search manager to the VM factory. HomePageFragment reads the same getter
   * directly.
   */
  private static class RecentSearchManagerProvider implements Provider<IRecentSearchManager> {
    private final ActivitySubcomponent activitySubcomponent;

    RecentSearchManagerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IRecentSearchManager get() {
      IRecentSearchManager provided = activitySubcomponent.getRecentSearchManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the in-memory storage to the VM factory. The activity and the fragment read the same
   * getter directly.
   */
  private static class HomePageInMemoryStorageProvider implements Provider<IHomePageInMemoryStorage> {
    private final ActivitySubcomponent activitySubcomponent;

    HomePageInMemoryStorageProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHomePageInMemoryStorage get() {
      IHomePageInMemoryStorage provided = activitySubcomponent.getHomePageInMemoryStorage();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the only input to the concrete tracking helper's factory.
   */
  private static class HwOmnitureHelperProvider implements Provider<IHwOmnitureHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwOmnitureHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwOmnitureHelper get() {
      IHwOmnitureHelper provided = activitySubcomponent.getHwOmnitureHelper();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies device info to the VM factory.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent activitySubcomponent;

    DeviceInfoProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDeviceInfo get() {
      IDeviceInfo provided = activitySubcomponent.getDeviceInfo();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the location manager to the VM factory. The activity reads the same getter directly.
   */
  private static class HwLocationManagerProvider implements Provider<IHwLocationManager> {
    private final ActivitySubcomponent activitySubcomponent;

    HwLocationManagerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwLocationManager get() {
      IHwLocationManager provided = activitySubcomponent.getHwLocationManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads sdkHwBaseActivityHelper and is used only for the navigator.
   */
  private static class HwBaseActivityHelperProvider implements Provider<IHwBaseActivityHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwBaseActivityHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwBaseActivityHelper get() {
      IHwBaseActivityHelper provided = activitySubcomponent.sdkHwBaseActivityHelper();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the deep-linking helper to the navigator factory.
   */
  private static class HwDeepLinkingHelperProvider implements Provider<IHwDeepLinkingHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwDeepLinkingHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwDeepLinkingHelper get() {
      IHwDeepLinkingHelper provided = activitySubcomponent.getHwDeepLinkingHelper();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Leanplum helper to the navigator factory.
   */
  private static class HwLeanplumProvider implements Provider<IHwLeanplum> {
    private final ActivitySubcomponent activitySubcomponent;

    HwLeanplumProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwLeanplum get() {
      IHwLeanplum provided = activitySubcomponent.getHwLeanplum();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
