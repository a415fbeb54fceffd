/*
 * Injects dependencies into the onboarding activity and into the fragments and dialogs it hosts,
 * drawing every object from an ActivitySubcomponent passed in through builder(). Creation goes
 * builder(), then appSubcomponent (required) and activity, then build(); build() stores the
 * subcomponent and initialize fills the eight builder providers and the omniture-helper provider.
 * inject(activity) sets the activity's fields and gives it a DispatchingAndroidInjector whose map
 * sends each of eight fragment classes to a fresh per-fragment sub-component builder. Each
 * sub-component's inject reads its values from the one shared activitySubcomponent, so nearly all
 * state lives there. Only the onboarding fragment's sub-component keeps state of its own, a
 * memoized tracking helper.
 */
package com.fenlario.common.onboarding.di.component;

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
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.activity.HWOnBoardingActivity;
import com.fenlario.common.onboarding.di.component.subcomponent.HWOnBoardingFragmentSubComponent;
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment;
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment_MembersInjector;
import com.fenlario.common.onboarding.helper.HWOnBoardingTrackingHelper;
import com.fenlario.common.onboarding.helper.HWOnBoardingTrackingHelper_Factory;
import com.fenlario.common.onboarding.helper.IHWOnBoardingTrackingHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. The non-static nested
 * classes below read activitySubcomponent and getHwOmnitureHelperProvider from the enclosing
 * instance.
 */
public final class DaggerHWOnBoardingActivityComponent implements HWOnBoardingActivityComponent {
  /**
   * Source of every value this component injects. It is set once in the constructor and read by
   * every inject method and sub-component. ActivityComponentBuilder rejects a null subcomponent
   * before construction.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each builder provider returns a new builder on every get(), so each fragment injection builds
   * its own sub-component. These eight providers are the values in the map built by
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
   */
  private Provider<HWOnBoardingFragmentSubComponent.Builder>
      hWOnBoardingFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Supplies the omniture helper on demand. It is read only by the onboarding fragment
   * sub-component, which passes it to HWOnBoardingTrackingHelper_Factory.
   */
  private Provider<IHwOmnitureHelper> getHwOmnitureHelperProvider;

  private DaggerHWOnBoardingActivityComponent(
      ActivitySubcomponent activitySubcomponentParam, HWOnBoardingActivity activityParam) {
    // The final field must be assigned here. initialize receives the same subcomponent as a
    // parameter and hands it to HwOmnitureHelperProvider.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Creates provider objects only; no builder or helper exists until some provider's get() runs.
   * The anonymous providers capture this component, so the inner builders they create can reach
   * activitySubcomponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam, final HWOnBoardingActivity activityParam) {
    this.hWOnBoardingFragmentSubComponentBuilderProvider =
        new Provider<HWOnBoardingFragmentSubComponent.Builder>() {
          @Override
          public HWOnBoardingFragmentSubComponent.Builder get() {
            return new HWOnBoardingFragmentSubComponentBuilder();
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
    // Wraps the subcomponent instead of calling getHwOmnitureHelper now. The helper is therefore
    // fetched at each get(), and a null result fails then rather than at construction.
    this.getHwOmnitureHelperProvider = new HwOmnitureHelperProvider(activitySubcomponentParam);
  }

  /**
   * Entry point for the activity, delegating to injectHWOnBoardingActivity and discarding its
   * returned instance.
   */
  @Override
  public void inject(HWOnBoardingActivity activity) {
    injectHWOnBoardingActivity(activity);
  }

  /**
   * Sets HwBaseActivity fields first, then HwFragmentActivity fields, and returns the same
   * instance. Each checkNotNull throws NullPointerException with the quoted message when its
   * getter returns null. Injection then stops partway, leaving earlier fields set and later ones
   * untouched.
   */
  private HWOnBoardingActivity injectHWOnBoardingActivity(HWOnBoardingActivity instance) {
    // A new DispatchingAndroidInjector is built for every activity injection, so this activity's
    // fragments resolve through the eight-entry class map.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // getHwOmnitureHelper is called again for each field that needs it. Whether those calls return
    // one shared object is up to ActivitySubcomponent.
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
    HwBaseActivity_MembersInjector.injectMActivityHelper(
        instance,
        Preconditions.checkNotNull(
            activitySubcomponent.sdkHwBaseActivityHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The base-class tune-tracking field comes from sdkTuneTracking, while the HwFragmentActivity
    // field below comes from appHwTuneTracking. The two fields can therefore hold different
    // objects.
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
    // Second pass over much the same kinds of values, now through
    // HwFragmentActivity_MembersInjector. Each getter is called again instead of reusing the value
    // fetched above.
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
    return instance;
  }

  /**
   * Sole way to create the component. The caller must call appSubcomponent before build(), or
   * build() throws.
   */
  public static HWOnBoardingActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * The class-keyed map is paired with an empty second map, so lookups go only by the fragment's
   * class. A fragment whose class is not among the eight keys has no factory in this injector.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        ImmutableMap.of());
  }

  /**
   * The map is rebuilt on each call. The raw (Provider) casts are needed because Java generics are
   * invariant: a Provider of a specific builder type is not a
   * Provider<AndroidInjector.Factory<?>>. ImmutableMap's build() throws IllegalArgumentException
   * on duplicate keys, so each class may appear once. The expected size 8 matches the eight puts.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
        .put(HWOnBoardingFragment.class, (Provider) hWOnBoardingFragmentSubComponentBuilderProvider)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
        .build();
  }

  /**
   * Collects the two inputs for the component; its state is passed straight to the constructor in
   * build().
   */
  private static final class ActivityComponentBuilder implements HWOnBoardingActivityComponent.Builder {
    private ActivitySubcomponent subcomponent;

    private HWOnBoardingActivity activity;

    @Override
    public ActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent subcomponentParam) {
      // Rejects null at once with NullPointerException, so build() can later detect only a missing
      // call, not a null value.
      this.subcomponent = Preconditions.checkNotNull(subcomponentParam);
      return this;
    }

    @Override
    public ActivityComponentBuilder activity(HWOnBoardingActivity activityParam) {
      // No null check here, and build() does not require this value either.
      this.activity = activityParam;
      return this;
    }

    @Override
    public HWOnBoardingActivityComponent build() {
      // Throws IllegalStateException if appSubcomponent was never called. The activity is passed
      // through unchecked, so it may be null.
      Preconditions.checkBuilderRequirement(this.subcomponent, ActivitySubcomponent.class);
      return new DaggerHWOnBoardingActivityComponent(subcomponent, activity);
    }
  }

  /**
   * The dispatcher calls seedInstance with the fragment and then build(). The class is non-static,
   * so the sub-component it builds can reach the enclosing component's fields.
   */
  private final class HWOnBoardingFragmentSubComponentBuilder extends HWOnBoardingFragmentSubComponent.Builder {
    private HWOnBoardingFragment fragment;

    @Override
    public HWOnBoardingFragmentSubComponent build() {
      // Throws IllegalStateException if seedInstance was skipped. seedInstance itself throws
      // NullPointerException for a null fragment.
      Preconditions.checkBuilderRequirement(fragment, HWOnBoardingFragment.class);
      return new HWOnBoardingFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HWOnBoardingFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Serves one onboarding fragment. It holds its own memoized tracking helper and takes every
   * other field from the activity's subcomponent.
   */
  private final class HWOnBoardingFragmentSubComponentImpl implements HWOnBoardingFragmentSubComponent {
    /**
     * Unmemoized: each get() constructs a new HWOnBoardingTrackingHelper from the omniture helper
     * current at that moment.
     */
    private Provider<HWOnBoardingTrackingHelper> trackingHelperProvider;

    /**
     * DoubleCheck wrapper around trackingHelperProvider. The first get() builds the helper, and
     * later calls on this same sub-component return that object.
     */
    private Provider<IHWOnBoardingTrackingHelper> iTrackingHelperProvider;

    private HWOnBoardingFragmentSubComponentImpl(HWOnBoardingFragment fragment) {
      init(fragment);
    }

    @SuppressWarnings("unchecked")
    private void init(HWOnBoardingFragment fragmentParam) {
      // The qualified outer reference reads the enclosing component's provider, so the helper's
      // omniture helper comes from the activity's subcomponent when the helper is created.
      this.trackingHelperProvider =
          HWOnBoardingTrackingHelper_Factory.create(
              DaggerHWOnBoardingActivityComponent.this.getHwOmnitureHelperProvider);
      // The raw cast lets a Provider of the concrete helper stand in as a Provider of its
      // interface. DoubleCheck uses double-checked locking, so two threads calling get() first
      // still receive one helper. Two get() calls on one sub-component give one helper, but two
      // fragments injected through two fresh builders give two helpers.
      this.iTrackingHelperProvider = dagger.internal.DoubleCheck.provider((Provider) trackingHelperProvider);
    }

    @Override
    public void inject(HWOnBoardingFragment fragment) {
      injectHWOnBoardingFragment(fragment);
    }

    /**
     * Sets HwFragment fields first, then the onboarding fragment's own fields. The tracking helper
     * is created lazily by the last step.
     */
    private HWOnBoardingFragment injectHWOnBoardingFragment(HWOnBoardingFragment instance) {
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
      // This value is passed straight through, with no checkNotNull wrapper, unlike every other
      // value in this method.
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
      // ImageLoader and OnboardingInMemoryStorage come from the activity's subcomponent, so they
      // are whatever objects that subcomponent returns for this fragment, not objects made per
      // fragment here.
      HWOnBoardingFragment_MembersInjector.injectImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      HWOnBoardingFragment_MembersInjector.injectOnboardingInMemoryStorage(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getOnboardingInMemoryStorage(),
              "Cannot return null from a non-@Nullable component method"));
      // The first call on this sub-component constructs the tracking helper. It is the only value
      // in this method not read directly from activitySubcomponent.
      HWOnBoardingFragment_MembersInjector.injectOnBoardingOmnitureHelper(instance, iTrackingHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(HWOnBoardingTrackingHelper helper) {}
  }

  /**
   * Uses the same seed-then-build sequence as the onboarding builder. The later builders differ
   * only in the type they accept and the sub-component they return.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      // Null is rejected here with NullPointerException, so build() only needs to catch a skipped
      // call.
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no fields. Every inject reads the omniture helper again from activitySubcomponent.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {}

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

  /**
   * Builder for the alert dialog. build() throws IllegalStateException unless seedInstance ran
   * first with a non-null dialog.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; the dialog's tracking fields are filled from activitySubcomponent on each inject.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {}

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * Sets a tracking helper through HwDialogFragment_MembersInjector and then through
     * HwAlertDialogFragment_MembersInjector, calling getHwOmnitureHelper once for each. Either
     * call throws NullPointerException if the getter returns null.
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
   * Builder for EnvironmentDialog, with the same seed-then-build checks as the other builders.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {}

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    /**
     * Like the alert dialog, this sets the base dialog tracking helper first and then
     * EnvironmentDialog's own, each from a separate getter call.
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
   * Builder for ForceAPIErrorDialog. A null seed throws NullPointerException, and a missing seed
   * makes build() throw IllegalStateException.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {}

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * Sets the base dialog tracking helper, then device info through the ForceAPIErrorDialog
     * injector. Device info is the only non-tracking value this dialog receives.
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
   * Builder for ForceHTTPErrorDialog, with the same checks as the API-error builder above.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {}

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * Mirrors the API-error dialog: the tracking helper via the HwDialogFragment injector, then
     * device info via ForceHTTPErrorDialog's own injector.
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
   * Builder for HwPhoneDialogFragment. build() requires seedInstance to have been called with a
   * non-null fragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {}

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * The tracking helper is set twice, once through the base dialog injector and once through the
     * phone dialog injector, with a separate getHwOmnitureHelper call each time.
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
   * Builder for ForceUpdateDialogFragment, following the same seed-then-build checks.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {}

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Only ForceUpdateDialogFragment_MembersInjector runs here, setting the tracking helper and
     * Leanplum. Unlike the other dialog injectors, this one has no
     * HwDialogFragment_MembersInjector step.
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
   * Static, so it keeps its own reference to the subcomponent instead of going through the
   * enclosing component. It caches nothing: each get() asks the subcomponent again.
   */
  private static class HwOmnitureHelperProvider implements Provider<IHwOmnitureHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwOmnitureHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwOmnitureHelper get() {
      // Throws NullPointerException with this message when getHwOmnitureHelper returns null. The
      // failure happens when the tracking-helper factory asks for the helper, which is the first
      // get() on the onboarding fragment's memoized provider.
      return Preconditions.checkNotNull(
          activitySubcomponent.getHwOmnitureHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
