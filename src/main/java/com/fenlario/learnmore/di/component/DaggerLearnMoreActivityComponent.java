/*
 * Wires the LearnMore activity, its LearnMore fragment, seven dialog fragment types and the
 * LearnMore presenter to dependencies supplied by an ActivitySubcomponent, using Dagger's Android
 * injection types. A caller obtains a builder from builder(), supplies both the activity and the
 * ActivitySubcomponent, calls build, and then calls inject with the activity. Injecting the
 * activity gives it a DispatchingAndroidInjector whose map links each of eight fragment classes to
 * a provider of a per-fragment builder. When a fragment is injected through that injector, a fresh
 * builder is seeded with the fragment and built, and the resulting subcomponent fills that
 * fragment's fields. Most dependencies are fetched anew from the ActivitySubcomponent on every
 * injection and checked for null. The nav controller binding and each fragment subcomponent's
 * presenter are the two values memoized with DoubleCheck.
 */
package com.fenlario.learnmore.di.component;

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
import com.fenlario.learnmore.activity.LearnMoreActivity;
import com.fenlario.learnmore.api.ILearnMoreNavController;
import com.fenlario.learnmore.di.subcomponent.LearnMoreFragmentSubComponent;
import com.fenlario.learnmore.di.subcomponent.LearnMorePresenterSubComponent;
import com.fenlario.learnmore.fragment.LearnMoreFragment;
import com.fenlario.learnmore.fragment.LearnMoreFragment_MembersInjector;
import com.fenlario.learnmore.presenter.ILearnMorePresenter;
import com.fenlario.learnmore.presenter.LearnMorePresenter;
import com.fenlario.learnmore.presenter.LearnMorePresenter_Factory;
import com.fenlario.learnmore.presenter.LearnMorePresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each instance is tied to the one activity and ActivitySubcomponent given to its builder. The
 * inner classes are non-static, so every subcomponent built here reads the same
 * activitySubcomponent field and providers of this instance.
 */
public final class DaggerLearnMoreActivityComponent implements LearnMoreActivityComponent {
  /**
   * Source of nearly every dependency injected below; its getters are called again on each
   * injection, so whatever it returns at that moment is what a field receives.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each of the nine builder providers below returns a new builder on every get(), so seeded state
   * is never shared between two fragments. Eight of them are keyed into the fragment injector map;
   * the presenter one is handed to LearnMorePresenter_Factory instead.
   */
  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<LearnMoreFragmentSubComponent.Builder> learnMoreFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  private Provider<LearnMorePresenterSubComponent.Builder> learnMorePresenterSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  /**
   * Set through InstanceFactory, so every get() returns the same activity object passed to the
   * builder.
   */
  private Provider<LearnMoreActivity> activityProvider;

  /**
   * Wraps the activity provider through a raw cast, so the ILearnMoreNavController handed out is
   * the LearnMoreActivity itself. DoubleCheck caches the first value, which with an
   * InstanceFactory delegate is that same activity anyway.
   */
  private Provider<ILearnMoreNavController> bindLearnMoreNavControllerProvider;

  /**
   * Reachable only through ActivityComponentBuilder.build, which has already rejected a missing
   * activity or subcomponent. The field is assigned before initialize runs, so everything later
   * reads a set value.
   */
  private DaggerLearnMoreActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      LearnMoreActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Returns a new, empty builder on each call; both setters must be called before build or build
   * throws.
   */
  public static LearnMoreActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Order matters at the end: the activity provider must be assigned before the nav controller
   * provider wraps it, otherwise the wrapper would be created around a still-null field. The
   * anonymous builder providers capture no parameters, so their relative order has no effect.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final LearnMoreActivity activityParam) {
    // Each get() creates a new builder with no fragment; the fragment is supplied later through
    // seedInstance.
    this.learnMoreFragmentSubComponentBuilderProvider = new Provider<LearnMoreFragmentSubComponent.Builder>() {
          @Override
          public LearnMoreFragmentSubComponent.Builder get() {
            return new LearnMoreFragmentSubComponentBuilder();
          }
        };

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

    // Unlike the fragment builders, this one needs no seed, and it never appears in the fragment
    // injector map.
    this.learnMorePresenterSubComponentBuilderProvider = new Provider<LearnMorePresenterSubComponent.Builder>() {
          @Override
          public LearnMorePresenterSubComponent.Builder get() {
            return new LearnMorePresenterSubComponentBuilder();
          }
        };

    // Holds the activity object from the builder; it is not copied or checked again here.
    this.activityProvider = InstanceFactory.create(activityParam);
    // The raw Provider cast is what lets an activity provider stand in for an
    // ILearnMoreNavController provider.
    this.bindLearnMoreNavControllerProvider = DoubleCheck.provider((Provider) activityProvider);
  }

  /**
   * Entry point for the activity; the instance returned by the helper is discarded because
   * injection works by mutating the passed object.
   */
  @Override
  public void inject(LearnMoreActivity activityParam) {
    injectLearnMoreActivity(activityParam);
  }

  /**
   * Fills the activity's fields in two passes: first the HwBaseActivity level, then the
   * HwFragmentActivity level. Several dependencies, such as tracking helper, device info, user
   * agent and credentials, are written at both levels, each time through a separate getter call.
   * If any getter returns null, checkNotNull throws a NullPointerException with the given message,
   * stopping midway and leaving the fields set so far in place.
   */
  private LearnMoreActivity injectLearnMoreActivity(LearnMoreActivity instance) {
    // A new DispatchingAndroidInjector, with its map, is built on every activity injection;
    // fragments attached to this activity are injected through it.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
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
    // The base level takes tune tracking from sdkTuneTracking, while the HwFragmentActivity level
    // below takes it from appHwTuneTracking, so the two fields can hold different objects.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Different getter from the base level's tune tracking call; keep the two apart when changing
    // either.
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
    // Returned for chaining; the caller in inject ignores it.
    return instance;
  }

  /**
   * Combines the class-keyed map of fragment injector factories with an empty second map, so every
   * fragment lookup goes through the class-keyed entries. A fragment whose class is not among the
   * eight keys has no factory here and cannot be injected through this injector.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
       ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of()); 
  }

  /**
   * Builds a new immutable map on each call; eight entries match the expected size of eight. The
   * raw Provider casts let each typed builder provider fit the map's wildcard value type.
   * Duplicate keys would make build throw, so each fragment class must appear once. The LearnMore
   * presenter is deliberately absent; its builder is reached through the presenter factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
       ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
    .put(LearnMoreFragment.class, (Provider) learnMoreFragmentSubComponentBuilderProvider)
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
 * Holds the two required inputs until build; both fields start null and can be overwritten by
 * calling a setter again.
 */
private static final class ActivityComponentBuilder implements LearnMoreActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private LearnMoreActivity activity;

    @Override
    public LearnMoreActivityComponent build() {
      // Checks the activity first, then the subcomponent; a missing one makes
      // checkBuilderRequirement throw an IllegalStateException naming that type, so the component
      // is never built half-configured.
      Preconditions.checkBuilderRequirement(activity, LearnMoreActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerLearnMoreActivityComponent(activitySubcomponent, activity);
    }

    @Override
    public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {
        this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
        return this;
      }

    @Override
    public ActivityComponentBuilder activity(LearnMoreActivity activityParam) {
        // Null is rejected immediately, so build only needs to catch a setter that was never
        // called.
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }
  }

  /**
   * Each instance serves one LearnMore fragment: seedInstance must run before build, or build
   * throws. Being an inner class, the built subcomponent reaches the outer component's fields.
   */
  private final class LearnMoreFragmentSubComponentBuilder extends LearnMoreFragmentSubComponent.Builder {
    private LearnMoreFragment fragment;

    @Override
    public LearnMoreFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, LearnMoreFragment.class);
      // A new subcomponent per build, so every fragment gets its own presenter provider.
      return new LearnMoreFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(LearnMoreFragment fragmentParam) {
        // Stores the fragment only for the requirement check; the subcomponent constructor does
        // not keep it.
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  /**
   * Same seed-then-build pattern as the other fragment builders; the dialog subcomponents built
   * from these hold no per-fragment state.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog fragment;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(EnvironmentDialog fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog fragment;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog fragment;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
      }
  }

  /**
   * No seed step: build always succeeds and returns a new, stateless subcomponent.
   */
  private final class LearnMorePresenterSubComponentBuilder implements LearnMorePresenterSubComponent.Builder {
    @Override
    public LearnMorePresenterSubComponent build() {
      return new LearnMorePresenterSubComponentImpl();
    }
  }

  /**
   * Per-fragment scope for the LearnMore fragment: it owns a memoized presenter provider and pulls
   * everything else from the outer activitySubcomponent.
   */
  private final class LearnMoreFragmentSubComponentImpl implements LearnMoreFragmentSubComponent {
    private Provider<LearnMorePresenter> presenterProvider;

    private Provider<ILearnMorePresenter> interfacePresenterProvider;

    /**
     * The fragment is passed on to initialize19, which does not use it; injection acts on the
     * object given to inject.
     */
    private LearnMoreFragmentSubComponentImpl(LearnMoreFragment fragmentParam) {

      initialize19(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize19(final LearnMoreFragment fragmentParam) {
      // The factory receives the presenter-subcomponent builder provider and the activity-level
      // nav controller provider, so whatever presenter it builds draws on the same activity as its
      // nav controller.
      this.presenterProvider = LearnMorePresenter_Factory.create(DaggerLearnMoreActivityComponent.this.learnMorePresenterSubComponentBuilderProvider, DaggerLearnMoreActivityComponent.this.bindLearnMoreNavControllerProvider);

      // DoubleCheck makes repeated get() calls on this subcomponent return one presenter; another
      // subcomponent, built for a later fragment injection, gets a new one. The raw cast exposes
      // the concrete presenter provider under the interface type.
      this.interfacePresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(LearnMoreFragment fragment) {
      injectLearnMoreFragment(fragment);
    }

    /**
     * Sets the HwFragment-level fields first and the presenter last. The Play Services
     * availability value is passed through without a null check, unlike the rest. A null from any
     * checked getter throws before the presenter is assigned.
     */
    private LearnMoreFragment injectLearnMoreFragment(LearnMoreFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Obtaining the presenter here is what first triggers the factory for this subcomponent;
      // later calls return the same object.
      LearnMoreFragment_MembersInjector.injectMPresenter(instance, interfacePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Holds no state; the constructor discards the fragment, and inject writes to whichever instance
   * it is given.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * Sets a single field, the tracking helper at the HwDialogFragment level.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * Writes the tracking helper twice, once at the HwDialogFragment level and once at the
     * HwAlertDialogFragment level, each with its own getter call and null check.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog fragmentParam) {

    }

    @Override
    public void inject(EnvironmentDialog fragment) {
      injectEnvironmentDialog(fragment);
    }

    /**
     * Same two-level tracking helper injection as the alert dialog, with the second write going
     * through EnvironmentDialog's own injector.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog fragmentParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog fragment) {
      injectForceAPIErrorDialog(fragment);
    }

    /**
     * Base-level tracking helper first, then device info at the ForceAPIErrorDialog level; a null
     * tracking helper throws before device info is set.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog fragmentParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog fragment) {
      injectForceHTTPErrorDialog(fragment);
    }

    /**
     * Mirrors the API error dialog: base-level tracking helper, then device info through the
     * ForceHTTPErrorDialog injector.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * Two writes of the tracking helper, at the HwDialogFragment level and the
     * HwPhoneDialogFragment level, like the alert dialog.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Unlike the other dialogs, no HwDialogFragment-level call is made; both fields, tracking
     * helper and Leanplum, go through the ForceUpdateDialogFragment injector.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Stateless; a new one is built each time the presenter builder is used, and each only sets the
   * nav controller.
   */
  private final class LearnMorePresenterSubComponentImpl implements LearnMorePresenterSubComponent {
    private LearnMorePresenterSubComponentImpl() {

    }

    @Override
    public void inject(LearnMorePresenter presenter) {
      injectLearnMorePresenter(presenter);
    }

    /**
     * The nav controller comes from the memoized activity-level provider, so every presenter
     * injected here receives this component's activity.
     */
    private LearnMorePresenter injectLearnMorePresenter(LearnMorePresenter instance) {
      LearnMorePresenter_MembersInjector.injectMNavController(instance, bindLearnMoreNavControllerProvider.get());
      return instance;
    }
  }
}
