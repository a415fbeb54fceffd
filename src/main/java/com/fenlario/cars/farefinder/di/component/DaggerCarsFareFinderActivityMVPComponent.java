/*
 * Wires the cars fare finder activity, and the seven dialog classes it can host, to objects
 * exposed by an ActivitySubcomponent. A builder checks that both the subcomponent and the activity
 * were supplied, and the constructor then creates every provider once in initialize. inject fills
 * the activity's fields from its base classes down to its own class, including one presenter per
 * component and a fragment dispatcher that sends each dialog class to a fresh per-dialog builder.
 * Each dependency read from the ActivitySubcomponent is null-checked at the moment of injection,
 * so a null getter fails there with NullPointerException.
 */
package com.fenlario.cars.farefinder.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.farefinder.activity.CarsFareFinderActivityMVP;
import com.fenlario.cars.farefinder.activity.CarsFareFinderActivityMVP_MembersInjector;
import com.fenlario.cars.farefinder.di.subcomponent.CarsFareFinderPresenterSubcomponent;
import com.fenlario.cars.farefinder.presenter.CarsFareFinderPresenter;
import com.fenlario.cars.farefinder.presenter.CarsFareFinderPresenter_Factory;
import com.fenlario.cars.farefinder.presenter.CarsFareFinderPresenter_MembersInjector;
import com.fenlario.cars.farefinder.presenter.ICarsFareFinderPresenter;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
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
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The provider fields cannot be final because they are assigned inside initialize rather than
 * directly in the constructor; once the constructor returns, none of them is null.
 */
public final class DaggerCarsFareFinderActivityMVPComponent implements CarsFareFinderActivityMVPComponent {
  /**
   * Each of the seven dialog builder providers returns a new builder on every get, because a
   * builder keeps the one seed instance it was given.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Handed only to the presenter factory; each get returns a new builder, and its build makes a
   * new, stateless CarsFareFinderPresenterSubcomponentImpl.
   */
  private Provider<CarsFareFinderPresenterSubcomponent.Builder> carsFareFinderPresenterSubcomponentBuilderProvider;

  /**
   * Reads the validator from the ActivitySubcomponent on every get and caches nothing here, so
   * whether calls share one validator depends on the subcomponent.
   */
  private Provider<CarsSearchModelValidator> getCarsSearchModelValidatorProvider;

  /**
   * Unscoped: every get constructs a new presenter. It is used only through the memoizing wrapper
   * below.
   */
  private Provider<CarsFareFinderPresenter> carsFareFinderPresenterProvider;

  /**
   * Memoizing wrapper typed to the presenter interface. The first get creates the presenter, and
   * later gets on this component return that same object, so injecting twice through one component
   * hands out one presenter.
   */
  private Provider<ICarsFareFinderPresenter> bindCarsFareFinderPresenterProvider;

  /**
   * Source of every app-level dependency. The inner injector and builder classes are non-static so
   * that they can reach this field through the enclosing component.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Private so that instances come only from the builder, whose build has already checked that
   * both arguments are set.
   */
  private DaggerCarsFareFinderActivityMVPComponent(ActivitySubcomponent appSubcomponentParam,
      CarsFareFinderActivityMVP activityParam) {
    // Stored before initialize runs; the injection methods read this field later, while initialize
    // uses the parameter directly.
    this.activitySubcomponent = appSubcomponentParam;
    initialize(appSubcomponentParam, activityParam);
  }

  /**
   * Callers set activity and appSubcomponent in either order and then call build; leaving either
   * unset fails at build.
   */
  public static CarsFareFinderActivityMVPComponent.Builder builder() {
    return new CarsFareFinderActivityMVPComponentBuilder();
  }

  /**
   * Keys are exact classes, because the dispatcher looks a fragment up by its runtime class.
   * HwAlertDialogFragment therefore needs its own entry even though it is also handled as an
   * HwDialogFragment. The raw Provider casts are needed because, under Java generics, a Provider
   * of a specific Builder type is not a Provider of AndroidInjector.Factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // ImmutableMap's builder throws IllegalArgumentException at build if a class is put twice, so
    // each dialog class may appear only once. A new map is built on every call.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Example path: for a HwAlertDialogFragment, the dispatcher finds HwAlertDialogFragment.class,
   * calls get for a new HwAlertDialogFragmentSubComponentBuilder, seeds it with the fragment,
   * builds an Impl and calls inject on it, which sets two tracking-helper fields. A new dispatcher
   * is made for each activity injection.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfFragment() {
    // The second, string-keyed map is empty, so lookups depend on the class map alone.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Runs once, from the constructor. Order matters for the last three assignments: the presenter
   * factory captures the subcomponent builder provider and the validator provider, so both must
   * already be assigned, and the memoizing wrapper captures the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent appSubcomponentParam,
      final CarsFareFinderActivityMVP activityParam) {
        // These anonymous providers capture the enclosing component, so the builders they create
        // can read activitySubcomponent.
        this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
          @Override
          public HwDialogFragmentSubComponent.Builder get() {
            return new HwDialogFragmentSubComponentBuilder();
          }
        };
        this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
          @Override
          public HwAlertDialogFragmentSubComponent.Builder get() {
            return new HwAlertDialogFragmentSubComponentBuilder();
          }
        };
        this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
          @Override
          public EnvironmentDialogSubComponent.Builder get() {
            return new EnvironmentDialogSubComponentBuilder();
          }
        };
        this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
          @Override
          public ForceAPIErrorDialogSubComponent.Builder get() {
            return new ForceAPIErrorDialogSubComponentBuilder();
          }
        };
        this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
          @Override
          public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new ForceHTTPErrorDialogSubComponentBuilder();
          }
        };
        this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
          @Override
          public HwPhoneDialogFragmentSubComponent.Builder get() {
            return new HwPhoneDialogFragmentSubComponentBuilder();
          }
        };
        this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
          @Override
          public ForceUpdateDialogFragmentSubComponent.Builder get() {
            return new ForceUpdateDialogFragmentSubComponentBuilder();
          }
        };
        // Same pattern for the presenter's own subcomponent. This provider is not in the fragment
        // map; only the presenter factory below uses it.
        this.carsFareFinderPresenterSubcomponentBuilderProvider = new Provider<CarsFareFinderPresenterSubcomponent.Builder>() {
          @Override
          public CarsFareFinderPresenterSubcomponent.Builder get() {
            return new CarsFareFinderPresenterSubcomponentBuilder();
          }
        };
        // Adapts the subcomponent getter into a Provider, so a validator is requested only when a
        // presenter is created.
        this.getCarsSearchModelValidatorProvider = new CarsSearchModelValidatorProvider(appSubcomponentParam);
        // Creates presenters from the two providers above; on its own it would produce a new
        // presenter for every request.
        this.carsFareFinderPresenterProvider = CarsFareFinderPresenter_Factory.create(carsFareFinderPresenterSubcomponentBuilderProvider, getCarsSearchModelValidatorProvider);
        // DoubleCheck caches the first result using double-checked locking, which gives one
        // presenter per component even when get is called from several threads. The raw cast lets
        // a Provider of CarsFareFinderPresenter serve as a Provider of ICarsFareFinderPresenter,
        // which generics alone do not allow.
        this.bindCarsFareFinderPresenterProvider = dagger.internal.DoubleCheck.provider((Provider) carsFareFinderPresenterProvider);
  }

  /**
   * Only the argument is injected, not the activity that was given to the builder.
   */
  @Override
  public void inject(CarsFareFinderActivityMVP activity) {
    injectCarsFareFinderActivityMVP(activity);
  }

  /**
   * Sets fields in class-hierarchy order: HwBaseActivity first, then HwFragmentActivity, then
   * CarsFareFinderActivityMVP. Several objects, such as the tracking helper, device info and user
   * agent, are fetched and set at both base levels because each level has its own injected
   * members. Every getter is called at this moment, so whether the values are shared or fresh
   * follows the subcomponent's own bindings.
   */
  private CarsFareFinderActivityMVP injectCarsFareFinderActivityMVP(CarsFareFinderActivityMVP instance) {
    // A new fragment dispatcher is built for each injection.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // checkNotNull turns a null from the subcomponent into a NullPointerException carrying the
    // message shown, so a missing object fails here and not when the field is first used.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile, activity helper and tune tracking for this level come from the
    // sdk-prefixed getters.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    // HwFragmentActivity level: the same getters are called again, so if the subcomponent's
    // binding is unscoped, these fields may hold different instances from the ones set just above.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // The HwBaseActivity level takes its tune tracking from sdkTuneTracking, but this level takes
    // it from appHwTuneTracking. These are distinct getters, so the two fields may hold different
    // objects.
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
    // Members declared on the activity class itself are injected last.
    CarsFareFinderActivityMVP_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
    // Always goes through the memoizing provider, so repeated injections from this component share
    // one presenter.
    CarsFareFinderActivityMVP_MembersInjector.injectMPresenter(instance, bindCarsFareFinderPresenterProvider.get());
    CarsFareFinderActivityMVP_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
    CarsFareFinderActivityMVP_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
    // The floating notification manager is assigned a third time here, this time to the field
    // declared on the activity class.
    CarsFareFinderActivityMVP_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    CarsFareFinderActivityMVP_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
    // Returned for chaining; the public inject discards it.
    return instance;
  }

  /**
   * Static because it holds only the two arguments until build creates the component. The setters
   * reject null at once with NullPointerException, while build rejects a setter that was never
   * called with IllegalStateException.
   */
  private static final class CarsFareFinderActivityMVPComponentBuilder implements CarsFareFinderActivityMVPComponent.Builder {
    private ActivitySubcomponent appSubcomponent;

    private CarsFareFinderActivityMVP activity;

    /**
     * Delegates to setActivity, so both entry points share one null check.
     */
    @Override
    public CarsFareFinderActivityMVPComponent.Builder activity(final CarsFareFinderActivityMVP activityParam) {
      setActivity(activityParam);
      return this;
    }

    /**
     * Same delegation for the subcomponent.
     */
    @Override
    public CarsFareFinderActivityMVPComponent.Builder appSubcomponent(final ActivitySubcomponent appSubcomponentParam) {
      setAppSubcomponent(appSubcomponentParam);
      return this;
    }

    public CarsFareFinderActivityMVPComponentBuilder setActivity(
        final CarsFareFinderActivityMVP activityParam) {
      // Calling this again replaces the earlier activity; the last value wins.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    public CarsFareFinderActivityMVPComponentBuilder setAppSubcomponent(
        final ActivitySubcomponent appSubcomponentParam) {
      this.appSubcomponent = Preconditions.checkNotNull(appSubcomponentParam);
      return this;
    }

    @Override
    public CarsFareFinderActivityMVPComponent build() {
      // The checks run in this order, so if neither value was set, the error names
      // ActivitySubcomponent.
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      Preconditions.checkBuilderRequirement(activity, CarsFareFinderActivityMVP.class);
      return new DaggerCarsFareFinderActivityMVPComponent(appSubcomponent, activity);
    }
  }

  /**
   * Holds no state of its own; the fragment to fill arrives through inject.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * Sets only the tracking helper, read from the enclosing component's subcomponent at call
     * time.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Receives the fragment through seedInstance, which AndroidInjector.Builder's create calls
   * before build. build fails with IllegalStateException if no seed was given. The map's provider
   * makes a new builder per get, so one fragment's seed is never reused for another.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public AndroidInjector build() {
      return buildHwDialogFragmentSubComponent();
    }

    @Override
    public void seedInstance(final HwDialogFragment fragment) {
      // A null fragment throws NullPointerException here rather than at build.
      this.seedInstance = Preconditions.checkNotNull((HwDialogFragment) fragment);
    }

    /**
     * Typed variant of build; build delegates here, so both paths run the same seed check.
     */
    public HwDialogFragmentSubComponent buildHwDialogFragmentSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(seedInstance);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * HwDialogFragment_MembersInjector accepts this type, so the base-class tracking helper is set
     * first and then the HwAlertDialogFragment field, both from the same getter.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the HwDialogFragment builder, here for HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seedInstance;

    @Override
    public AndroidInjector build() {
      return buildHwAlertDialogFragmentSubComponent();
    }

    @Override
    public void seedInstance(final HwAlertDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull((HwAlertDialogFragment) fragment);
    }

    public HwAlertDialogFragmentSubComponent buildHwAlertDialogFragmentSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(seedInstance);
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
     * Sets only members that ForceUpdateDialogFragment_MembersInjector handles, the tracking
     * helper and Leanplum; unlike the other dialogs, there is no HwDialogFragment-level call.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, here for ForceUpdateDialogFragment.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seedInstance;

    @Override
    public AndroidInjector build() {
      return buildForceUpdateDialogFragmentSubComponent();
    }

    @Override
    public void seedInstance(final ForceUpdateDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull((ForceUpdateDialogFragment) fragment);
    }

    public ForceUpdateDialogFragmentSubComponent buildForceUpdateDialogFragmentSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(seedInstance);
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
     * The base HwDialogFragment tracking helper is set first, then the device info declared for
     * ForceHTTPErrorDialog.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, here for ForceHTTPErrorDialog.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seedInstance;

    @Override
    public AndroidInjector build() {
      return buildForceHTTPErrorDialogSubComponent();
    }

    @Override
    public void seedInstance(final ForceHTTPErrorDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull((ForceHTTPErrorDialog) dialog);
    }

    public ForceHTTPErrorDialogSubComponent buildForceHTTPErrorDialogSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(seedInstance);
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
     * Mirrors the HTTP error dialog: the base tracking helper first, then this dialog's device
     * info.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, here for ForceAPIErrorDialog.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seedInstance;

    @Override
    public AndroidInjector build() {
      return buildForceAPIErrorDialogSubComponent();
    }

    @Override
    public void seedInstance(final ForceAPIErrorDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull((ForceAPIErrorDialog) dialog);
    }

    public ForceAPIErrorDialogSubComponent buildForceAPIErrorDialogSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(seedInstance);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    /**
     * Both the base-level and EnvironmentDialog-level tracking helpers come from one getter,
     * called twice.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, here for EnvironmentDialog.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seedInstance;

    @Override
    public AndroidInjector build() {
      return buildEnvironmentDialogSubComponent();
    }

    @Override
    public void seedInstance(final EnvironmentDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull((EnvironmentDialog) dialog);
    }

    public EnvironmentDialogSubComponent buildEnvironmentDialogSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(seedInstance);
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
     * As with the environment dialog, both tracking-helper levels are filled by separate calls to
     * one getter.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, here for HwPhoneDialogFragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seedInstance;

    @Override
    public AndroidInjector build() {
      return buildHwPhoneDialogFragmentSubComponent();
    }

    @Override
    public void seedInstance(final HwPhoneDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull((HwPhoneDialogFragment) fragment);
    }

    public HwPhoneDialogFragmentSubComponent buildHwPhoneDialogFragmentSubComponent() {
      Preconditions.checkBuilderRequirement(seedInstance, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(seedInstance);
    }
  }

  /**
   * Needs no seed; each build returns a new, stateless subcomponent, so repeated builds are
   * harmless.
   */
  private final class CarsFareFinderPresenterSubcomponentBuilder implements CarsFareFinderPresenterSubcomponent.Builder {
    private CarsFareFinderPresenterSubcomponentBuilder() {
    }

    @Override
    public CarsFareFinderPresenterSubcomponent build() {
      return new CarsFareFinderPresenterSubcomponentImpl();
    }
  }

  private final class CarsFareFinderPresenterSubcomponentImpl implements CarsFareFinderPresenterSubcomponent {
    private CarsFareFinderPresenterSubcomponentImpl() {
    }

    @Override
    public void inject(CarsFareFinderPresenter presenter) {
      injectCarsFareFinderPresenter(presenter);
    }

    /**
     * Each inject call sets the presenter's validator from the subcomponent, so a presenter
     * injected twice receives the getter's result twice.
     */
    private CarsFareFinderPresenter injectCarsFareFinderPresenter(CarsFareFinderPresenter instance) {
      CarsFareFinderPresenter_MembersInjector.injectMCarsSearchValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCarsSearchModelValidator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Static, with its own subcomponent reference, so it holds no reference to the outer component.
   */
  private static class CarsSearchModelValidatorProvider implements Provider<CarsSearchModelValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    CarsSearchModelValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public CarsSearchModelValidator get() {
      return getCarsSearchModelValidator();
    }

    /**
     * Calls the getter again on every request; a null result throws NullPointerException with the
     * message shown.
     */
    public CarsSearchModelValidator getCarsSearchModelValidator() {
      return Preconditions.checkNotNull(activitySubcomponent.getCarsSearchModelValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
