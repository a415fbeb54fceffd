/*
 * Builds a Dagger component that fills the injectable fields of one MyTripsActivity, of seven
 * dialog types shown within it, and of a TripSummaryPresenter, taking most dependencies from the
 * ActivitySubcomponent handed to its Builder. The Builder must receive both the activity and that
 * subcomponent before build() creates the component, and the constructor then runs initialize()
 * once to set up all providers. inject(activity) sets the fields of the activity's base types,
 * then its own fields, and gives it a DispatchingAndroidInjector whose map routes each dialog
 * class to a builder of its own nested subcomponent. Those nested subcomponents and the presenter
 * subcomponent read their dependencies back through the enclosing component's activitySubcomponent
 * field.
 */
package com.fenlario.common.travelerpayment.di.component;

import com.google.common.collect.ImmutableMap;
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
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.common.trips.activity.MyTripsActivity_MembersInjector;
import com.fenlario.common.trips.api.ITripSummaryActivity;
import com.fenlario.common.trips.di.module.MyTripsActivityModule;
import com.fenlario.common.trips.di.module.MyTripsActivityModule_ProvidePresenter$common_tripsummary_activity_releaseFactory;
import com.fenlario.common.trips.di.module.MyTripsActivityModule_ProvideTripSummaryActivity$common_tripsummary_activity_releaseFactory;
import com.fenlario.common.trips.di.subcomponent.TripSummaryPresenterSubcomponent;
import com.fenlario.common.trips.presenter.ITripSummaryPresenter;
import com.fenlario.common.trips.presenter.TripSummaryPresenter;
import com.fenlario.common.trips.presenter.TripSummaryPresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * One instance is tied to the single activity passed to its Builder; the trip-summary and
 * presenter providers are memoized per instance, so a new component yields new values for both.
 */
public final class DaggerMyTripsActivityComponent implements MyTripsActivityComponent {
  /**
   * Each of the seven dialog builder providers below returns a fresh builder on every get(), so
   * each dialog injection gets its own short-lived subcomponent; they are kept as fields so the
   * class-keyed map can hand them out.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Not registered in the dialog map; its only consumer is the presenter factory in initialize(),
   * which receives this provider itself rather than a built subcomponent.
   */
  private Provider<TripSummaryPresenterSubcomponent.Builder>
      tripSummaryPresenterSubcomponentBuilderProvider;

  /**
   * Wraps the activity given to the Builder so a module factory can take it as an input like any
   * other provider; every get() returns that same activity.
   */
  private Provider<MyTripsActivity> activityProvider;

  /**
   * Memoized by DoubleCheck, so the module method runs on the first get() only and later calls
   * reuse that value for the life of this component.
   */
  private Provider<ITripSummaryActivity> provideTripSummaryActivity$common_tripsummary_activity_releaseProvider;

  /**
   * Also memoized and read only by injectMyTripsActivity, so the module's presenter method runs at
   * most once per component, on the first inject call.
   */
  private Provider<ITripSummaryPresenter> providePresenter$common_tripsummary_activity_releaseProvider;

  /**
   * The one dependency source kept after construction; the nested subcomponent classes reach it
   * through the static getActivitySubcomponent accessor instead of receiving it in their
   * constructors.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Private, so the only way in is builder(), whose build() checks both required inputs and
   * supplies a new MyTripsActivityModule.
   */
  private DaggerMyTripsActivityComponent(
      MyTripsActivityModule myTripsActivityModuleParam,
      ActivitySubcomponent activitySubcomponentParam,
      MyTripsActivity activityParam) {
    // Set before initialize() runs, so the field is in place before any provider exists; no
    // provider's get() is called during setup.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(myTripsActivityModuleParam, activitySubcomponentParam, activityParam);
  }

  /**
   * Order matters: the activity provider must exist before the trip-summary factory that takes it,
   * and that provider plus the presenter-subcomponent builder provider must exist before the
   * presenter factory, because each factory keeps the provider objects passed at creation, and a
   * field still null at that point would be passed as null. The dialog builder providers take no
   * inputs, so their place in the sequence is free.
   */
  private void initialize(
      final MyTripsActivityModule myTripsActivityModuleParam,
      final ActivitySubcomponent activitySubcomponentParam,
      final MyTripsActivity activityParam) {
    // Anonymous providers rather than factory classes: each get() creates a new inner builder
    // bound to this component, so the subcomponent it builds can read this component's
    // activitySubcomponent.
    this.hwDialogFragmentSubComponentBuilderProvider =
        new Provider<HwDialogFragmentSubComponent.Builder>() {
          @Override
          public HwDialogFragmentSubComponent.Builder get() {
            return new HwDialogFragmentSubcomponentBuilder();
          }
        };
    this.hwAlertDialogFragmentSubComponentBuilderProvider =
        new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
          @Override
          public HwAlertDialogFragmentSubComponent.Builder get() {
            return new HwAlertDialogFragmentSubcomponentBuilder();
          }
        };
    this.environmentDialogSubComponentBuilderProvider =
        new Provider<EnvironmentDialogSubComponent.Builder>() {
          @Override
          public EnvironmentDialogSubComponent.Builder get() {
            return new EnvironmentDialogSubcomponentBuilder();
          }
        };
    this.forceAPIErrorDialogSubComponentBuilderProvider =
        new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
          @Override
          public ForceAPIErrorDialogSubComponent.Builder get() {
            return new ForceAPIErrorDialogSubcomponentBuilder();
          }
        };
    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
          @Override
          public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new ForceHTTPErrorDialogSubcomponentBuilder();
          }
        };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider =
        new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
          @Override
          public HwPhoneDialogFragmentSubComponent.Builder get() {
            return new HwPhoneDialogFragmentSubcomponentBuilder();
          }
        };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider =
        new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
          @Override
          public ForceUpdateDialogFragmentSubComponent.Builder get() {
            return new ForceUpdateDialogFragmentSubcomponentBuilder();
          }
        };
    // Same fresh-builder pattern; this builder needs no seed, since the presenter subcomponent
    // fills whatever presenter is passed to its inject method.
    this.tripSummaryPresenterSubcomponentBuilderProvider =
        new Provider<TripSummaryPresenterSubcomponent.Builder>() {
          @Override
          public TripSummaryPresenterSubcomponent.Builder get() {
            return new TripSummaryPresenterSubcomponentBuilder();
          }
        };
    // Exposes the already-built activity as a Provider so the module factory below can depend on
    // it.
    this.activityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck wraps the factory so every consumer of this provider, including the presenter
    // factory below, sees one trip-summary value per component.
    this.provideTripSummaryActivity$common_tripsummary_activity_releaseProvider =
        DoubleCheck.provider(
            MyTripsActivityModule_ProvideTripSummaryActivity$common_tripsummary_activity_releaseFactory
                .create(myTripsActivityModuleParam, activityProvider));
    // Takes the module, the presenter-subcomponent builder provider and the memoized trip-summary
    // provider; what the module does with them is up to its presenter method, and DoubleCheck
    // makes that method run at most once per component.
    this.providePresenter$common_tripsummary_activity_releaseProvider =
        DoubleCheck.provider(
            MyTripsActivityModule_ProvidePresenter$common_tripsummary_activity_releaseFactory
                .create(
                    myTripsActivityModuleParam,
                    tripSummaryPresenterSubcomponentBuilderProvider,
                    provideTripSummaryActivity$common_tripsummary_activity_releaseProvider));
  }

  /**
   * Entry point for the activity; the helper's return value is dropped because injection changes
   * the activity in place.
   */
  @Override
  public void inject(MyTripsActivity myTripsActivity) {
    injectMyTripsActivity(myTripsActivity);
  }

  /**
   * Each value passes through Preconditions.checkNotNull, so a null from any subcomponent getter
   * stops injection with a NullPointerException carrying the shown message, leaving earlier fields
   * set and later ones untouched.
   */
  private MyTripsActivity injectMyTripsActivity(MyTripsActivity instance) {
    // The dispatching injector is rebuilt on each call from this component's builder providers, so
    // two inject calls give the activity two distinct injector objects over the same providers.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // Fields of HwBaseActivity come first; several of the same getters (tracking helper, device
    // info, user agent, credentials and others) are called again below for HwFragmentActivity,
    // each value fetched anew rather than reused.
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
    // The customer profile comes from sdkCustomerProfile for both base types, so both fields are
    // filled from the same getter.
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
    // The HwBaseActivity tune-tracking field is filled from sdkTuneTracking, while the
    // HwFragmentActivity one below comes from appHwTuneTracking; changing one getter does not
    // change the other field.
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
    // Second round for HwFragmentActivity's own fields; these injectors take the same instance, so
    // the activity is filled at both base levels before its own fields.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHwOmnitureHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Unlike the HwBaseActivity injector above, this tune-tracking field comes from
    // appHwTuneTracking.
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
    // Fields of MyTripsActivity itself follow those of its two base types; the in-memory storage
    // comes from the subcomponent like the rest.
    MyTripsActivity_MembersInjector.injectMHomePageInMemoryStorage(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.getHomePageInMemoryStorage(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is the one field not taken from activitySubcomponent: the first call runs the
    // memoized module provider, and repeated inject calls on this component hand back the same
    // presenter.
    MyTripsActivity_MembersInjector.injectMPresenter(
        instance, providePresenter$common_tripsummary_activity_releaseProvider.get());
    // Returned only for chaining; inject ignores it.
    return instance;
  }

  /**
   * Sole way to obtain the component; both activity(...) and appSubcomponent(...) must be called
   * before build().
   */
  public static MyTripsActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The second map given to newInstance is empty, so lookups rest entirely on the class-keyed map;
   * a class missing from that map has no injector factory here.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Seven entries, one per dialog type; the raw Provider casts are what let each typed builder
   * provider sit in this map, and the key must be the dialog's class for the dispatcher to find
   * its builder.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Expected size 7 matches the seven put calls; ImmutableMap.Builder rejects duplicate keys at
    // build(), so listing a dialog class twice fails here. For example, a ForceAPIErrorDialog key
    // yields forceAPIErrorDialogSubComponentBuilderProvider, whose get() gives a new
    // ForceAPIErrorDialogSubcomponentBuilder.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(
            HwAlertDialogFragment.class,
            (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(
            ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(
            HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(
            ForceUpdateDialogFragment.class,
            (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
        .build();
  }

  /**
   * Holds the two required inputs until build(); the setters reject null at once, and build()
   * rejects any input never set.
   */
  private static final class Builder implements MyTripsActivityComponent.Builder {
    private MyTripsActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public MyTripsActivityComponent build() {
      // Checked in this order, so when both inputs are missing the error names MyTripsActivity
      // first.
      Preconditions.checkBuilderRequirement(activity, MyTripsActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      // Each build() makes its own MyTripsActivityModule, so two components never share a module
      // object.
      return new DaggerMyTripsActivityComponent(
          new MyTripsActivityModule(), activitySubcomponent, activity);
    }

    /**
     * Rejects null immediately; calling it twice keeps the last activity given.
     */
    @Override
    public Builder activity(MyTripsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fills activitySubcomponent, the source every injection method in this component reads from;
     * null is rejected here rather than at build().
     */
    @Override
    public Builder appSubcomponent(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = Preconditions.checkNotNull(appSubcomponent);
      return this;
    }
  }

  /**
   * Static accessor taking the outer instance; every nested subcomponent calls it with
   * DaggerMyTripsActivityComponent.this, so all of them share the one subcomponent given to the
   * Builder.
   */
  static ActivitySubcomponent getActivitySubcomponent(
      DaggerMyTripsActivityComponent daggerMyTripsActivityComponent) {
    return daggerMyTripsActivityComponent.activitySubcomponent;
  }

  /**
   * Inner rather than static, so the subcomponent it builds is tied to this component; a seed must
   * be given before build(), which otherwise fails.
   */
  private final class HwDialogFragmentSubcomponentBuilder
      extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public HwDialogFragmentSubComponent build() {
      // Fails with a message naming HwDialogFragment when seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, HwDialogFragment.class);
      return new HwDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HwDialogFragmentSubcomponentImpl
      implements HwDialogFragmentSubComponent {
    /**
     * The seed only has to pass the builder's check; the constructor keeps nothing, and the
     * fragment to fill arrives again through inject.
     */
    private HwDialogFragmentSubcomponentImpl(HwDialogFragment fragment) {}

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * A plain HwDialogFragment gets only its tracking helper, from getHwOmnitureHelper on the
     * shared activity subcomponent.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the HwDialogFragment builder, here for HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubcomponentBuilder
      extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seedInstance;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HwAlertDialogFragmentSubcomponentImpl
      implements HwAlertDialogFragmentSubComponent {
    /**
     * Keeps no state; every value is read from the outer component when inject runs.
     */
    private HwAlertDialogFragmentSubcomponentImpl(HwAlertDialogFragment fragment) {}

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      // The HwDialogFragment injector runs first for the field at that level, then the
      // HwAlertDialogFragment injector sets its own tracking helper; each field gets a separate
      // getHwOmnitureHelper call.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for EnvironmentDialog; a missing seed fails in build().
   */
  private final class EnvironmentDialogSubcomponentBuilder
      extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seedInstance;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentDialog.class);
      return new EnvironmentDialogSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(EnvironmentDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull(dialog);
    }
  }

  private final class EnvironmentDialogSubcomponentImpl
      implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubcomponentImpl(EnvironmentDialog dialog) {}

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      // Same two-step pattern: the HwDialogFragment-level tracking helper, then the
      // EnvironmentDialog-level one, each from its own getter call.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for ForceAPIErrorDialog; a missing seed fails in build().
   */
  private final class ForceAPIErrorDialogSubcomponentBuilder
      extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seedInstance;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull(dialog);
    }
  }

  private final class ForceAPIErrorDialogSubcomponentImpl
      implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubcomponentImpl(ForceAPIErrorDialog dialog) {}

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // Besides the base tracking helper, this dialog gets only device info; a null from
      // getDeviceInfo stops injection after the tracking helper is already set.
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * ForceHTTPErrorDialog mirrors ForceAPIErrorDialog: the same seed check and, below, the same two
   * fields from the same getters.
   */
  private final class ForceHTTPErrorDialogSubcomponentBuilder
      extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seedInstance;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull(dialog);
    }
  }

  private final class ForceHTTPErrorDialogSubcomponentImpl
      implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubcomponentImpl(ForceHTTPErrorDialog dialog) {}

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // Device info is set after the HwDialogFragment-level tracking helper, so a null here leaves
      // that helper already assigned.
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for HwPhoneDialogFragment; a missing seed fails in build().
   */
  private final class HwPhoneDialogFragmentSubcomponentBuilder
      extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seedInstance;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HwPhoneDialogFragmentSubcomponentImpl
      implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubcomponentImpl(HwPhoneDialogFragment fragment) {}

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // Second tracking-helper assignment, for the field declared at the HwPhoneDialogFragment
      // level, after the HwDialogFragment-level one above.
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build builder for ForceUpdateDialogFragment; a missing seed fails in build().
   */
  private final class ForceUpdateDialogFragmentSubcomponentBuilder
      extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seedInstance;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubcomponentImpl
      implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubcomponentImpl(ForceUpdateDialogFragment fragment) {}

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      // Unlike the other six dialogs, no HwDialogFragment-level injector runs here; only this
      // type's own tracking helper and Leanplum field are set.
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // Leanplum comes from getHwLeanplum, the same getter the activity's Leanplum fields use.
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwLeanplum(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * No seed and no checks: build() always succeeds with a new presenter subcomponent, and this
   * builder implements its interface instead of extending a class as the dialog builders do.
   */
  private final class TripSummaryPresenterSubcomponentBuilder
      implements TripSummaryPresenterSubcomponent.Builder {
    @Override
    public TripSummaryPresenterSubcomponent build() {
      return new TripSummaryPresenterSubcomponentImpl();
    }
  }

  private final class TripSummaryPresenterSubcomponentImpl
      implements TripSummaryPresenterSubcomponent {
    /**
     * Keeps no state; every dependency is fetched from the outer component's activitySubcomponent
     * at inject time.
     */
    private TripSummaryPresenterSubcomponentImpl() {}

    @Override
    public void inject(TripSummaryPresenter presenter) {
      injectTripSummaryPresenter(presenter);
    }

    /**
     * Six presenter fields, all from the shared activity subcomponent; any null getter result
     * stops injection part-way, as in the activity method.
     */
    private TripSummaryPresenter injectTripSummaryPresenter(TripSummaryPresenter instance) {
      TripSummaryPresenter_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      TripSummaryPresenter_MembersInjector.injectMDataAccessLayer(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getDataAccessLayer(),
              "Cannot return null from a non-@Nullable component method"));
      TripSummaryPresenter_MembersInjector.injectMImageLoader(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      TripSummaryPresenter_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // The presenter's activity helper comes from appHwActivityHelper, unlike the activity's,
      // which comes from sdkHwBaseActivityHelper.
      TripSummaryPresenter_MembersInjector.injectMActivityHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .appHwActivityHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // Uses sdkCustomerProfile, the same getter as the activity's profile fields, with a separate
      // call per field.
      TripSummaryPresenter_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              DaggerMyTripsActivityComponent.getActivitySubcomponent(
                      DaggerMyTripsActivityComponent.this)
                  .sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
