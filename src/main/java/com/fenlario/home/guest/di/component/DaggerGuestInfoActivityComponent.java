/*
 * Builds the injection graph for GuestInfoActivity: a caller gets a builder, supplies the activity
 * and an ActivitySubcomponent, calls build, then calls inject to fill the activity's fields. Every
 * injected value is read from that ActivitySubcomponent, which the component keeps and which every
 * nested subcomponent also reads. The activity also receives a DispatchingAndroidInjector whose
 * map ties seven dialog fragment classes to providers of per-fragment builders. When such a
 * fragment is injected through that dispatcher, a fresh builder is seeded with the fragment and
 * built into a small subcomponent, which sets the fragment's fields from the same
 * ActivitySubcomponent.
 */
package com.fenlario.home.guest.di.component;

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
import com.fenlario.home.guest.GuestInfoActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The annotation silences unchecked-conversion warnings, which the raw Provider casts in the
 * injector-factory map would otherwise raise.
 */
@SuppressWarnings("unchecked")
public final class DaggerGuestInfoActivityComponent implements GuestInfoActivityComponent {
  /**
   * Source of every value injected into the activity and its dialogs; set once in the constructor
   * and read by the inner subcomponent classes through the enclosing instance.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each of the seven providers below returns a new builder on every get call, so each fragment
   * injection gets its own builder and subcomponent; they are assigned in initialize and become
   * the values of the dispatcher's class map.
   */
  private Provider<EnvironmentDialogSubComponent.Builder>
      environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder>
      forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder>
      forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
      forceUpdateDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder>
      hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder>
      hwPhoneDialogFragmentSubComponentBuilderProvider;

  /**
   * Reachable only through the builder, which has already rejected null for both arguments. The
   * field is assigned before initialize, and the providers created there read it only later, when
   * a fragment is injected.
   */
  private DaggerGuestInfoActivityComponent(ActivitySubcomponent activitySubcomponentParam, GuestInfoActivity activity) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activity);
  }

  /**
   * Creates the seven builder providers as anonymous classes; nothing is built here, and a builder
   * exists only once the dispatcher asks a provider for one.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final GuestInfoActivity activity) {
    // The order of these assignments does not affect lookups, because the dispatcher map finds
    // each provider by fragment class, not by position.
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
  }

  /**
   * Fills the activity's fields in two passes, first through the HwBaseActivity injector and then
   * through the HwFragmentActivity injector, and returns the same instance. Each value comes from
   * a fresh call on activitySubcomponent wrapped in checkNotNull, so a parent that returns null
   * stops injection with a NullPointerException carrying the given message, and the fields after
   * it stay unset.
   */
  private GuestInfoActivity injectGuestInfoActivity(GuestInfoActivity instance) {
    // A new dispatcher is built for this call and handed to the activity as its fragment injector;
    // it can only resolve the seven dialog classes keyed in the map below.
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
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The second pass sets the HwFragmentActivity-level fields; several getters called above, such
    // as getHwOmnitureHelper and getDeviceInfo, are called again here, and whether both passes
    // receive the same object depends on the parent's bindings.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Unlike the first pass, which reads sdkTuneTracking, this tune-tracking field is filled from
    // appHwTuneTracking, so the two fields can hold values from different parent methods.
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
    // The instance is returned for chaining, though inject does not use the result.
    return instance;
  }

  /**
   * Callers chain activity and appSubcomponent on the returned builder, then call build; calling
   * build before both are set fails.
   */
  public static GuestInfoActivityComponent.Builder builder() {
    return new GuestInfoActivityComponentBuilder();
  }

  /**
   * Passes the class-keyed factory map together with an empty second map, so a fragment can be
   * matched only through the class keys built below.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Maps each of the seven dialog fragment classes to its builder provider. The raw Provider casts
   * let each builder provider be stored under the map's AndroidInjector.Factory wildcard value
   * type, which generic invariance alone would reject. builderWithExpectedSize(7) only presizes
   * the map, and a repeated key would make build throw IllegalArgumentException. A new map is
   * built on every call, but its values are the same provider fields set in initialize.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * The activity passed here is the one injected, whichever activity was given to the builder.
   */
  @Override
  public void inject(GuestInfoActivity activity) {
    injectGuestInfoActivity(activity);
  }

  /**
   * Static because it needs no enclosing component; it collects the two inputs and creates the
   * component only in build. The setters may be called in any order, and a repeated call replaces
   * the earlier value.
   */
  private static final class GuestInfoActivityComponentBuilder implements GuestInfoActivityComponent.Builder {
    private GuestInfoActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public GuestInfoActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was never called; for example, build after only activity(a) fails on ActivitySubcomponent.
      Preconditions.checkBuilderRequirement(activity, GuestInfoActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerGuestInfoActivityComponent(activitySubcomponent, activity);
    }

    /**
     * Rejects null at once with a NullPointerException, so a null never reaches build; returns
     * this for chaining.
     */
    @Override
    public GuestInfoActivityComponentBuilder activity(GuestInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Stores the ActivitySubcomponent that supplies every injected value; null is rejected
     * immediately, and the builder is returned for chaining.
     */
    @Override
    public GuestInfoActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent instance) {
      this.activitySubcomponent = Preconditions.checkNotNull(instance);
      return this;
    }
  }

  /**
   * A non-static inner class, so the subcomponent it builds can reach the enclosing
   * activitySubcomponent. The dispatcher calls seedInstance with the fragment and then build;
   * build without a seed throws IllegalStateException.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment dialogFragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(dialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(dialogFragment);
    }

    /**
     * Null is refused here; a second call on the same builder would replace the seed, though each
     * provider call yields a fresh builder.
     */
    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.dialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no fields of its own; injection reads only the enclosing component's
   * activitySubcomponent.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment dialogFragment) {

    }

    /**
     * Sets only the tracking helper declared for HwDialogFragment; a null from the parent throws
     * NullPointerException before the field is set.
     */
    private HwDialogFragment injectMembers(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment dialogFragment) {
      injectMembers(dialogFragment);
    }
  }

  /**
   * Uses the same seed-then-build contract as the other dialog builders and is keyed in the
   * dispatcher map under HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment dialogFragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(dialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(dialogFragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.dialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment dialogFragment) {

    }

    private HwAlertDialogFragment injectMembers(HwAlertDialogFragment instance) {
      // The HwDialogFragment injector runs first and the HwAlertDialogFragment one second, so the
      // parent type's tracking-helper field is set before the subtype's; each value is a separate
      // parent lookup.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment dialogFragment) {
      injectMembers(dialogFragment);
    }
  }

  /**
   * Seeded with the EnvironmentDialog being injected; build throws IllegalStateException if
   * seedInstance was skipped.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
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

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialog) {

    }

    /**
     * EnvironmentDialog is handled as an HwDialogFragment first, then its own tracking-helper
     * field is set; both values come from getHwOmnitureHelper.
     */
    private EnvironmentDialog injectMembers(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog environmentDialog) {
      injectMembers(environmentDialog);
    }
  }

  /**
   * Produces one ForceAPIErrorDialog subcomponent per seeded dialog; calling build before
   * seedInstance throws.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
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

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialog) {

    }

    /**
     * Sets the inherited tracking helper, then the dialog's device-info field;
     * ForceHTTPErrorDialog is the only other dialog here that receives device info.
     */
    private ForceAPIErrorDialog injectMembers(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog forceAPIErrorDialog) {
      injectMembers(forceAPIErrorDialog);
    }
  }

  /**
   * Seed-then-build builder for ForceHTTPErrorDialog; a null seed fails in seedInstance, and a
   * missing seed fails in build.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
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

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialog) {

    }

    /**
     * Works like the API-error dialog: the inherited tracking helper first, then device info, each
     * fetched and null-checked separately.
     */
    private ForceHTTPErrorDialog injectMembers(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog forceHTTPErrorDialog) {
      injectMembers(forceHTTPErrorDialog);
    }
  }

  /**
   * Seed-then-build builder for HwPhoneDialogFragment; a fresh one is created for each injection
   * by its provider.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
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

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragment) {

    }

    /**
     * Sets the HwDialogFragment tracking helper and then the HwPhoneDialogFragment one, both from
     * getHwOmnitureHelper.
     */
    private HwPhoneDialogFragment injectMembers(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment hwPhoneDialogFragment) {
      injectMembers(hwPhoneDialogFragment);
    }
  }

  /**
   * Seed-then-build builder for ForceUpdateDialogFragment; build fails if no fragment was seeded.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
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

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragment) {

    }

    /**
     * Unlike the other six dialogs, nothing is set through HwDialogFragment_MembersInjector; only
     * this class's own tracking helper and the getHwLeanplum value are injected, in that order.
     */
    private ForceUpdateDialogFragment injectMembers(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Called by the dispatcher after build; the fragment is updated in place, so the value
     * returned by injectMembers is not needed.
     */
    @Override
    public void inject(ForceUpdateDialogFragment forceUpdateDialogFragment) {
      injectMembers(forceUpdateDialogFragment);
    }
  }
}
