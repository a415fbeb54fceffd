/*
 * Builds the dependency graph for HotelRetailBookingActivity and for the fragments and dialogs
 * shown inside it, and takes every object it hands out from a single ActivitySubcomponent. The
 * Builder collects the activity and the subcomponent, rejects nulls and missing values, and
 * constructs the component, whose initialize step creates one builder provider for each supported
 * fragment or dialog type. Calling inject on the activity copies services from the subcomponent
 * into the activity's fields, including a DispatchingAndroidInjector keyed by fragment class. When
 * a fragment or dialog later goes through that dispatcher, the matching provider yields a fresh
 * builder, the instance is seeded into it, and the built inner component fills the instance's
 * fields from the same ActivitySubcomponent. The component caches no services of its own, so every
 * dependency is fetched from the subcomponent at the moment of injection.
 */
package com.fenlario.hotels.booking.retail.di.component;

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
import com.fenlario.hotels.accessibility.di.subcomponent.HotelBookingAccessibilityFragmentSubComponent;
import com.fenlario.hotels.accessibility.fragment.HotelBookingAccessibilityFragment;
import com.fenlario.hotels.accessibility.fragment.HotelBookingAccessibilityFragment_MembersInjector;
import com.fenlario.hotels.accessibility.fragment.HwAccessibilityFragment_MembersInjector;
import com.fenlario.hotels.booking.discount.di.subcomponent.HotelBookingDiscountDialogSubComponent;
import com.fenlario.hotels.booking.discount.fragment.HotelBookingDiscountDialog;
import com.fenlario.hotels.booking.discount.fragment.HotelBookingDiscountDialog_MembersInjector;
import com.fenlario.hotels.booking.retail.activity.HotelRetailBookingActivity;
import com.fenlario.hotels.booking.retail.activity.HotelRetailBookingActivity_MembersInjector;
import com.fenlario.hotels.booking.retail.di.subcomponent.HotelBookingReviewMixedModeFragmentSubComponent;
import com.fenlario.hotels.booking.retail.fragment.HotelRetailBookingFragment;
import com.fenlario.hotels.booking.retail.fragment.HotelRetailBookingFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements HotelRetailBookingActivityComponent. The constructor is private, so instances come
 * only from builder(). The ten provider fields are written once in initialize and are read when
 * the fragment map is assembled. The inner classes reach the outer activitySubcomponent field
 * directly to resolve each dependency.
 */
public final class DaggerHotelRetailBookingActivityComponent implements HotelRetailBookingActivityComponent {
  /**
   * Provider of builders for the accessibility fragment's component. This field and the nine after
   * it are non-final because initialize assigns them after the constructor has started. Each get()
   * on any of them returns a new builder rather than a shared one.
   */
  private Provider<HotelBookingAccessibilityFragmentSubComponent.Builder>
      hotelBookingAccessibilityFragmentSubComponentBuilderProvider;

  private Provider<HotelBookingReviewMixedModeFragmentSubComponent.Builder>
      hotelBookingReviewMixedModeFragmentSubComponentBuilderProvider;

  private Provider<HotelBookingDiscountDialogSubComponent.Builder>
      hotelBookingDiscountDialogSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder>
      hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder>
      environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder>
      forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder>
      forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder>
      hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
      forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Sole source of every injected service. It is final and is set before initialize runs. The
   * non-static inner component classes read it through the enclosing instance, so every fragment
   * and dialog injected through this component draws from the same subcomponent as the activity.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Called only from Builder.build, which has already rejected null or unset arguments, so both
   * parameters are non-null here.
   */
  private DaggerHotelRetailBookingActivityComponent(
      ActivitySubcomponent activitySubcomponentParam,
      HotelRetailBookingActivity activityParam) {
    // Stored before initialize runs. Initialize never reads it, but every injection path does, so
    // it must be set before the component is handed back to the caller.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Creates the ten anonymous providers. None of them uses the activity parameter, and none builds
   * anything until get() is called, so this step performs no subcomponent lookups.
   */
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam,
      final HotelRetailBookingActivity activityParam) {
    // Every get() call constructs a new builder, so two fragments of the same class never share
    // one builder or one inner component.
    this.hotelBookingAccessibilityFragmentSubComponentBuilderProvider =
        new Provider<HotelBookingAccessibilityFragmentSubComponent.Builder>() {
          @Override
          public HotelBookingAccessibilityFragmentSubComponent.Builder get() {
            return new HotelBookingAccessibilityFragmentSubComponentBuilder();
          }
        };
    // This provider is stored under HotelRetailBookingFragment in the dispatch map, even though
    // its builder and component types carry the mixed-mode review name.
    this.hotelBookingReviewMixedModeFragmentSubComponentBuilderProvider =
        new Provider<HotelBookingReviewMixedModeFragmentSubComponent.Builder>() {
          @Override
          public HotelBookingReviewMixedModeFragmentSubComponent.Builder get() {
            return new HotelBookingReviewMixedModeFragmentSubComponentBuilder();
          }
        };
    this.hotelBookingDiscountDialogSubComponentBuilderProvider =
        new Provider<HotelBookingDiscountDialogSubComponent.Builder>() {
          @Override
          public HotelBookingDiscountDialogSubComponent.Builder get() {
            return new HotelBookingDiscountDialogSubComponentBuilder();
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
  }

  /**
   * Injection works purely by side effect on the passed activity, so the value returned by the
   * helper is discarded.
   */
  @Override
  public void inject(HotelRetailBookingActivity activity) {
    injectHotelRetailBookingActivity(activity);
  }

  /**
   * Fills fields in three groups: those declared for HwBaseActivity, then those for
   * HwFragmentActivity, then those for HotelRetailBookingActivity itself. The subcomponent getter
   * is called again for every field, so if a getter creates a new object per call, the same-named
   * fields in different groups receive distinct instances.
   */
  private HotelRetailBookingActivity injectHotelRetailBookingActivity(
      HotelRetailBookingActivity instance) {
    // The dispatcher is built fresh here from the provider map. Fragments that are later injected
    // through the activity are routed by it to the inner components defined below.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // checkNotNull throws a NullPointerException with this message if the getter returns null.
    // Injection then stops partway, and every field after this line stays unset.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from sdkCustomerProfile. The same method supplies the
    // HwFragmentActivity field further down and the field on every injected fragment.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The HwBaseActivity tune tracking field is filled from sdkTuneTracking, while the
    // HwFragmentActivity field set a few lines below is filled from appHwTuneTracking. These are
    // two distinct subcomponent methods.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The second group repeats most of the first group's lookups for the HwFragmentActivity level
    // of the same instance. Without these calls, that level's fields would stay unset even though
    // the HwBaseActivity ones are filled.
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
    // The activity's own group sets the four validators used by the booking form. It also writes
    // the notification manager a third time and the Tealium helper a second time, each for the
    // fields declared at this class level.
    HotelRetailBookingActivity_MembersInjector.injectMSecurityCodeValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getSecurityCodeValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelRetailBookingActivity_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelRetailBookingActivity_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
    // The coupon model validator comes from getCouponValidator, the same method the discount
    // dialog uses for its own validator.
    HotelRetailBookingActivity_MembersInjector.injectMCouponModelValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCouponValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelRetailBookingActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HotelRetailBookingActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The tokenization logger is the last field set. A null from getEGTokenizationLogger throws
    // only after every other field has already been assigned.
    HotelRetailBookingActivity_MembersInjector.injectMEGTokenizationLogger(instance, Preconditions.checkNotNull(activitySubcomponent.getEGTokenizationLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This is the only way to obtain a component. Callers must supply both activity and
   * appSubcomponent before calling build.
   */
  public static HotelRetailBookingActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and may be repeated,
   * in which case the last value wins. Build fails if either setter was never called.
   */
  private static final class Builder implements HotelRetailBookingActivityComponent.Builder {
    private HotelRetailBookingActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public Builder activity(HotelRetailBookingActivity activityParam) {
      // A null activity is rejected here with a NullPointerException, so a null field at build
      // time can only mean this setter was never called.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
      return this;
    }

    @Override
    public HotelRetailBookingActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class while the field is
      // still null. For example, it fails when activity(...) was called but appSubcomponent(...)
      // was not.
      Preconditions.checkBuilderRequirement(activity, HotelRetailBookingActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      // The constructor takes the subcomponent first and the activity second, which is the reverse
      // of the order the two are checked in.
      return new DaggerHotelRetailBookingActivityComponent(activitySubcomponent, activity);
    }
  }

  /**
   * Static accessor for the stored subcomponent. It gives code in this package a way to read the
   * field without adding a method to the component interface.
   */
  static ActivitySubcomponent activitySubcomponentOf(
      DaggerHotelRetailBookingActivityComponent component) {
    return component.activitySubcomponent;
  }

  /**
   * Seeds and builds the component for HotelBookingAccessibilityFragment. The dispatching injector
   * obtains this builder from the provider map, passes the fragment to seedInstance, and then
   * calls build.
   */
  private final class HotelBookingAccessibilityFragmentSubComponentBuilder extends HotelBookingAccessibilityFragmentSubComponent.Builder {
    private HotelBookingAccessibilityFragment fragment;

    @Override
    public void seedInstance(HotelBookingAccessibilityFragment instance) {
      // Null is rejected here. The stored fragment is only checked for presence in build and is
      // then handed to a constructor that does not keep it.
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HotelBookingAccessibilityFragmentSubComponent build() {
      // Throws IllegalStateException if build is called before seedInstance.
      Preconditions.checkBuilderRequirement(fragment, HotelBookingAccessibilityFragment.class);
      return new HotelBookingAccessibilityFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Holds no state of its own. As a non-static inner class, it uses the enclosing component's
   * activitySubcomponent for every value.
   */
  private final class HotelBookingAccessibilityFragmentSubComponentImpl implements HotelBookingAccessibilityFragmentSubComponent {
    private HotelBookingAccessibilityFragmentSubComponentImpl(
        HotelBookingAccessibilityFragment fragmentParam) {

    }

    @Override
    public void inject(HotelBookingAccessibilityFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * Fills fields level by level: first the HwFragment base, then HwAccessibilityFragment, then
     * the concrete fragment. Each level's injector writes only the fields declared at that level.
     */
    private HotelBookingAccessibilityFragment injectMembers(
        HotelBookingAccessibilityFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // Unlike the other values, this one is passed without a null check. It is read through the
      // explicit outer-instance reference, which names the same field the unqualified calls use.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerHotelRetailBookingActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The Leanplum helper is looked up three times in this method, once for each class level
      // that declares a field for it.
      HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HotelBookingAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder registered for HotelRetailBookingFragment. Its seedInstance accepts only that fragment
   * type and rejects null immediately.
   */
  private final class HotelBookingReviewMixedModeFragmentSubComponentBuilder extends HotelBookingReviewMixedModeFragmentSubComponent.Builder {
    private HotelRetailBookingFragment fragment;

    @Override
    public void seedInstance(HotelRetailBookingFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HotelBookingReviewMixedModeFragmentSubComponent build() {
      // Fails with IllegalStateException when no fragment has been seeded.
      Preconditions.checkBuilderRequirement(fragment, HotelRetailBookingFragment.class);
      return new HotelBookingReviewMixedModeFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Stateless like the other inner components. The fragment passed to the constructor is
   * discarded, and the instance to fill arrives again through inject.
   */
  private final class HotelBookingReviewMixedModeFragmentSubComponentImpl implements HotelBookingReviewMixedModeFragmentSubComponent {
    private HotelBookingReviewMixedModeFragmentSubComponentImpl(
        HotelRetailBookingFragment fragmentParam) {

    }

    @Override
    public void inject(HotelRetailBookingFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * Sets the eight HwFragment base fields, then the fragment's own security code validator and
     * locale utilities. A null from any getter throws at that point and leaves every later field
     * unset.
     */
    private HotelRetailBookingFragment injectMembers(HotelRetailBookingFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerHotelRetailBookingActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The security code validator comes from the same subcomponent method that fills the
      // activity's own validator field.
      HotelRetailBookingFragment_MembersInjector.injectMSecurityCodeValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getSecurityCodeValidator(), "Cannot return null from a non-@Nullable component method"));
      HotelRetailBookingFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the component used when the dispatcher receives a HotelBookingDiscountDialog. A
   * null dialog is refused in seedInstance, and build refuses to run before a dialog is seeded.
   */
  private final class HotelBookingDiscountDialogSubComponentBuilder extends HotelBookingDiscountDialogSubComponent.Builder {
    private HotelBookingDiscountDialog dialog;

    @Override
    public void seedInstance(HotelBookingDiscountDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public HotelBookingDiscountDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, HotelBookingDiscountDialog.class);
      return new HotelBookingDiscountDialogSubComponentImpl(dialog);
    }
  }

  /**
   * The constructor argument is ignored. Each inject call fills the instance it receives from the
   * shared subcomponent.
   */
  private final class HotelBookingDiscountDialogSubComponentImpl implements HotelBookingDiscountDialogSubComponent {
    private HotelBookingDiscountDialogSubComponentImpl(
        HotelBookingDiscountDialog dialogParam) {

    }

    @Override
    public void inject(HotelBookingDiscountDialog dialog) {
      injectMembers(dialog);
    }

    /**
     * Fills the HwDialogFragment tracking helper first and then the dialog's own coupon validator,
     * so a failure in the first lookup leaves the validator unset.
     */
    private HotelBookingDiscountDialog injectMembers(HotelBookingDiscountDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelBookingDiscountDialog_MembersInjector.injectMCouponValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCouponValidator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for plain HwDialogFragment instances. The dispatch map matches on the exact runtime
   * class, so subclasses that have their own entry below, such as HwAlertDialogFragment, use their
   * own builder instead of this one.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment dialogFragment;

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.dialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(dialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(dialogFragment);
    }
  }

  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment dialogFragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * Only the tracking helper is set for this type, from the same getter every other dialog uses.
     */
    private HwDialogFragment injectMembers(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for HwAlertDialogFragment. It stores the seeded dialog only so build can confirm it
   * was supplied.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment dialogFragment;

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.dialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(dialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(dialogFragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(
        HwAlertDialogFragment dialogFragmentParam) {

    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * The tracking helper is written twice, once for the HwDialogFragment level and once for
     * HwAlertDialogFragment, and each write does its own lookup.
     */
    private HwAlertDialogFragment injectMembers(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for EnvironmentDialog, following the same seed, check and build sequence as the other
   * dialog builders.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {

    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectMembers(dialog);
    }

    /**
     * As with the alert dialog, the tracking helper is set at both the base level and the
     * EnvironmentDialog level.
     */
    private EnvironmentDialog injectMembers(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for ForceAPIErrorDialog. Calling build without a prior seedInstance throws
   * IllegalStateException.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectMembers(dialog);
    }

    /**
     * Sets the base tracking helper, then the device info field declared on ForceAPIErrorDialog.
     */
    private ForceAPIErrorDialog injectMembers(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for ForceHTTPErrorDialog. It mirrors the API error builder but is registered under its
   * own class key.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectMembers(dialog);
    }

    /**
     * Fills the same two kinds of field as the API error dialog: the base tracking helper, then
     * this dialog's device info.
     */
    private ForceHTTPErrorDialog injectMembers(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for HwPhoneDialogFragment, which has its own map entry and so does not fall back to
   * the plain HwDialogFragment builder.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment dialogFragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.dialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(dialogFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(dialogFragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment dialogFragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * The tracking helper is set for the base level and again for the phone dialog's own field.
     */
    private HwPhoneDialogFragment injectMembers(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for ForceUpdateDialogFragment. A null dialog is refused in seedInstance.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment dialog;

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(dialog);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(
        ForceUpdateDialogFragment dialogParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * Unlike every other dialog here, this one gets no HwDialogFragment_MembersInjector call. Both
     * of its fields are set through its own injector.
     */
    private ForceUpdateDialogFragment injectMembers(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Wraps the class-keyed map and an empty second map in a DispatchingAndroidInjector. The map is
   * rebuilt on each call, but the providers inside it are the same fields, so each dispatcher
   * built this way routes classes identically. A fragment whose exact class has no entry cannot be
   * injected through it.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Builds the class-to-provider table with ten entries, which matches the expected size passed to
   * builderWithExpectedSize. Each typed builder provider is cast to a raw Provider so it fits the
   * wildcard value type. ImmutableMap's build throws IllegalArgumentException on a repeated key,
   * so a second entry for the same class would make injecting the activity fail. For example,
   * injecting a HwAlertDialogFragment finds its own entry and gets a new
   * HwAlertDialogFragmentSubComponentBuilder, which is seeded and built and then sets both
   * tracking-helper fields.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(HotelBookingAccessibilityFragment.class, ((Provider) hotelBookingAccessibilityFragmentSubComponentBuilderProvider)).put(HotelRetailBookingFragment.class, ((Provider) hotelBookingReviewMixedModeFragmentSubComponentBuilderProvider)).put(HotelBookingDiscountDialog.class, ((Provider) hotelBookingDiscountDialogSubComponentBuilderProvider)).put(HwDialogFragment.class, ((Provider) hwDialogFragmentSubComponentBuilderProvider)).put(HwAlertDialogFragment.class, ((Provider) hwAlertDialogFragmentSubComponentBuilderProvider)).put(EnvironmentDialog.class, ((Provider) environmentDialogSubComponentBuilderProvider)).put(ForceAPIErrorDialog.class, ((Provider) forceAPIErrorDialogSubComponentBuilderProvider)).put(ForceHTTPErrorDialog.class, ((Provider) forceHTTPErrorDialogSubComponentBuilderProvider)).put(HwPhoneDialogFragment.class, ((Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)).put(ForceUpdateDialogFragment.class, ((Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)).build();
  }
}
