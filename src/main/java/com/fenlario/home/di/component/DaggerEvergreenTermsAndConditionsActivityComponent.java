/*
 * Injects an EvergreenTermsAndConditionsActivity and seven kinds of dialog fragment it may host,
 * taking every service from one ActivitySubcomponent passed to the builder. The builder requires
 * both the activity and that subcomponent; the constructor stores the subcomponent and runs
 * initialize, which creates one provider per dialog type. Injecting the activity fills its
 * HwBaseActivity-level fields, then its HwFragmentActivity-level fields, and hands it a
 * DispatchingAndroidInjector whose map is keyed by dialog class. A dialog injected later through
 * that injector gets a fresh builder from its provider, which is seeded, built and asked to inject
 * that dialog's own fields. Every service is fetched from the ActivitySubcomponent at the moment
 * of injection and checked for null.
 */
package com.fenlario.home.di.component;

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
import com.fenlario.home.activity.EvergreenTermsAndConditionsActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * One instance serves one activity; its provider fields are written once in initialize and
 * afterwards only read when the activity's dispatching injector is built.
 */
public final class DaggerEvergreenTermsAndConditionsActivityComponent implements EvergreenTermsAndConditionsActivityComponent {
  /**
   * Source of every injected service, for the activity and for all seven dialog subcomponents,
   * which are inner classes and reach it through getActivitySubcomponent on their enclosing
   * instance.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Holds one of the seven provider fields set in initialize; each get() on any of them returns a
   * new builder, so two dialogs never share seeded state.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Private, so it is reached only from ComponentBuilder.build, which has already rejected a
   * missing activity or subcomponent; the activity is passed on to initialize but no field keeps
   * it.
   */
  private DaggerEvergreenTermsAndConditionsActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      EvergreenTermsAndConditionsActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // Must run before inject, because the dispatching injector map reads the provider fields; if
    // they were still null, ImmutableMap would reject the null values when the map is built.
    initialize(activitySubcomponentParam, activityParam);

  }

  /**
   * Callers set activity and appSubcomponent in either order, then call build; each call here
   * starts with an empty builder.
   */
  public static EvergreenTermsAndConditionsActivityComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Inner dialog subcomponent classes call this to share the one ActivitySubcomponent held by the
   * enclosing component.
   */
  private ActivitySubcomponent getActivitySubcomponent() {
    return activitySubcomponent;
  }

  /**
   * Collects the two required inputs; nothing is checked for completeness until build.
   */
  private static final class ComponentBuilder implements EvergreenTermsAndConditionsActivityComponent.Builder {
    private EvergreenTermsAndConditionsActivity activity;

    private ActivitySubcomponent appSubcomponent;

    @Override
    public ComponentBuilder activity(EvergreenTermsAndConditionsActivity activityParam) {
      // A null argument throws NullPointerException here, at the setter, rather than later at
      // build; calling the setter again replaces the earlier value.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ComponentBuilder appSubcomponent(ActivitySubcomponent activityParam) {
      // Same rule as the activity setter: null is rejected at once and a second call overwrites
      // the first.
      this.appSubcomponent = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public EvergreenTermsAndConditionsActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so both setters are required before a component exists.
      Preconditions.checkBuilderRequirement(activity, EvergreenTermsAndConditionsActivity.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      // The constructor takes the subcomponent first and the activity second, the reverse of the
      // setter order above.
      return new DaggerEvergreenTermsAndConditionsActivityComponent(appSubcomponent, activity);
    }
  }

  /**
   * Builds seven anonymous providers; being anonymous inner classes they capture this component,
   * so each builder they create can later reach getActivitySubcomponent.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final EvergreenTermsAndConditionsActivity activityParam) {
    // Every provider follows the same shape: get() constructs a new inner builder, never a cached
    // one.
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
  }

  /**
   * The injected activity returned by the helper is discarded; the call exists for its field side
   * effects.
   */
  @Override
  public void inject(EvergreenTermsAndConditionsActivity activity) {
    injectEvergreenTermsAndConditionsActivity(activity);
  }

  /**
   * Runs two passes on the same instance, first the HwBaseActivity injector and then the
   * HwFragmentActivity injector; several services such as the tracking helper and device info are
   * requested from the subcomponent once per pass rather than reused.
   */
  private EvergreenTermsAndConditionsActivity injectEvergreenTermsAndConditionsActivity(
      EvergreenTermsAndConditionsActivity instance) {
    // A new DispatchingAndroidInjector is built for each activity injection, holding the seven
    // dialog entries from initialize.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // checkNotNull throws NullPointerException with this message when the subcomponent returns
    // null; fields injected on earlier lines stay set, so a failure midway leaves the activity
    // partly injected.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(getActivitySubcomponent().getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(getActivitySubcomponent().getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(getActivitySubcomponent().getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(getActivitySubcomponent().getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(getActivitySubcomponent().getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from sdkCustomerProfile; the same accessor feeds the
    // HwFragmentActivity pass below.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(getActivitySubcomponent().getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // Tune tracking at this level comes from sdkTuneTracking, whereas the HwFragmentActivity pass
    // takes it from appHwTuneTracking.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(getActivitySubcomponent().sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // Second pass: the HwFragmentActivity-level fields, each filled by a fresh call to the
    // subcomponent, with the same null check and message.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Uses appHwTuneTracking, a different accessor from the sdkTuneTracking used for the
    // HwBaseActivity field.
    HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(getActivitySubcomponent().appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(getActivitySubcomponent().getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(getActivitySubcomponent().getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(getActivitySubcomponent().getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(getActivitySubcomponent().getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(getActivitySubcomponent().getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(getActivitySubcomponent().getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same object it was given, with no copy made here.
    return instance;
  }

  /**
   * Passes the class-keyed map and an empty string-keyed map, so all seven dialog entries come
   * from the class-keyed map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size 7 matches the seven puts; Guava's builder throws on a duplicate key at
    // build, so adding an eighth dialog means one more put with a distinct class. The raw Provider
    // casts let each typed builder provider sit in a map whose values are declared as
    // AndroidInjector.Factory providers.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * dagger.android reaches this builder through AndroidInjector.Builder.create, which calls
   * seedInstance and then build on the same builder.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seededFragment;

    @Override
    public void seedInstance(HwDialogFragment instance) {
      // A null fragment is rejected here with NullPointerException, before build is reached.
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwDialogFragmentSubComponent build() {
      // Building without a seed throws IllegalStateException naming HwDialogFragment.
      Preconditions.checkBuilderRequirement(seededFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(seededFragment);
    }
  }

  /**
   * The seeded fragment is accepted by the constructor but kept in no field; inject works only on
   * the fragment it is handed.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment seededFragment) {
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * HwDialogFragment needs a single field, the tracking helper from getHwOmnitureHelper.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build pattern as the HwDialogFragment builder, for HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seededFragment;

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(seededFragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment seededFragment) {
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * Fills the tracking helper twice, first through the HwDialogFragment injector and then
     * through the HwAlertDialogFragment injector, each with its own call to getHwOmnitureHelper.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build pattern for EnvironmentDialog, with the same null and missing-seed checks.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seededDialog;

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.seededDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seededDialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(seededDialog);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog seededDialog) {
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    /**
     * Like the alert dialog, injects the tracking helper at the HwDialogFragment level and again
     * at the EnvironmentDialog level.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build pattern for ForceAPIErrorDialog; build without seedInstance throws
   * IllegalStateException.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seededDialog;

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.seededDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seededDialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(seededDialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog seededDialog) {
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * Injects the HwDialogFragment tracking helper, then this dialog's own device info field.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build pattern for ForceHTTPErrorDialog, mirroring the API error builder.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seededDialog;

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.seededDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seededDialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(seededDialog);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog seededDialog) {
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * Same two fields as the API error dialog: the HwDialogFragment tracking helper, then device
     * info from getDeviceInfo.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build pattern for HwPhoneDialogFragment; a null seed throws at seedInstance.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seededFragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(seededFragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment seededFragment) {
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * Tracking helper is injected at the HwDialogFragment level and again at the
     * HwPhoneDialogFragment level.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build pattern for ForceUpdateDialogFragment, with the same null and missing-seed
   * checks.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seededFragment;

    @Override
    public void seedInstance(
        ForceUpdateDialogFragment instance) {
      this.seededFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seededFragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(seededFragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment seededFragment) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Of the seven dialog injectors, this one alone makes no HwDialogFragment_MembersInjector
     * call; it fills only ForceUpdateDialogFragment's own fields.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      // Sets the tracking helper and then the Leanplum field, each null-checked with the same
      // message as elsewhere.
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
