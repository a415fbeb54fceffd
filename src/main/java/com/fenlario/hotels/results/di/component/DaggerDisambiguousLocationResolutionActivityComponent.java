/*
 * Injects one DisambiguousLocationResolutionActivity with objects taken from a parent
 * ActivitySubcomponent, and provides injectors for seven dialog fragment classes that the activity
 * may host. A caller gets a builder, sets both the activity and the subcomponent, and calls
 * build(). The constructor stores the subcomponent and runs initialize, which creates one provider
 * per fragment class; each provider hands out a new builder. inject() copies values from the
 * subcomponent into the activity's fields, including a DispatchingAndroidInjector whose map ties
 * each fragment class to its provider. When a hosted fragment is injected through that dispatcher,
 * a builder is seeded with it and built into a small inner component, and that component fills the
 * fragment's fields from the same shared activitySubcomponent.
 */
package com.fenlario.hotels.results.di.component;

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
import com.fenlario.hotels.results.activity.DisambiguousLocationResolutionActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Nothing here caches a dependency: every getter on activitySubcomponent is called again at each
 * inject, so whether two injections share an object depends on how the subcomponent provides it.
 */
public final class DaggerDisambiguousLocationResolutionActivityComponent implements DisambiguousLocationResolutionActivityComponent {
  /**
   * The only source of dependencies for the activity and for every fragment component. The inner
   * component classes read it through the outer instance, which is why they are non-static inner
   * classes.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Like the six provider fields after it, this is assigned once in initialize and read when the
   * fragment injector map is built during inject.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Reached only through the builder's build(), which has already rejected a missing activity or
   * subcomponent. Note that the subcomponent comes first in the argument order.
   */
  private DaggerDisambiguousLocationResolutionActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      DisambiguousLocationResolutionActivity instanceParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // Must run before any inject call. The map getter puts these provider fields into an
    // ImmutableMap, and Guava's builder throws NullPointerException on a null value, so an unset
    // provider would make inject fail.
    initialize(activitySubcomponentParam, instanceParam);
  }

  /**
   * Returns a new, empty builder on each call. Both activity(...) and appSubcomponent(...) must be
   * called before build(), or build() throws.
   */
  public static DisambiguousLocationResolutionActivityComponent.Builder builder() {
    return new DisambiguousLocationResolutionBuilder();
  }

  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final DisambiguousLocationResolutionActivity instanceParam) {
    // Each get() returns a new builder instead of a shared one. Every fragment injection therefore
    // starts unseeded, and no seed from one fragment can carry over to the next.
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
   * Delegates to the private helper and discards the instance it returns.
   */
  @Override
  public void inject(DisambiguousLocationResolutionActivity activity) {
    injectDisambiguousLocationResolutionActivity(activity);
  }

  /**
   * Runs the HwBaseActivity injectors first and the HwFragmentActivity injectors second. Several
   * dependencies, such as device info, user agent and credentials, are therefore fetched and set
   * once at each class level. If a getter throws or returns null, the remaining fields stay unset
   * while the ones before it are already assigned.
   */
  private DisambiguousLocationResolutionActivity injectDisambiguousLocationResolutionActivity(
      DisambiguousLocationResolutionActivity instance) {
    // A new dispatching injector is built on every inject call from the current provider fields.
    // Fragments the activity later injects through it are looked up by their class in that map.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // subcomponent returns null. This applies to each of these calls, so a null dependency fails
    // inject at once instead of leaving a silent null field.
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
    // At this level the tune tracking field comes from sdkTuneTracking. The HwFragmentActivity
    // level below takes it from appHwTuneTracking, so the two fields can hold different objects.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The fragment-activity level starts here. Its set of fields overlaps with the base level's
    // but is not the same. For example, it has no helper, notification helper or Tealium field,
    // and it adds nothing new.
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
    // The returned reference is the same object that was passed in, and inject ignores it.
    return instance;
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    // The second map, keyed by class name strings, is empty, so the dispatcher only knows the
    // class-keyed entries. With dagger.android, injecting a fragment whose concrete class has no
    // entry throws IllegalArgumentException instead of injecting nothing.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 7 matches the seven puts, and the seven keys are distinct.
    // ImmutableMap's build() throws on a duplicate key, so adding a class twice would break every
    // activity injection. The raw Provider casts bridge the gap between each Provider of a
    // specific Builder type and the map's value type. They hold only because the dispatcher treats
    // each provided builder as an AndroidInjector.Factory. Lookup is by exact class, so a subclass
    // of one of these fragments does not match its parent's entry.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Static nested because it keeps only its own two fields. The outer component is created only at
   * build().
   */
  private static final class DisambiguousLocationResolutionBuilder implements DisambiguousLocationResolutionActivityComponent.Builder {
    /**
     * Null until activity(...) is called. build() requires it even though the constructed
     * component does not keep it.
     */
    private DisambiguousLocationResolutionActivity activity;

    private ActivitySubcomponent subcomponent;

    @Override
    public DisambiguousLocationResolutionActivityComponent build() {
      // Preconditions.checkBuilderRequirement throws IllegalStateException naming the missing
      // class. Because the activity is checked first, a builder missing both values reports the
      // activity.
      Preconditions.checkBuilderRequirement(activity, DisambiguousLocationResolutionActivity.class);
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      return new DaggerDisambiguousLocationResolutionActivityComponent(subcomponent, activity);
    }

    @Override
    public DisambiguousLocationResolutionBuilder activity(DisambiguousLocationResolutionActivity activity) {
      // Rejects null at the setter with NullPointerException, so the error surfaces where the bad
      // value was passed and not later at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DisambiguousLocationResolutionBuilder appSubcomponent(ActivitySubcomponent subcomponent) {
      // Same immediate null check. The stored subcomponent becomes the shared dependency source
      // for the activity and all fragment components.
      this.subcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }
  }

  /**
   * With dagger.android, the dispatcher drives this builder as a factory: it first calls
   * seedInstance with the fragment and then build(). Each instance comes from a provider's get(),
   * so it is used for a single fragment.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public HwDialogFragmentSubComponent build() {
      // build() without a prior seedInstance throws IllegalStateException. The seed is checked
      // even though the component built here does not store it.
      Preconditions.checkBuilderRequirement(seedInstance, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no state. The constructor ignores the fragment, and injection reads dependencies through
   * the enclosing component's activitySubcomponent at call time.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment instance) {

    }

    @Override
    public void inject(HwDialogFragment arg0) {
      injectHwDialogFragment(arg0);
    }

    /**
     * Sets only the tracking helper. It is fetched from getHwOmnitureHelper and null-checked, so a
     * null helper throws before the fragment is touched.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Follows the same seed-then-build sequence as the plain dialog builder. Only the fragment type
   * it accepts and the component it builds differ.
   */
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

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment instance) {

    }

    @Override
    public void inject(HwAlertDialogFragment arg0) {
      injectHwAlertDialogFragment(arg0);
    }

    /**
     * Sets the tracking helper at two levels: first through HwDialogFragment's injector, then
     * through HwAlertDialogFragment's own. getHwOmnitureHelper is called once for each.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Requires a seeded EnvironmentDialog before build(). A missing seed throws
   * IllegalStateException, and a null seed throws NullPointerException in seedInstance.
   */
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

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog instance) {

    }

    @Override
    public void inject(EnvironmentDialog arg0) {
      injectEnvironmentDialog(arg0);
    }

    /**
     * Sets the tracking helper at the HwDialogFragment level and then at the EnvironmentDialog
     * level. The subcomponent is queried separately for each.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same protocol as the other fragment builders. The dispatcher seeds it and builds it once for
   * each ForceAPIErrorDialog being injected.
   */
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

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog instance) {

    }

    @Override
    public void inject(ForceAPIErrorDialog arg0) {
      injectForceAPIErrorDialog(arg0);
    }

    /**
     * Besides the base tracking helper, this dialog receives device info through its own injector.
     * The two values come from different subcomponent getters, and each is null-checked on its
     * own.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same protocol as the other fragment builders. One new builder is used for each
   * ForceHTTPErrorDialog injection.
   */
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

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog instance) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog arg0) {
      injectForceHTTPErrorDialog(arg0);
    }

    /**
     * Mirrors the API error dialog: the base tracking helper first, then device info set through
     * ForceHTTPErrorDialog's own injector.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build sequence. A null fragment is refused at seedInstance, and a missing seed
   * is refused at build().
   */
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

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment instance) {

    }

    @Override
    public void inject(HwPhoneDialogFragment arg0) {
      injectHwPhoneDialogFragment(arg0);
    }

    /**
     * Sets the tracking helper at the HwDialogFragment level and again through
     * HwPhoneDialogFragment's own injector, calling the subcomponent getter each time.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same protocol as the other fragment builders. It produces one component for each
   * ForceUpdateDialogFragment injection.
   */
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

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment instance) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment arg0) {
      injectForceUpdateDialogFragment(arg0);
    }

    /**
     * Unlike the other six fragment components, this one makes no HwDialogFragment_MembersInjector
     * call. It sets only the fields handled by ForceUpdateDialogFragment's own injector: the
     * tracking helper, then the Leanplum object, each null-checked as it is fetched.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerDisambiguousLocationResolutionActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
