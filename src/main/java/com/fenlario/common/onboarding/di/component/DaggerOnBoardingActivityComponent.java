/*
 * Wires the onboarding activity and the fragments, dialogs and presenters it hosts, using Dagger's
 * runtime helpers and dagger.android injectors. A caller builds the component from an
 * ActivitySubcomponent and the OnBoardingActivity, then calls inject on the activity. That call
 * fills the activity's fields and gives it a fragment injector keyed by fragment class. When a
 * fragment is later injected, that injector picks the matching builder, seeds it with the fragment
 * and builds a subcomponent for that one injection, which fills the fragment's fields and creates
 * its presenter. Presenters other than the star-rating one use the activity as their navigation
 * controller, and every other object comes from fresh ActivitySubcomponent calls.
 */
package com.fenlario.common.onboarding.di.component;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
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
import com.fenlario.common.onboarding.activity.OnBoardingActivity;
import com.fenlario.common.onboarding.activity.OnBoardingActivity_MembersInjector;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingHomeTownFragmentSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingHotelStarRatingPresenterSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingPersonalizeExperienceFragmentSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingPersonalizeExperiencePresenterSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingStarRatingFragmentSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingVerticalSelectionFragmentSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingVerticalSelectionPresenterSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingWelcomeFragmentSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingWelcomePresenterSubComponent;
import com.fenlario.common.onboarding.di.subcomponent.OnboardingHomeTownPresenterSubComponent;
import com.fenlario.common.onboarding.fragment.OnBoardingHomeTownFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingHomeTownFragment_MembersInjector;
import com.fenlario.common.onboarding.fragment.OnBoardingPersonalizeExperienceFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingPersonalizeExperienceFragment_MembersInjector;
import com.fenlario.common.onboarding.fragment.OnBoardingStarRatingFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingStarRatingFragment_MembersInjector;
import com.fenlario.common.onboarding.fragment.OnBoardingVerticalSelectionFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingVerticalSelectionFragment_MembersInjector;
import com.fenlario.common.onboarding.fragment.OnBoardingWelcomeFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingWelcomeFragment_MembersInjector;
import com.fenlario.common.onboarding.presenter.IOnBoardingHotelStarRatingPresenter;
import com.fenlario.common.onboarding.presenter.IOnBoardingPersonalizeExperiencePresenter;
import com.fenlario.common.onboarding.presenter.IOnboardingHomeTownPresenter;
import com.fenlario.common.onboarding.presenter.IOnboardingVerticalSelectionPresenter;
import com.fenlario.common.onboarding.presenter.IOnboardingWelcomePresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingHotelStarRatingPresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingHotelStarRatingPresenter_Factory;
import com.fenlario.common.onboarding.presenter.OnBoardingHotelStarRatingPresenter_MembersInjector;
import com.fenlario.common.onboarding.presenter.OnBoardingPersonalizeExperiencePresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingPersonalizeExperiencePresenter_Factory;
import com.fenlario.common.onboarding.presenter.OnBoardingPersonalizeExperiencePresenter_MembersInjector;
import com.fenlario.common.onboarding.presenter.OnBoardingVerticalSelectionPresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingVerticalSelectionPresenter_Factory;
import com.fenlario.common.onboarding.presenter.OnBoardingVerticalSelectionPresenter_MembersInjector;
import com.fenlario.common.onboarding.presenter.OnBoardingWelcomePresenter;
import com.fenlario.common.onboarding.presenter.OnBoardingWelcomePresenter_Factory;
import com.fenlario.common.onboarding.presenter.OnBoardingWelcomePresenter_MembersInjector;
import com.fenlario.common.onboarding.presenter.OnboardingHomeTownPresenter;
import com.fenlario.common.onboarding.presenter.OnboardingHomeTownPresenter_Factory;
import com.fenlario.common.onboarding.presenter.OnboardingHomeTownPresenter_MembersInjector;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.onboarding.IOnBoardingNavController;
import com.fenlario.onboarding.IOnBoardingPersonalizeExperienceView;
import com.fenlario.onboarding.IOnboardingWelcomeView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements OnBoardingActivityComponent for one activity object, captured by the builder and
 * reused as the navigator for the presenters built through it. The inner non-static builder and
 * subcomponent classes read this instance's provider fields when they are constructed. They
 * therefore rely on initialize having finished in the constructor, which holds because nothing can
 * obtain a builder from the outer providers before then.
 */
public final class DaggerOnBoardingActivityComponent implements OnBoardingActivityComponent {
  /**
   * Wraps the builder's activity in a provider that returns that same object on every get(). It is
   * the only source for bindOnBoardingNavigatorProvider.
   */
  private Provider<OnBoardingActivity> activityProvider;

  /**
   * Supplies IOnBoardingNavController by handing out the activity itself through a raw Provider
   * cast, so all presenters that take a navigator share the one activity. The activity class must
   * implement IOnBoardingNavController, because the value is passed into parameters of that type
   * and the cast is checked there at run time.
   */
  private Provider<IOnBoardingNavController> bindOnBoardingNavigatorProvider;

  /**
   * Unscoped bridge to the ActivitySubcomponent's data access layer. Each get() asks the
   * subcomponent again and nothing is cached here, so whether callers share one instance depends
   * only on the subcomponent. It is passed to the hometown, star-rating and vertical-selection
   * presenter factories.
   */
  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  /**
   * Same per-call bridge for device info, handed to the same three presenter factories as the data
   * access layer bridge.
   */
  private Provider<IDeviceInfo> getDeviceInfoProvider;

  /**
   * Customer profile bridge. The welcome presenter factory is the only one that receives it.
   */
  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  /**
   * Home page storage bridge. Like the customer profile bridge, only the welcome presenter factory
   * receives it.
   */
  private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

  /**
   * Providers of fragment subcomponent builders. Each get() returns a fresh builder, so every
   * fragment injection gets its own subcomponent and its own presenter. These five and the seven
   * dialog providers below are the twelve values of the fragment injector map.
   */
  private Provider<OnBoardingHomeTownFragmentSubComponent.Builder> onBoardingHomeTownFragmentSubComponentBuilderProvider;

  private Provider<OnBoardingPersonalizeExperienceFragmentSubComponent.Builder> onBoardingPersonalizeExperienceFragmentSubComponentBuilderProvider;

  private Provider<OnBoardingStarRatingFragmentSubComponent.Builder> onBoardingStarRatingFragmentSubComponentBuilderProvider;

  private Provider<OnBoardingVerticalSelectionFragmentSubComponent.Builder> onBoardingVerticalSelectionFragmentSubComponentBuilderProvider;

  private Provider<OnBoardingWelcomeFragmentSubComponent.Builder> onBoardingWelcomeFragmentSubComponentBuilderProvider;

  /**
   * Builder providers for the shared dialog fragments. Their subcomponents only set tracking,
   * device info or Leanplum fields and create no presenter.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Builder providers for presenter subcomponents. They are not in the fragment map; instead they
   * are passed as the first argument to the matching presenter factory. That pairs each presenter
   * type with a subcomponent whose inject fills that presenter's fields.
   */
  private Provider<OnboardingHomeTownPresenterSubComponent.Builder> onboardingHomeTownPresenterSubComponentBuilderProvider;

  private Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder> onBoardingPersonalizeExperiencePresenterSubComponentBuilderProvider;

  private Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder> onBoardingHotelStarRatingPresenterSubComponentBuilderProvider;

  private Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder> onBoardingVerticalSelectionPresenterSubComponentBuilderProvider;

  private Provider<OnBoardingWelcomePresenterSubComponent.Builder> onBoardingWelcomePresenterSubComponentBuilderProvider;

  /**
   * Kept because the inner classes call its accessors at injection time rather than copying
   * results during setup. Every dependency other than the activity and fragments is fetched
   * through it, so each injection sees what it returns at that moment.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Private so instances come only from OnBoardingActivityComponentBuilder.build, which has
   * already checked that both arguments are non-null. The field is assigned before initialize so
   * the inner classes created later can reach the subcomponent.
   */
  private DaggerOnBoardingActivityComponent(ActivitySubcomponent activitySubcomponentParam, OnBoardingActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Returns a new, empty builder on each call. Both activity and appSubcomponent must be set
   * before build, or build throws.
   */
  public static OnBoardingActivityComponent.Builder builder() {
    return new OnBoardingActivityComponentBuilder();
  }

  /**
   * Rebuilt on every call, mapping each of the twelve injectable fragment and dialog classes to
   * the provider of its subcomponent builder. The raw Provider casts are needed because Java
   * generics are invariant: a Provider of a specific Builder type is not a Provider of
   * AndroidInjector.Factory, even though each builder is such a factory.
   * ImmutableMap.Builder.build throws IllegalArgumentException on a repeated key, so adding a
   * fragment type means one new put with a distinct class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().put(OnBoardingHomeTownFragment.class, (Provider) onBoardingHomeTownFragmentSubComponentBuilderProvider).put(OnBoardingPersonalizeExperienceFragment.class, (Provider) onBoardingPersonalizeExperienceFragmentSubComponentBuilderProvider).put(OnBoardingStarRatingFragment.class, (Provider) onBoardingStarRatingFragmentSubComponentBuilderProvider).put(OnBoardingVerticalSelectionFragment.class, (Provider) onBoardingVerticalSelectionFragmentSubComponentBuilderProvider).put(OnBoardingWelcomeFragment.class, (Provider) onBoardingWelcomeFragmentSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Creates a dispatching injector from the class-keyed map and an empty string-keyed map. Lookups
   * use the fragment's exact runtime class, so a type missing from the map cannot be injected
   * through it. For example, an OnBoardingWelcomeFragment resolves to
   * onBoardingWelcomeFragmentSubComponentBuilderProvider, whose get() gives a
   * WelcomeFragmentSubComponentBuilder. Seeding and building that gives a
   * WelcomeFragmentSubComponentImpl, whose inject sets eight HwFragment fields and then the
   * presenter.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Creates all providers before any injection can happen. The anonymous builder providers only
   * build inner classes when called, and those read the navigator and bridge providers at that
   * later time. That is why the navigator and bridge providers can be assigned at the end of this
   * method without breaking anything.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final OnBoardingActivity activityParam) {
    // Each anonymous provider returns a new inner builder that holds no fragment until
    // seedInstance is called. A builder is therefore not shared between two injections made
    // through the dispatching injector.
    onBoardingHomeTownFragmentSubComponentBuilderProvider = new Provider<OnBoardingHomeTownFragmentSubComponent.Builder>() {
      @Override
      public OnBoardingHomeTownFragmentSubComponent.Builder get() {
        return new HomeTownFragmentSubComponentBuilder();
      }
    };
    onBoardingPersonalizeExperienceFragmentSubComponentBuilderProvider = new Provider<OnBoardingPersonalizeExperienceFragmentSubComponent.Builder>() {
      @Override
      public OnBoardingPersonalizeExperienceFragmentSubComponent.Builder get() {
        return new PersonalizeExperienceFragmentSubComponentBuilder();
      }
    };
    onBoardingStarRatingFragmentSubComponentBuilderProvider = new Provider<OnBoardingStarRatingFragmentSubComponent.Builder>() {
      @Override
      public OnBoardingStarRatingFragmentSubComponent.Builder get() {
        return new StarRatingFragmentSubComponentBuilder();
      }
    };
    onBoardingVerticalSelectionFragmentSubComponentBuilderProvider = new Provider<OnBoardingVerticalSelectionFragmentSubComponent.Builder>() {
      @Override
      public OnBoardingVerticalSelectionFragmentSubComponent.Builder get() {
        return new VerticalSelectionFragmentSubComponentBuilder();
      }
    };
    onBoardingWelcomeFragmentSubComponentBuilderProvider = new Provider<OnBoardingWelcomeFragmentSubComponent.Builder>() {
      @Override
      public OnBoardingWelcomeFragmentSubComponent.Builder get() {
        return new WelcomeFragmentSubComponentBuilder();
      }
    };
    // Dialog builders follow the same one-builder-per-get pattern. The dialog subcomponents they
    // build keep no providers of their own and read everything from the ActivitySubcomponent when
    // inject runs.
    hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilder();
      }
    };
    hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilder();
      }
    };
    environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilder();
      }
    };
    forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilder();
      }
    };
    forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilder();
      }
    };
    hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilder();
      }
    };
    forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilder();
      }
    };
    // Presenter subcomponent builders need no seed instance. Their build returns an implementation
    // whose inject works on whichever presenter object is passed in.
    onboardingHomeTownPresenterSubComponentBuilderProvider = new Provider<OnboardingHomeTownPresenterSubComponent.Builder>() {
      @Override
      public OnboardingHomeTownPresenterSubComponent.Builder get() {
        return new HomeTownPresenterSubComponentBuilder();
      }
    };
    onBoardingPersonalizeExperiencePresenterSubComponentBuilderProvider = new Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder>() {
      @Override
      public OnBoardingPersonalizeExperiencePresenterSubComponent.Builder get() {
        return new PersonalizeExperiencePresenterSubComponentBuilder();
      }
    };
    onBoardingHotelStarRatingPresenterSubComponentBuilderProvider = new Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder>() {
      @Override
      public OnBoardingHotelStarRatingPresenterSubComponent.Builder get() {
        return new HotelStarRatingPresenterSubComponentBuilder();
      }
    };
    onBoardingVerticalSelectionPresenterSubComponentBuilderProvider = new Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder>() {
      @Override
      public OnBoardingVerticalSelectionPresenterSubComponent.Builder get() {
        return new VerticalSelectionPresenterSubComponentBuilder();
      }
    };
    onBoardingWelcomePresenterSubComponentBuilderProvider = new Provider<OnBoardingWelcomePresenterSubComponent.Builder>() {
      @Override
      public OnBoardingWelcomePresenterSubComponent.Builder get() {
        return new WelcomePresenterSubComponentBuilder();
      }
    };
    // Captures the activity passed to the builder, not the one later passed to inject. If the two
    // differed, presenters would still navigate through this one.
    this.activityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck caches the first value under a lock. InstanceFactory already returns one fixed
    // object, so the cache does not change which object comes back. The raw cast lets the activity
    // provider stand in for the navigator type.
    this.bindOnBoardingNavigatorProvider = dagger.internal.DoubleCheck.provider((Provider) activityProvider);
    // These four bridges call the subcomponent on every get(). A change in what the subcomponent
    // returns is therefore seen by presenters created afterwards.
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
    this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    this.sdkCustomerProfileProvider = new CustomerProfileProvider(activitySubcomponentParam);
    this.getHomePageInMemoryStorageProvider = new HomePageInMemoryStorageProvider(activitySubcomponentParam);
  }

  /**
   * Entry point for the activity. The helper's return value is dropped and the fields are set on
   * the passed object in place. The fragment injector that later serves this activity's fragments
   * is one of the fields set.
   */
  @Override
  public void inject(OnBoardingActivity activity) {
    injectOnBoardingActivity(activity);
  }

  /**
   * Sets fields level by level: sixteen HwBaseActivity assignments, then thirteen for
   * HwFragmentActivity, then two for OnBoardingActivity. Each value comes from a fresh
   * ActivitySubcomponent call. checkNotNull throws NullPointerException with the shown message if
   * any accessor returns null, leaving the activity injected only up to that step.
   */
  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    // Each inject call creates a new dispatching injector over a freshly built map.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) getDispatchingAndroidInjectorOfFragment());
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
    // This level takes tune tracking from sdkTuneTracking, while the HwFragmentActivity level
    // below uses appHwTuneTracking. These are two distinct accessors on the subcomponent.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    // Second pass, for the HwFragmentActivity level, which repeats most base-level accessors. Each
    // accessor is called again, so both levels hold the same object only if the subcomponent
    // returns the same one each time.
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
    // Onboarding-specific fields: a location manager, and a third assignment of the floating
    // notification manager, again fetched afresh.
    OnBoardingActivity_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
    OnBoardingActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs in any order. The interface methods delegate to the typed
   * setters, so either form can be chained.
   */
  private static final class OnBoardingActivityComponentBuilder implements OnBoardingActivityComponent.Builder {
    private ActivitySubcomponent subcomponent;

    private OnBoardingActivity activity;

    @Override
    public OnBoardingActivityComponent.Builder activity(OnBoardingActivity instance) {
      return setActivity(instance);
    }

    @Override
    public OnBoardingActivityComponent.Builder appSubcomponent(ActivitySubcomponent instance) {
      return setSubcomponent(instance);
    }

    /**
     * Rejects null with NullPointerException right away, so a bad value fails at the setter rather
     * than at build. Calling it twice keeps the last value.
     */
    public OnBoardingActivityComponentBuilder setActivity(OnBoardingActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    public OnBoardingActivityComponentBuilder setSubcomponent(ActivitySubcomponent instance) {
      this.subcomponent = Preconditions.checkNotNull(instance);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when either setter was never called.
     * Because the setters reject null, an unset field is the only way a check here can fail. Each
     * call builds a new component with its own providers and caches.
     */
    @Override
    public OnBoardingActivityComponent build() {
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      Preconditions.checkBuilderRequirement(activity, OnBoardingActivity.class);
      return new DaggerOnBoardingActivityComponent(subcomponent, activity);
    }
  }

  /**
   * Adapts ActivitySubcomponent.getDataAccessLayer to a Provider for the presenter factories. get
   * delegates to provideDataAccessLayer.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent subcomponent;

    DataAccessLayerProvider(ActivitySubcomponent subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      return provideDataAccessLayer();
    }

    /**
     * Throws NullPointerException with the component message if the subcomponent returns null.
     * Nothing is cached, so each get() is a fresh subcomponent call.
     */
    public IDataAccessLayer provideDataAccessLayer() {
      return Preconditions.checkNotNull(subcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for device info, with the same per-call null check.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent subcomponent;

    DeviceInfoProvider(ActivitySubcomponent subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public IDeviceInfo get() {
      return provideDeviceInfo();
    }

    public IDeviceInfo provideDeviceInfo() {
      return Preconditions.checkNotNull(subcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Customer profile adapter that reads sdkCustomerProfile on each get() and rejects null.
   */
  private static class CustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent subcomponent;

    CustomerProfileProvider(ActivitySubcomponent subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public ICustomerProfile get() {
      return provideCustomerProfile();
    }

    public ICustomerProfile provideCustomerProfile() {
      return Preconditions.checkNotNull(subcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Home page storage adapter with the same null check. Its value is consumed only by the welcome
   * presenter factory.
   */
  private static class HomePageInMemoryStorageProvider implements Provider<IHomePageInMemoryStorage> {
    private final ActivitySubcomponent subcomponent;

    HomePageInMemoryStorageProvider(ActivitySubcomponent subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public IHomePageInMemoryStorage get() {
      return provideHomePageInMemoryStorage();
    }

    public IHomePageInMemoryStorage provideHomePageInMemoryStorage() {
      return Preconditions.checkNotNull(subcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the hometown fragment handed over by the dispatching injector. dagger.android's
   * builder-style create calls seedInstance and then build, so a builder used directly must be
   * seeded first or build fails.
   */
  private final class HomeTownFragmentSubComponentBuilder extends OnBoardingHomeTownFragmentSubComponent.Builder {
    private OnBoardingHomeTownFragment fragment;

    /**
     * Delegates to setFragment, which throws NullPointerException for a null fragment.
     */
    @Override
    public void seedInstance(OnBoardingHomeTownFragment instance) {
      setFragment(instance);
    }

    public void setFragment(OnBoardingHomeTownFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Throws IllegalStateException if no fragment was seeded, otherwise builds a fresh
     * subcomponent. The build override above returns this same object typed as AndroidInjector.
     */
    public OnBoardingHomeTownFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, OnBoardingHomeTownFragment.class);
      return new HomeTownFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Holds the hometown presenter for one fragment injection. The presenter is created at the first
   * inject call and reused if inject runs again on this same subcomponent.
   */
  private final class HomeTownFragmentSubComponentImpl implements OnBoardingHomeTownFragmentSubComponent {
    private Provider<OnboardingHomeTownPresenter> presenterProvider;

    private Provider<IOnboardingHomeTownPresenter> presenter;

    private HomeTownFragmentSubComponentImpl(OnBoardingHomeTownFragment fragmentParam) {

      initialize(fragmentParam);
    }

    private void initialize(final OnBoardingHomeTownFragment fragmentParam) {
      // The factory receives the presenter subcomponent builder provider, the
      // activity-as-navigator provider, and the data access and device info bridges, in that
      // order.
      this.presenterProvider = OnboardingHomeTownPresenter_Factory.create(onboardingHomeTownPresenterSubComponentBuilderProvider, bindOnBoardingNavigatorProvider, getDataAccessLayerProvider, getDeviceInfoProvider);
      // Wrapping in DoubleCheck makes the presenter single per subcomponent. A new subcomponent is
      // built for each fragment injection through the dispatching injector, so two fragments do
      // not share a presenter that way.
      this.presenter = dagger.internal.DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(OnBoardingHomeTownFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Fills the HwFragment base fields first, then the hometown fragment's own presenter and
     * location manager. The presenter step is where the presenter is created on first use.
     */
    private OnBoardingHomeTownFragment injectFragment(OnBoardingHomeTownFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The one value in this method passed without a null check; it goes straight from
      // isGooglePlayServiceAvailability to the fragment.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The first call runs the presenter factory, and later calls on this subcomponent return the
      // cached presenter. Example: inject A, then inject B on the same subcomponent, and both A
      // and B receive one presenter.
      OnBoardingHomeTownFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      OnBoardingHomeTownFragment_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the personalize-experience fragment, with the same seed and build checks as the
   * hometown builder.
   */
  private final class PersonalizeExperienceFragmentSubComponentBuilder extends OnBoardingPersonalizeExperienceFragmentSubComponent.Builder {
    private OnBoardingPersonalizeExperienceFragment fragment;

    @Override
    public void seedInstance(OnBoardingPersonalizeExperienceFragment instance) {
      setFragment(instance);
    }

    public void setFragment(OnBoardingPersonalizeExperienceFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public OnBoardingPersonalizeExperienceFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, OnBoardingPersonalizeExperienceFragment.class);
      return new PersonalizeExperienceFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Unlike the hometown case, this subcomponent keeps a provider of the fragment itself, because
   * the presenter needs it as its view.
   */
  private final class PersonalizeExperienceFragmentSubComponentImpl implements OnBoardingPersonalizeExperienceFragmentSubComponent {
    private Provider<OnBoardingPersonalizeExperienceFragment> fragmentProvider;

    /**
     * Yields the seeded fragment as IOnBoardingPersonalizeExperienceView through a raw cast. The
     * fragment class must implement that interface for the value to be usable as the view.
     */
    private Provider<IOnBoardingPersonalizeExperienceView> view;

    private Provider<OnBoardingPersonalizeExperiencePresenter> presenterProvider;

    private Provider<IOnBoardingPersonalizeExperiencePresenter> presenter;

    private PersonalizeExperienceFragmentSubComponentImpl(OnBoardingPersonalizeExperienceFragment fragmentParam) {

      initialize(fragmentParam);
    }

    private void initialize(final OnBoardingPersonalizeExperienceFragment fragmentParam) {
      // Captures the fragment from the builder. Injecting a different fragment through this
      // subcomponent would still give the presenter this captured one as its view.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.view = dagger.internal.DoubleCheck.provider((Provider) fragmentProvider);
      // The presenter's inputs are its subcomponent builder, the fragment as view and the activity
      // as navigator. No data access or device info is passed.
      this.presenterProvider = OnBoardingPersonalizeExperiencePresenter_Factory.create(onBoardingPersonalizeExperiencePresenterSubComponentBuilderProvider, view, bindOnBoardingNavigatorProvider);
      this.presenter = dagger.internal.DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(OnBoardingPersonalizeExperienceFragment fragment) {
      injectFragment(fragment);
    }

    private OnBoardingPersonalizeExperienceFragment injectFragment(
        OnBoardingPersonalizeExperienceFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Sets the presenter field. The DoubleCheck wrapper creates the presenter on the first call
      // and returns the same one afterwards.
      OnBoardingPersonalizeExperienceFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }
  }

  /**
   * Builder for the star-rating fragment, with the same rule: seed a non-null fragment, then
   * build.
   */
  private final class StarRatingFragmentSubComponentBuilder extends OnBoardingStarRatingFragmentSubComponent.Builder {
    private OnBoardingStarRatingFragment fragment;

    @Override
    public void seedInstance(OnBoardingStarRatingFragment instance) {
      setFragment(instance);
    }

    public void setFragment(OnBoardingStarRatingFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public OnBoardingStarRatingFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, OnBoardingStarRatingFragment.class);
      return new StarRatingFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Pairs the star-rating fragment with an IOnBoardingHotelStarRatingPresenter, scoped to this one
   * subcomponent.
   */
  private final class StarRatingFragmentSubComponentImpl implements OnBoardingStarRatingFragmentSubComponent {
    private Provider<OnBoardingHotelStarRatingPresenter> presenterProvider;

    private Provider<IOnBoardingHotelStarRatingPresenter> presenter;

    private StarRatingFragmentSubComponentImpl(OnBoardingStarRatingFragment fragmentParam) {

      initialize(fragmentParam);
    }

    private void initialize(final OnBoardingStarRatingFragment fragmentParam) {
      // This presenter gets the data access and device info bridges but no navigator, unlike the
      // other four onboarding presenters.
      this.presenterProvider = OnBoardingHotelStarRatingPresenter_Factory.create(onBoardingHotelStarRatingPresenterSubComponentBuilderProvider, getDataAccessLayerProvider, getDeviceInfoProvider);
      this.presenter = dagger.internal.DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(OnBoardingStarRatingFragment fragment) {
      injectFragment(fragment);
    }

    private OnBoardingStarRatingFragment injectFragment(OnBoardingStarRatingFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Creates the hotel star-rating presenter on the first call and reuses it afterwards.
      OnBoardingStarRatingFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }
  }

  /**
   * Builder for the vertical-selection fragment. A null fragment is rejected at seedInstance and
   * an unseeded builder at build.
   */
  private final class VerticalSelectionFragmentSubComponentBuilder extends OnBoardingVerticalSelectionFragmentSubComponent.Builder {
    private OnBoardingVerticalSelectionFragment fragment;

    @Override
    public void seedInstance(OnBoardingVerticalSelectionFragment instance) {
      setFragment(instance);
    }

    public void setFragment(OnBoardingVerticalSelectionFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public OnBoardingVerticalSelectionFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, OnBoardingVerticalSelectionFragment.class);
      return new VerticalSelectionFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Holds the vertical-selection presenter, scoped to this subcomponent just like the hometown
   * one.
   */
  private final class VerticalSelectionFragmentSubComponentImpl implements OnBoardingVerticalSelectionFragmentSubComponent {
    private Provider<OnBoardingVerticalSelectionPresenter> presenterProvider;

    private Provider<IOnboardingVerticalSelectionPresenter> presenter;

    private VerticalSelectionFragmentSubComponentImpl(OnBoardingVerticalSelectionFragment fragmentParam) {

      initialize(fragmentParam);
    }

    private void initialize(final OnBoardingVerticalSelectionFragment fragmentParam) {
      // Uses the same four inputs, in the same order, as the hometown presenter factory:
      // subcomponent builder, navigator, data access and device info.
      this.presenterProvider = OnBoardingVerticalSelectionPresenter_Factory.create(onBoardingVerticalSelectionPresenterSubComponentBuilderProvider, bindOnBoardingNavigatorProvider, getDataAccessLayerProvider, getDeviceInfoProvider);
      this.presenter = dagger.internal.DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(OnBoardingVerticalSelectionFragment fragment) {
      injectFragment(fragment);
    }

    private OnBoardingVerticalSelectionFragment injectFragment(
        OnBoardingVerticalSelectionFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created here on first use, after the eight HwFragment fields are already
      // set.
      OnBoardingVerticalSelectionFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }
  }

  /**
   * Builder for the welcome fragment, following the same seed-then-build checks.
   */
  private final class WelcomeFragmentSubComponentBuilder extends OnBoardingWelcomeFragmentSubComponent.Builder {
    private OnBoardingWelcomeFragment fragment;

    @Override
    public void seedInstance(OnBoardingWelcomeFragment instance) {
      setFragment(instance);
    }

    public void setFragment(OnBoardingWelcomeFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public OnBoardingWelcomeFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, OnBoardingWelcomeFragment.class);
      return new WelcomeFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Keeps the welcome fragment both as the injection target and as the presenter's view.
   */
  private final class WelcomeFragmentSubComponentImpl implements OnBoardingWelcomeFragmentSubComponent {
    private Provider<OnBoardingWelcomeFragment> fragmentProvider;

    private Provider<IOnboardingWelcomeView> view;

    private Provider<OnBoardingWelcomePresenter> presenterProvider;

    private Provider<IOnboardingWelcomePresenter> presenter;

    private WelcomeFragmentSubComponentImpl(OnBoardingWelcomeFragment fragmentParam) {

      initialize(fragmentParam);
    }

    private void initialize(final OnBoardingWelcomeFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.view = dagger.internal.DoubleCheck.provider((Provider) fragmentProvider);
      // Takes the widest set of inputs: its subcomponent builder, the fragment as view, the
      // customer profile, the navigator and the home page storage. The customer profile and home
      // page storage bridges are passed to no other factory.
      this.presenterProvider = OnBoardingWelcomePresenter_Factory.create(onBoardingWelcomePresenterSubComponentBuilderProvider, view, sdkCustomerProfileProvider, bindOnBoardingNavigatorProvider, getHomePageInMemoryStorageProvider);
      this.presenter = dagger.internal.DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(OnBoardingWelcomeFragment fragment) {
      injectFragment(fragment);
    }

    private OnBoardingWelcomeFragment injectFragment(OnBoardingWelcomeFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Creates the welcome presenter on first use and reuses it for later inject calls on this
      // subcomponent.
      OnBoardingWelcomeFragment_MembersInjector.injectMPresenter(instance, presenter.get());
      return instance;
    }
  }

  /**
   * Builder for the base dialog fragment. It rejects null at seed time and an unseeded builder at
   * build time.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public void seedInstance(HwDialogFragment instance) {
      setFragment(instance);
    }

    public void setFragment(HwDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public HwDialogFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Has no fields. inject takes the tracking helper from the ActivitySubcomponent each time it
   * runs.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Sets only the tracking helper declared at the HwDialogFragment level.
     */
    private HwDialogFragment injectFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the alert dialog, with the same seed and build checks as the other dialog
   * builders.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      setFragment(instance);
    }

    public void setFragment(HwAlertDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public HwAlertDialogFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Fills the HwDialogFragment-level tracking helper first, then the alert dialog's own. Each
     * comes from its own getHwOmnitureHelper call.
     */
    private HwAlertDialogFragment injectFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the environment dialog. Its field and setter are named for a dialog, but it
   * follows the same seed and build checks.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      setDialog(instance);
    }

    public void setDialog(EnvironmentDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public EnvironmentDialogSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {

    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Base-level tracking helper first, then the environment dialog's own, each fetched and
     * null-checked separately.
     */
    private EnvironmentDialog injectDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the API error dialog, requiring a non-null seeded dialog before build.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      setDialog(instance);
    }

    public void setDialog(ForceAPIErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public ForceAPIErrorDialogSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Base tracking helper first, then the dialog's own device info field.
     */
    private ForceAPIErrorDialog injectDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the HTTP error dialog, with the same checks as the API error builder.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      setDialog(instance);
    }

    public void setDialog(ForceHTTPErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public ForceHTTPErrorDialogSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Same two steps as the API error dialog: base tracking helper, then device info.
     */
    private ForceHTTPErrorDialog injectDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the phone dialog fragment, requiring a seeded fragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      setFragment(instance);
    }

    public void setFragment(HwPhoneDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public HwPhoneDialogFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Base tracking helper, then the phone dialog's own tracking helper, from two separate
     * accessor calls.
     */
    private HwPhoneDialogFragment injectFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the force-update dialog, with the same seed and build checks.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      setFragment(instance);
    }

    public void setFragment(ForceUpdateDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    public ForceUpdateDialogFragmentSubComponent buildComponent() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Unlike the other dialogs, no HwDialogFragment-level injector runs here. Only the
     * force-update dialog's own tracking helper and Leanplum fields are set.
     */
    private ForceUpdateDialogFragment injectFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Needs no inputs, so build cannot fail the builder-requirement check. Each call returns a new
   * subcomponent with no state.
   */
  private final class HomeTownPresenterSubComponentBuilder implements OnboardingHomeTownPresenterSubComponent.Builder {
    @Override
    public OnboardingHomeTownPresenterSubComponent build() {
      return new HomeTownPresenterSubComponentImpl();
    }
  }

  /**
   * Fills the fields of whichever hometown presenter is passed to inject. The navigator comes from
   * the cached activity, and the rest from fresh subcomponent calls.
   */
  private final class HomeTownPresenterSubComponentImpl implements OnboardingHomeTownPresenterSubComponent {
    private HomeTownPresenterSubComponentImpl() {

    }

    @Override
    public void inject(OnboardingHomeTownPresenter presenter) {
      injectPresenter(presenter);
    }

    private OnboardingHomeTownPresenter injectPresenter(OnboardingHomeTownPresenter instance) {
      // Reads the navigator provider at injection time; it returns the builder's activity on every
      // call.
      OnboardingHomeTownPresenter_MembersInjector.injectMNavController(instance, bindOnBoardingNavigatorProvider.get());
      // Goes straight to the ActivitySubcomponent rather than through getDataAccessLayerProvider,
      // with the same null check and message.
      OnboardingHomeTownPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      OnboardingHomeTownPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Stateless builder for the personalize-experience presenter subcomponent. build always returns
   * a new implementation.
   */
  private final class PersonalizeExperiencePresenterSubComponentBuilder implements OnBoardingPersonalizeExperiencePresenterSubComponent.Builder {
    @Override
    public OnBoardingPersonalizeExperiencePresenterSubComponent build() {
      return new PersonalizeExperiencePresenterSubComponentImpl();
    }
  }

  private final class PersonalizeExperiencePresenterSubComponentImpl implements OnBoardingPersonalizeExperiencePresenterSubComponent {
    private PersonalizeExperiencePresenterSubComponentImpl() {

    }

    @Override
    public void inject(OnBoardingPersonalizeExperiencePresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Sets only the navigator; this presenter gets no data access or device info fields.
     */
    private OnBoardingPersonalizeExperiencePresenter injectPresenter(
        OnBoardingPersonalizeExperiencePresenter instance) {
      OnBoardingPersonalizeExperiencePresenter_MembersInjector.injectMNavController(instance, bindOnBoardingNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Stateless builder for the hotel star-rating presenter subcomponent.
   */
  private final class HotelStarRatingPresenterSubComponentBuilder implements OnBoardingHotelStarRatingPresenterSubComponent.Builder {
    @Override
    public OnBoardingHotelStarRatingPresenterSubComponent build() {
      return new HotelStarRatingPresenterSubComponentImpl();
    }
  }

  private final class HotelStarRatingPresenterSubComponentImpl implements OnBoardingHotelStarRatingPresenterSubComponent {
    private HotelStarRatingPresenterSubComponentImpl() {

    }

    @Override
    public void inject(OnBoardingHotelStarRatingPresenter presenter) {
      injectPresenter(presenter);
    }

    private OnBoardingHotelStarRatingPresenter injectPresenter(
        OnBoardingHotelStarRatingPresenter instance) {
      // Sets data access and device info only; no navigator is injected into this presenter.
      OnBoardingHotelStarRatingPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      OnBoardingHotelStarRatingPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Stateless builder for the vertical-selection presenter subcomponent.
   */
  private final class VerticalSelectionPresenterSubComponentBuilder implements OnBoardingVerticalSelectionPresenterSubComponent.Builder {
    @Override
    public OnBoardingVerticalSelectionPresenterSubComponent build() {
      return new VerticalSelectionPresenterSubComponentImpl();
    }
  }

  private final class VerticalSelectionPresenterSubComponentImpl implements OnBoardingVerticalSelectionPresenterSubComponent {
    private VerticalSelectionPresenterSubComponentImpl() {

    }

    @Override
    public void inject(OnBoardingVerticalSelectionPresenter presenter) {
      injectPresenter(presenter);
    }

    private OnBoardingVerticalSelectionPresenter injectPresenter(
        OnBoardingVerticalSelectionPresenter instance) {
      // Navigator first, then data access and device info, matching the hometown presenter's
      // injection.
      OnBoardingVerticalSelectionPresenter_MembersInjector.injectMNavController(instance, bindOnBoardingNavigatorProvider.get());
      OnBoardingVerticalSelectionPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      OnBoardingVerticalSelectionPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Stateless builder for the welcome presenter subcomponent.
   */
  private final class WelcomePresenterSubComponentBuilder implements OnBoardingWelcomePresenterSubComponent.Builder {
    @Override
    public OnBoardingWelcomePresenterSubComponent build() {
      return new WelcomePresenterSubComponentImpl();
    }
  }

  private final class WelcomePresenterSubComponentImpl implements OnBoardingWelcomePresenterSubComponent {
    private WelcomePresenterSubComponentImpl() {

    }

    @Override
    public void inject(OnBoardingWelcomePresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Sets customer profile, navigator and home page storage. The profile and storage are fetched
     * afresh and null-checked, while the navigator comes from the cached activity.
     */
    private OnBoardingWelcomePresenter injectPresenter(OnBoardingWelcomePresenter instance) {
      OnBoardingWelcomePresenter_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      OnBoardingWelcomePresenter_MembersInjector.injectMNavController(instance, bindOnBoardingNavigatorProvider.get());
      OnBoardingWelcomePresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
