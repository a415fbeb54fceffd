/*
 * Wires a DesignSandboxActivity and seven dialog fragment types with dependencies pulled from an
 * ActivitySubcomponent supplied at build time. The nested Builder demands both the activity and
 * that subcomponent, and the constructor then creates one Provider per dialog type, each handing
 * out a fresh, unseeded builder. inject fills the activity's fields through three groups of
 * member-injector calls, one of which stores a DispatchingAndroidInjector built from those seven
 * providers, keyed by fragment class. Each dialog builder is seeded with its fragment and builds
 * an inner impl that reads from the enclosing component's ActivitySubcomponent and sets only the
 * few fields that fragment type receives.
 */
package com.fenlario.debug.di.component;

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
import com.fenlario.debug.activity.DesignSandboxActivity;
import com.fenlario.debug.activity.DesignSandboxActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Keeps the ActivitySubcomponent and the seven builder providers as its only state, and caches no
 * dependency itself: every value is requested from the subcomponent again on each inject call.
 */
public final class DaggerDesignSandboxActivityComponent implements DesignSandboxActivityComponent {
  /**
   * Source of every dependency set here, read directly by this class and by the inner
   * subcomponents through getActivitySubcomponent; assigned once in the constructor and never
   * null, because the Builder rejects null and a missing value.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * One provider field per dialog type; each is assigned in initialize and put into the
   * class-keyed injector map, so adding a dialog type needs a field, an assignment in initialize
   * and a map entry.
   */
  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  /**
   * Last of the seven provider fields; all are non-final but written only by initialize, which the
   * constructor calls before the instance is returned.
   */
  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  /**
   * Private so instances come only from Builder.build, which has already verified that both
   * arguments are set and non-null.
   */
  private DaggerDesignSandboxActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      DesignSandboxActivity designSandboxActivityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // The providers must be assigned before any inject call, because the map built at injection
    // time reads these fields and ImmutableMap throws NullPointerException on a null value.
    initialize(activitySubcomponentParam, designSandboxActivityParam);

  }

  /**
   * Assigns each provider as an anonymous class whose get returns a new builder, so two fragment
   * injections never share a builder or its seeded instance.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final DesignSandboxActivity designSandboxActivityParam) {
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>()
    {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        // The builder is an inner, non-static class, so it and the impl it builds hold a reference
        // to this component and can reach activitySubcomponent through it.
        return new HwDialogFragmentSubComponentBuilder();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>()
    {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilder();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>()
    {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilder();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>()
    {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilder();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>()
    {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilder();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>()
    {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilder();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>()
    {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilder();
      }
    };
  }

  /**
   * Entry point for the activity; delegates to injectDesignSandboxActivity and ignores its return
   * value, and calling it again re-fetches every dependency and builds a new dispatching injector.
   */
  @Override
  public void inject(DesignSandboxActivity designSandboxActivityParam) {
    injectDesignSandboxActivity(designSandboxActivityParam);
  }

  /**
   * Sets fields in three groups, one per member-injector class, and many getters such as
   * getDeviceInfo are called once in each group that needs them. Each result passes through
   * checkNotNull, so a null from the subcomponent throws NullPointerException with the given
   * message and leaves the activity with only the earlier fields set.
   */
  private DesignSandboxActivity injectDesignSandboxActivity(
      DesignSandboxActivity designSandboxActivityParam) {
    // A new DispatchingAndroidInjector is built on every injection from the seven providers
    // assigned in initialize, so a fragment of one of those classes can later be injected through
    // it.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(designSandboxActivityParam, getDispatchingAndroidInjectorOfObject());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from sdkCustomerProfile, and the fragment-activity group below
    // uses the same getter for its own field.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // This group's tune tracking comes from sdkTuneTracking, while the fragment-activity group
    // uses appHwTuneTracking, so the two fields may hold different objects.
    HwBaseActivity_MembersInjector.injectMTuneTracking(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // Second group: repeats most of the first group's getters for the fragment-activity member
    // injector, so changing what one getter returns changes fields in both groups.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Different getter from the one used for the first group's tune tracking field; swapping them
    // would change which object each field receives.
    HwFragmentActivity_MembersInjector.injectMTuneTracking(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Last group: the sandbox activity's own fields; repository access and the image loader are
    // requested only here, while the data layer and notification manager are requested again after
    // the two earlier groups.
    DesignSandboxActivity_MembersInjector.injectMDataAccessLayer(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    DesignSandboxActivity_MembersInjector.injectMRepositoryAccess(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getRepositoryAccess(), "Cannot return null from a non-@Nullable component method"));
    DesignSandboxActivity_MembersInjector.injectMNotificationManager(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    DesignSandboxActivity_MembersInjector.injectMImageLoader(designSandboxActivityParam, Preconditions.checkNotNull(activitySubcomponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    return designSandboxActivityParam;
  }

  // Lets the inner subcomponents reach the outer component's ActivitySubcomponent.
  static ActivitySubcomponent getActivitySubcomponent(DaggerDesignSandboxActivityComponent component) {
    return component.activitySubcomponent;
  }

  /**
   * Only way to obtain this component: callers must set activity and appSubcomponent on the
   * returned builder before build, or build throws.
   */
  public static DesignSandboxActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The string-keyed map is passed empty, so this injector can look up factories only by class,
   * through the seven-entry map below.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 7 matches the seven put calls. The raw Provider casts let these
    // differently typed builder providers go into a map typed for AndroidInjector.Factory. The
    // keys are distinct classes; ImmutableMap.Builder.build throws IllegalArgumentException on a
    // duplicate key, so a second entry for the same fragment class would fail here at injection
    // time.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately and build rejects a
   * missing one, so the component can never hold a null subcomponent.
   */
  private static final class Builder implements DesignSandboxActivityComponent.Builder {
    private DesignSandboxActivity designSandboxActivity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public DesignSandboxActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException when activity was never called,
      // before any component is created.
      Preconditions.checkBuilderRequirement(designSandboxActivity, DesignSandboxActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerDesignSandboxActivityComponent(activitySubcomponent, designSandboxActivity);
    }

    @Override
    public Builder activity(DesignSandboxActivity activity) {
      // Null is rejected at the setter rather than at build, so the failure points at the faulty
      // call; calling it twice keeps the last value.
      this.designSandboxActivity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
      // Stores an ActivitySubcomponent even though the setter is named appSubcomponent; callers
      // must use this name.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponent);
      return this;
    }
  }

  /**
   * A fresh instance comes from each provider get call; seedInstance must run before build,
   * otherwise build throws IllegalStateException.
   */
  private final class HwDialogFragmentSubComponentBuilder
      extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment hwDialogFragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwDialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      // Rejects a null fragment here so build's requirement check only has to catch a missing
      // call.
      this.hwDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Its constructor keeps nothing from the seeded fragment; inject works on whatever instance it
   * is given.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment hwDialogFragment) {
      injectHwDialogFragment(hwDialogFragment);
    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment hwDialogFragmentParam) {
      // DaggerDesignSandboxActivityComponent.this is the enclosing component, reachable because
      // this class is non-static; the tracking helper is requested from its subcomponent at the
      // time of each call.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(hwDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return hwDialogFragmentParam;
    }
  }

  /**
   * Same seed-then-build contract as the other dialog builders: build throws IllegalStateException
   * unless seedInstance supplied a non-null fragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder
      extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment hwAlertDialogFragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwAlertDialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.hwAlertDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets two tracking-helper fields, one through each member injector, and requests the helper
   * from the subcomponent separately for each.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {

    }

    @Override
    public void inject(HwAlertDialogFragment hwAlertDialogFragment) {
      injectHwAlertDialogFragment(hwAlertDialogFragment);
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(
        HwAlertDialogFragment hwAlertDialogFragmentParam) {
      // The first call sets the field that the plain dialog injector writes; the second sets this
      // type's own field.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(hwAlertDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(hwAlertDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return hwAlertDialogFragmentParam;
    }
  }

  /**
   * Seeded with an EnvironmentDialog; build throws IllegalStateException if seedInstance was never
   * called.
   */
  private final class EnvironmentDialogSubComponentBuilder
      extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog environmentDialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(environmentDialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(environmentDialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.environmentDialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the alert dialog impl, sets the tracking helper through two member injectors, requesting
   * it from the subcomponent once for each.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {

    }

    @Override
    public void inject(EnvironmentDialog environmentDialog) {
      injectEnvironmentDialog(environmentDialog);
    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog environmentDialogParam) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(environmentDialogParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(environmentDialogParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return environmentDialogParam;
    }
  }

  /**
   * Seeded with a ForceAPIErrorDialog; a null seed fails at seedInstance and a missing one fails
   * at build.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder
      extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog forceAPIErrorDialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceAPIErrorDialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(forceAPIErrorDialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.forceAPIErrorDialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets the tracking helper and device info; device info comes from the same getter that the
   * activity's three groups use.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialogParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog forceAPIErrorDialog) {
      injectForceAPIErrorDialog(forceAPIErrorDialog);
    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(
        ForceAPIErrorDialog forceAPIErrorDialogParam) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(forceAPIErrorDialogParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // A null from getDeviceInfo throws NullPointerException after the tracking helper has
      // already been set on this dialog.
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(forceAPIErrorDialogParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return forceAPIErrorDialogParam;
    }
  }

  /**
   * Seeded with a ForceHTTPErrorDialog; same null and missing-seed rules as the other dialog
   * builders.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder
      extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog forceHTTPErrorDialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceHTTPErrorDialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(forceHTTPErrorDialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.forceHTTPErrorDialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Mirrors the API error dialog impl: the tracking helper through the plain dialog injector, then
   * device info through this type's own injector.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(
        ForceHTTPErrorDialog forceHTTPErrorDialogParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog forceHTTPErrorDialog) {
      injectForceHTTPErrorDialog(forceHTTPErrorDialog);
    }

    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(
        ForceHTTPErrorDialog forceHTTPErrorDialogParam) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(forceHTTPErrorDialogParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(forceHTTPErrorDialogParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return forceHTTPErrorDialogParam;
    }
  }

  /**
   * Seeded with an HwPhoneDialogFragment; build throws IllegalStateException without a prior
   * seedInstance call.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder
      extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment hwPhoneDialogFragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwPhoneDialogFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.hwPhoneDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets the tracking helper twice, once for the plain dialog injector's field and once for this
   * type's own, with a separate getter call for each.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(
        HwPhoneDialogFragment hwPhoneDialogFragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment hwPhoneDialogFragment) {
      injectHwPhoneDialogFragment(hwPhoneDialogFragment);
    }

    private HwPhoneDialogFragment injectHwPhoneDialogFragment(
        HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(hwPhoneDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(hwPhoneDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return hwPhoneDialogFragmentParam;
    }
  }

  /**
   * Seeded with a ForceUpdateDialogFragment; same seed-then-build rules as the others.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder
      extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment forceUpdateDialogFragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(forceUpdateDialogFragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.forceUpdateDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the other six impls, makes no HwDialogFragment_MembersInjector call; it sets this
   * type's own tracking helper plus one more dependency from getHwLeanplum.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(
        ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment forceUpdateDialogFragment) {
      injectForceUpdateDialogFragment(forceUpdateDialogFragment);
    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(forceUpdateDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // If the second getter returns null, NullPointerException leaves only the tracking helper
      // set.
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(forceUpdateDialogFragmentParam, Preconditions.checkNotNull(getActivitySubcomponent(DaggerDesignSandboxActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return forceUpdateDialogFragmentParam;
    }
  }
}
