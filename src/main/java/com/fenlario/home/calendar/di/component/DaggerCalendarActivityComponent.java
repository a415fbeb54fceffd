/*
 * Wires dependency injection for the calendar screen and for the dialog fragments shown on it,
 * using the Dagger Android library. A builder takes the activity and a parent
 * ActivitySubcomponent, then creates the component. The component fills the activity's fields from
 * the parent's getters and hands the activity a dispatching injector. That injector maps seven
 * dialog classes to providers of per-dialog builders, so each dialog can be injected later from
 * the same parent. All values come from the single ActivitySubcomponent held by the component;
 * nothing is cached here.
 */
package com.fenlario.home.calendar.di.component;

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
import com.fenlario.home.calendar.CalendarActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds only the parent subcomponent and seven builder providers. Every injected value is fetched
 * from the parent at the moment of injection, so two injections may receive different objects if
 * the parent hands out new ones per call.
 */
public final class DaggerCalendarActivityComponent implements CalendarActivityComponent {
  /**
   * Sole source of injected values for the activity and for every dialog implementation nested
   * below. The nested subcomponent classes read this field directly, which is why they are inner
   * rather than static classes.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * The seven provider fields are set once in initialize and then only read when the dispatching
   * map is built. They stay null if initialize is skipped, and building the map would then insert
   * null values.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Private; the only way in is builder().build(), which has already rejected a missing activity
   * or parent. The activity argument is passed on to initialize but not stored.
   */
  private DaggerCalendarActivityComponent(
      ActivitySubcomponent activitySubcomponentParam,
      com.fenlario.home.calendar.CalendarActivity calendarActivityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // Must run after the parent is assigned and before any injection, since the map built in
    // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads the provider fields it sets.
    initialize(activitySubcomponentParam, calendarActivityParam);
  }

  /**
   * The unchecked suppression covers the raw Provider casts made when these providers are placed
   * in the class-keyed map. The activity parameter is unused by the body.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam,
      final com.fenlario.home.calendar.CalendarActivity calendarActivityParam) {
    // Each provider returns a new, empty builder on every get(), so no builder state is shared
    // between two dialogs of the same type. The six providers that follow work the same way for
    // their own dialog classes.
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
   * Discards the instance returned by injectCalendarActivity; the activity is filled in place.
   */
  @Override
  public void inject(CalendarActivity activity) {
    injectCalendarActivity(activity);
  }

  /**
   * Sets base-activity fields first and fragment-activity fields second, each value taken straight
   * from the parent. Each value is wrapped in checkNotNull, which throws NullPointerException with
   * the shown message if a getter returns null. Because assignments happen one by one, a failure
   * part way leaves the earlier fields set and the later ones untouched. Several getters, such as
   * getDeviceInfo, are called twice per injection, once for each injector.
   */
  private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
    // A new dispatching injector and a new map are built for every injection of the activity. The
    // activity later uses this injector to look up builders for the seven dialog classes.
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
    // The base-activity tune tracking field takes sdkTuneTracking, while the fragment-activity one
    // further down takes appHwTuneTracking, so the two fields are fed by different parent getters.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // Second group fills the same-named fields declared on the fragment-activity level. The order
    // relative to the block above matches the class hierarchy: base class first, subclass second.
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
    // The return value exists only for chaining; inject ignores it.
    return instance;
  }

  /**
   * Entry point for creating the component. Callers must set both the activity and the parent
   * before build, or build throws.
   */
  public static CalendarActivityComponent.Builder builder() {
    return new CalendarActivityComponentBuilder();
  }

  /**
   * The second map argument is an empty string-keyed map, so lookups can only succeed through the
   * class-keyed map of seven entries.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 7 matches the seven put calls, so the builder need not grow. Each
    // provider is cast to raw Provider because a Provider of a specific Builder type is not a
    // Provider of AndroidInjector.Factory under Java generics. ImmutableMap's builder throws on
    // build if a key is added twice, so a repeated dialog class would fail here at injection time.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Inner, not static, so that it can create the inner HwDialogFragmentSubComponentImpl, which
   * reads the outer parent field. The dispatching injector is expected to call seedInstance before
   * build.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      // If seedInstance was never called, fragment is still null and this throws
      // IllegalStateException, so no subcomponent is created without a fragment.
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      // Rejects a null fragment immediately instead of deferring the failure to build. A second
      // call replaces the stored fragment.
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build protocol as the builder above, for alert dialog fragments; build fails if
   * no fragment was seeded.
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
   * Same protocol for the environment dialog, storing it under the name dialog rather than
   * fragment.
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

  /**
   * Same protocol for the API error dialog; build passes the seeded dialog on to its
   * implementation.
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

  /**
   * Same protocol for the HTTP error dialog.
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

  /**
   * Same protocol for the phone dialog fragment.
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

  /**
   * Same protocol for the force-update dialog fragment.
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

  /**
   * The constructor argument is accepted but not kept; the fragment actually filled is the one
   * passed to inject. Nothing is held beyond the outer parent reference.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment arg0Param) {
    }

    @Override
    public void inject(HwDialogFragment arg0) {
      injectHwDialogFragment(arg0);
    }

    /**
     * Plain dialog fragments receive only the tracking helper, taken from the outer component's
     * parent.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment arg0Param) {
    }

    @Override
    public void inject(HwAlertDialogFragment arg0) {
      injectHwAlertDialogFragment(arg0);
    }

    /**
     * The alert dialog gets the helper twice: first into the base dialog-fragment field, then into
     * its own same-named field. Both calls use the same parent getter, so both fields get whatever
     * that getter returns on each of the two calls.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog arg0Param) {
    }

    @Override
    public void inject(EnvironmentDialog arg0) {
      injectEnvironmentDialog(arg0);
    }

    /**
     * Base dialog-fragment field first, then the environment dialog's own tracking field, both
     * from the same parent getter.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog arg0Param) {
    }

    @Override
    public void inject(ForceAPIErrorDialog arg0) {
      injectForceAPIErrorDialog(arg0);
    }

    /**
     * Sets the inherited tracking helper, then device info on the API error dialog itself. A null
     * from either getter stops injection with NullPointerException after any earlier field is set.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog arg0Param) {
    }

    @Override
    public void inject(ForceHTTPErrorDialog arg0) {
      injectForceHTTPErrorDialog(arg0);
    }

    /**
     * Same two steps as the API error dialog: inherited tracking helper, then the HTTP error
     * dialog's device info.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment arg0Param) {
    }

    @Override
    public void inject(HwPhoneDialogFragment arg0) {
      injectHwPhoneDialogFragment(arg0);
    }

    /**
     * Like the alert dialog, sets the tracking helper on the base field and again on the phone
     * dialog's own field.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment arg0Param) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment arg0) {
      injectForceUpdateDialogFragment(arg0);
    }

    /**
     * Unlike the other dialogs, no HwDialogFragment_MembersInjector call is made here; only the
     * force-update fragment's own tracking helper and its getHwLeanplum value are set.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Static, since it needs no outer instance; it holds the two required inputs until build. Each
   * setter returns this so calls can be chained in either order.
   */
  private static final class CalendarActivityComponentBuilder implements CalendarActivityComponent.Builder {
    private CalendarActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public CalendarActivityComponentBuilder activity(CalendarActivity activityParam) {
      // A null activity is rejected at once with NullPointerException; calling again overwrites
      // the earlier value.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public CalendarActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent activitySubcomponentParam) {
      // The setter is named appSubcomponent but stores the ActivitySubcomponent that supplies
      // every injected value.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
      return this;
    }

    @Override
    public CalendarActivityComponent build() {
      // Both requirements are checked before construction; a missing activity is reported first,
      // then a missing parent, each as IllegalStateException.
      Preconditions.checkBuilderRequirement(activity, CalendarActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      // The constructor takes the parent first and the activity second, the reverse of the
      // builder's field order.
      return new DaggerCalendarActivityComponent(activitySubcomponent, activity);
    }
  }
}
