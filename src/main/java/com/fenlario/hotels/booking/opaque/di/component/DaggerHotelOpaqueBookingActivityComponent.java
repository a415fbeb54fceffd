/*
 * Wires a HotelOpaqueBookingActivity, and the fragments and dialogs it hosts, with Dagger, taking
 * every dependency from one ActivitySubcomponent. A caller gets a builder from builder(), supplies
 * the subcomponent and the activity, calls build(), and then calls inject(activity). That fills
 * the activity's fields across three class levels, including a DispatchingAndroidInjector. The
 * dispatcher holds a map from ten fragment and dialog classes to providers of per-class builders.
 * When one of those fragments is injected, it gets a fresh builder, which is seeded with the
 * fragment, built into a small component, and used to set the fragment's fields. The fragment
 * builders and components are inner classes, so they all read the outer component's
 * activitySubcomponent field rather than keeping their own.
 */
package com.fenlario.hotels.booking.opaque.di.component;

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
import com.fenlario.hotels.booking.opaque.activity.HotelOpaqueBookingActivity;
import com.fenlario.hotels.booking.opaque.activity.HotelOpaqueBookingActivity_MembersInjector;
import com.fenlario.hotels.booking.opaque.di.subcomponent.HotelOpaqueBookingFragmentSubComponent;
import com.fenlario.hotels.booking.opaque.fragment.HotelOpaqueBookingFragment;
import com.fenlario.hotels.booking.opaque.fragment.HotelOpaqueBookingFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Its constructor is private, so instances come only from the nested builder's build. Each
 * instance serves the one activity it was built with.
 */
public final class DaggerHotelOpaqueBookingActivityComponent implements HotelOpaqueBookingActivityComponent {
  /**
   * This is the only source of values for the activity and for every fragment component below. It
   * is set once in the constructor. Nothing here caches what its getters return: each inject call
   * asks the subcomponent again, so whether two fields share one object depends on the
   * subcomponent.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * These ten provider fields, one per fragment or dialog type, are assigned once in initialize.
   * They are read when the class-to-provider map is assembled. They stay null until initialize has
   * run, so the map must not be built before the constructor finishes.
   */
  private Provider<HotelBookingAccessibilityFragmentSubComponent.Builder> hotelBookingAccessibilityFragmentSubComponentBuilderProvider;

  private Provider<HotelOpaqueBookingFragmentSubComponent.Builder> hotelOpaqueBookingFragmentSubComponentBuilderProvider;

  private Provider<HotelBookingDiscountDialogSubComponent.Builder> hotelBookingDiscountDialogSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Both arguments reach here non-null, because the builder rejects null in its setters and checks
   * in build that both were set.
   */
  private DaggerHotelOpaqueBookingActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      HotelOpaqueBookingActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // This runs after the subcomponent is stored. The providers it creates read
    // activitySubcomponent only later, when one of their builders injects a fragment, so they see
    // whatever the field holds at that time.
    initialize(activitySubcomponentParam, activityParam);

  }

  /**
   * Creates each provider as an anonymous class whose get returns a new builder on every call. A
   * builder keeps the seeded fragment in a field. If two fragments shared one builder, the second
   * seed would overwrite the first before build.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final HotelOpaqueBookingActivity activityParam) {
    this.hotelBookingAccessibilityFragmentSubComponentBuilderProvider = new Provider<HotelBookingAccessibilityFragmentSubComponent.Builder>() {
      @Override
      public HotelBookingAccessibilityFragmentSubComponent.Builder get() {
        return new HotelBookingAccessibilityFragmentSubComponentBuilder();
      }
    };
    this.hotelOpaqueBookingFragmentSubComponentBuilderProvider = new Provider<HotelOpaqueBookingFragmentSubComponent.Builder>() {
      @Override
      public HotelOpaqueBookingFragmentSubComponent.Builder get() {
        return new HotelOpaqueBookingFragmentSubComponentBuilder();
      }
    };
    this.hotelBookingDiscountDialogSubComponentBuilderProvider = new Provider<HotelBookingDiscountDialogSubComponent.Builder>() {
      @Override
      public HotelBookingDiscountDialogSubComponent.Builder get() {
        return new HotelBookingDiscountDialogSubComponentBuilder();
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
  }

  /**
   * Sets fields from the topmost base class down: HwBaseActivity's first, then
   * HwFragmentActivity's, then the booking activity's own. Each value is passed through
   * checkNotNull, which throws NullPointerException with the given message when a getter returns
   * null. When that happens, the fields set before that point stay set and the later ones stay
   * empty. The method returns the same instance it was given.
   */
  private HotelOpaqueBookingActivity injectHotelOpaqueBookingActivity(
      HotelOpaqueBookingActivity instance) {
    // A new dispatching injector is built here from the provider map. Fragments hosted by this
    // activity later hand themselves to it to be injected, so this line must run before any of
    // them asks.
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
    // HwFragmentActivity_MembersInjector sets a second group of fields on the same instance, so
    // the same getters are called again and this level gets its own references. Tune tracking is
    // the one field at this level that draws on a different getter: appHwTuneTracking, where the
    // base level used sdkTuneTracking.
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
    // These are the fields the booking activity itself needs. Four validators come from the
    // security code, credit card, traveler and coupon getters. The notification manager and
    // Tealium helper are fetched once more for this level, and the tokenization logger is fetched
    // last.
    HotelOpaqueBookingActivity_MembersInjector.injectMSecurityCodeValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getSecurityCodeValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelOpaqueBookingActivity_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelOpaqueBookingActivity_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelOpaqueBookingActivity_MembersInjector.injectMCouponModelValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCouponValidator(), "Cannot return null from a non-@Nullable component method"));
    HotelOpaqueBookingActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HotelOpaqueBookingActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    HotelOpaqueBookingActivity_MembersInjector.injectMEGTokenizationLogger(instance, Preconditions.checkNotNull(activitySubcomponent.getEGTokenizationLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call returns a new, empty builder. Neither setter has a default, so both must be called
   * before build or build throws.
   */
  public static HotelOpaqueBookingActivityComponent.Builder builder() {
    return new HotelOpaqueBookingActivityComponentBuilder();
  }

  /**
   * Builds a new DispatchingAndroidInjector from the class-keyed map and an empty string-keyed
   * map. It is called once for each activity injection, so each activity gets its own dispatcher
   * and its own copy of the map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    // The explicit type arguments on ImmutableMap.of give the empty map the type newInstance
    // expects. With no entries, there is nothing to infer that type from.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Assembles an immutable map from each of the ten fragment and dialog classes to the provider of
   * its builder. Guava's builder throws IllegalArgumentException at build time if the same key is
   * put twice. A duplicated class would therefore surface when the activity is injected, not
   * earlier. The size of 10 matches the ten put calls and is only a presizing hint.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Java generics are invariant, so a Provider of a specific builder type is not a
    // Provider<AndroidInjector.Factory<?>>. The raw cast is what lets these put calls compile.
    // Each value must still act as a factory at run time, when the dispatcher calls get on it and
    // uses the result.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(HotelBookingAccessibilityFragment.class, (Provider) hotelBookingAccessibilityFragmentSubComponentBuilderProvider).put(HotelOpaqueBookingFragment.class, (Provider) hotelOpaqueBookingFragmentSubComponentBuilderProvider).put(HotelBookingDiscountDialog.class, (Provider) hotelBookingDiscountDialogSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Implements the component interface. It delegates to the private helper and drops the instance
   * the helper returns.
   */
  @Override
  public void inject(HotelOpaqueBookingActivity activityParam) {
    injectHotelOpaqueBookingActivity(activityParam);
  }

  /**
   * This builder is static, unlike the fragment builders, because it runs before any component
   * instance exists to be enclosed. It holds the two required inputs until build.
   */
  private static final class HotelOpaqueBookingActivityComponentBuilder implements HotelOpaqueBookingActivityComponent.Builder {
    private ActivitySubcomponent subcomponent;

    private HotelOpaqueBookingActivity activity;

    /**
     * Rejects null at once with NullPointerException instead of waiting for build. Calling it a
     * second time keeps the later value.
     */
    @Override
    public HotelOpaqueBookingActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent subcomponent) {
      this.subcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }

    /**
     * Follows the same null rule as appSubcomponent. The activity is only passed on to the
     * constructor.
     */
    @Override
    public HotelOpaqueBookingActivityComponentBuilder activity(
        HotelOpaqueBookingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Checks activity before subcomponent, so if both are missing, the IllegalStateException names
     * HotelOpaqueBookingActivity. Each call creates a separate component from the values held at
     * that moment.
     */
    @Override
    public HotelOpaqueBookingActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, HotelOpaqueBookingActivity.class);
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      return new DaggerHotelOpaqueBookingActivityComponent(subcomponent, activity);
    }
  }

  /**
   * An inner class, so the component it builds can reach the outer activitySubcomponent. The
   * dispatcher gets a new one from the provider map, seeds it with the fragment through
   * seedInstance, and then calls build.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      // build fails with IllegalStateException if seedInstance was never called on this builder.
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      // A null instance is refused here with NullPointerException. A second call replaces the
      // fragment stored by the first.
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no state of its own. Injection reads its two values from the outer activitySubcomponent
   * at the moment inject is called.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Sets only the tracking helper and the Leanplum field, both through
     * ForceUpdateDialogFragment's own injector. Unlike the other dialogs in this component, it
     * does not go through HwDialogFragment_MembersInjector.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Registered in the map under HwPhoneDialogFragment. Like the other fragment builders, one
   * instance is seeded with a single dialog and built once.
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
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * Sets the tracking helper twice from the same getter. The field handled by
     * HwDialogFragment_MembersInjector is set first, then the one handled by
     * HwPhoneDialogFragment_MembersInjector.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Stores its seed under the name dialog rather than fragment, but follows the same
   * seed-then-build rule as the fragment builders.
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
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * Sets the base dialog tracking helper first, then the device info that ForceHTTPErrorDialog's
     * own injector sets. If getDeviceInfo returns null, the tracking helper has already been set
     * when the exception is thrown.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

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
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * Sets the same two fields from the same two getters as the HTTP error dialog. The two dialogs
     * are separate keys in the map, so each gets its own builder and component.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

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
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {

    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    /**
     * Both levels take the tracking helper from getHwOmnitureHelper, with one getter call per
     * level. The base level is set first.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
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
    public void seedInstance(HwAlertDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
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
     * Follows the same two-level order as the phone dialog: the HwDialogFragment field first, then
     * the alert dialog's own tracking helper field.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * The base dialog type gets only the tracking helper field. The other dialog injectors here,
     * apart from ForceUpdateDialogFragment's, also set this field before their own.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HotelBookingDiscountDialogSubComponentBuilder extends HotelBookingDiscountDialogSubComponent.Builder {
    private HotelBookingDiscountDialog dialog;

    @Override
    public HotelBookingDiscountDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, HotelBookingDiscountDialog.class);
      return new HotelBookingDiscountDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(HotelBookingDiscountDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class HotelBookingDiscountDialogSubComponentImpl implements HotelBookingDiscountDialogSubComponent {
    private HotelBookingDiscountDialogSubComponentImpl(HotelBookingDiscountDialog dialogParam) {

    }

    @Override
    public void inject(HotelBookingDiscountDialog dialog) {
      injectHotelBookingDiscountDialog(dialog);
    }

    /**
     * After the base tracking helper, adds the coupon validator from getCouponValidator. That is
     * the same getter that supplies the activity's coupon model validator.
     */
    private HotelBookingDiscountDialog injectHotelBookingDiscountDialog(
        HotelBookingDiscountDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelBookingDiscountDialog_MembersInjector.injectMCouponValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCouponValidator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HotelOpaqueBookingFragmentSubComponentBuilder extends HotelOpaqueBookingFragmentSubComponent.Builder {
    private HotelOpaqueBookingFragment fragment;

    @Override
    public HotelOpaqueBookingFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HotelOpaqueBookingFragment.class);
      return new HotelOpaqueBookingFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HotelOpaqueBookingFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HotelOpaqueBookingFragmentSubComponentImpl implements HotelOpaqueBookingFragmentSubComponent {
    private HotelOpaqueBookingFragmentSubComponentImpl(HotelOpaqueBookingFragment fragmentParam) {

    }

    /**
     * The dispatcher calls this after build, with the fragment to fill. The instance returned by
     * the helper is discarded.
     */
    @Override
    public void inject(HotelOpaqueBookingFragment fragment) {
      injectHotelOpaqueBookingFragment(fragment);
    }

    /**
     * Sets HwFragment's eight fields, then the fragment's own locale utils. A null from any
     * checked getter stops the sequence at that point.
     */
    private HotelOpaqueBookingFragment injectHotelOpaqueBookingFragment(
        HotelOpaqueBookingFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The Play Services flag is passed straight from isGooglePlayServiceAvailability, without
      // the checkNotNull wrapper that every other value in this method gets.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelOpaqueBookingFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HotelBookingAccessibilityFragmentSubComponentBuilder extends HotelBookingAccessibilityFragmentSubComponent.Builder {
    private HotelBookingAccessibilityFragment fragment;

    @Override
    public HotelBookingAccessibilityFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HotelBookingAccessibilityFragment.class);
      return new HotelBookingAccessibilityFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HotelBookingAccessibilityFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds nothing beyond its link to the outer component. Every value it sets is fetched when
   * inject runs.
   */
  private final class HotelBookingAccessibilityFragmentSubComponentImpl implements HotelBookingAccessibilityFragmentSubComponent {
    private HotelBookingAccessibilityFragmentSubComponentImpl(
        HotelBookingAccessibilityFragment fragmentParam) {

    }

    @Override
    public void inject(HotelBookingAccessibilityFragment fragment) {
      injectHotelBookingAccessibilityFragment(fragment);
    }

    /**
     * Fills three class levels. First come the same eight HwFragment fields the booking fragment
     * gets. Then come one Leanplum field for HwAccessibilityFragment and one for
     * HotelBookingAccessibilityFragment, each from its own getHwLeanplum call.
     */
    private HotelBookingAccessibilityFragment injectHotelBookingAccessibilityFragment(
        HotelBookingAccessibilityFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HotelBookingAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
