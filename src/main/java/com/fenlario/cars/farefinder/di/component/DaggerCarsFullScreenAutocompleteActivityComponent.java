/*
 * Assembles the dependency-injection graph for CarsFullScreenAutocompleteActivity with Dagger's
 * Android support, drawing every injected value from an ActivitySubcomponent supplied by the
 * caller. Setup runs in a fixed order: call builder(), set both the activity and the subcomponent,
 * call build(), then inject(activity). Injecting the activity also gives it a
 * DispatchingAndroidInjector whose map ties eight fragment classes to providers of their
 * subcomponent builders. When one of those fragments is injected later, its builder is seeded with
 * the fragment and built, and the resulting subcomponent copies values from the same shared
 * activitySubcomponent into the fragment's fields.
 */
package com.fenlario.cars.farefinder.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.farefinder.activity.CarsFullScreenAutocompleteActivity;
import com.fenlario.cars.farefinder.di.subcomponent.CarsFullScreenAutocompleteFragmentSubcomponent;
import com.fenlario.cars.farefinder.fragment.CarsFullScreenAutocompleteFragment;
import com.fenlario.cars.farefinder.fragment.CarsFullScreenAutocompleteFragment_MembersInjector;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Keeps no dependency objects of its own: every injection calls a getter on activitySubcomponent
 * at that moment, so nothing is cached at this level between two inject calls.
 */
@SuppressWarnings("unchecked")
public final class DaggerCarsFullScreenAutocompleteActivityComponent implements CarsFullScreenAutocompleteActivityComponent {
  /**
   * The only source of values for the activity and for every fragment subcomponent; the inner
   * subcomponent classes are non-static and read this field through the enclosing instance when
   * they inject.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Set once in initialize and not reassigned afterwards; each get() returns a new builder, so two
   * fragment injections never share a builder or its seeded instance.
   */
  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  /**
   * Registered first in the fragment map at getMapOfClassOfAndProviderOfFactoryOf, alongside seven
   * dialog-fragment providers that follow the same pattern.
   */
  private Provider<CarsFullScreenAutocompleteFragmentSubcomponent.Builder> carsFullScreenAutocompleteFragmentSubcomponentBuilderProvider;

  /**
   * Private, and reached only through ComponentBuilder.build, which has already checked that both
   * arguments are set and non-null.
   */
  private DaggerCarsFullScreenAutocompleteActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      CarsFullScreenAutocompleteActivity carsFullScreenAutocompleteActivityParam) {
    // Stored before initialize runs; the providers created there read nothing at creation time,
    // but the subcomponents they eventually build read this field when they inject.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, carsFullScreenAutocompleteActivityParam);

  }

  /**
   * Entry point: the returned builder must receive both activity and appSubcomponent before build,
   * or build throws.
   */
  public static CarsFullScreenAutocompleteActivityComponent.Builder builder() {
    return new ComponentBuilder();
  }

  // Maps each injectable fragment class to the provider of its injector builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Builds a new eight-entry ImmutableMap on every call. The raw Provider casts are needed
    // because a Provider of a specific Builder type is not a Provider of AndroidInjector.Factory
    // under Java's invariant generics. ImmutableMap rejects null values and duplicate keys, so
    // every provider field must already be set by initialize, and each class may appear only once.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().put(CarsFullScreenAutocompleteFragment.class, (Provider) carsFullScreenAutocompleteFragmentSubcomponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfFragment() {
    // The second, empty map is the string-keyed table, so lookups use only the class keys above; a
    // fragment whose runtime class is not one of the eight keys is not found by this injector.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Creates one anonymous provider per fragment type. None reads another, so their order is free,
   * but all must run before the map is built; the constructor calls this method before any inject
   * call can happen.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final CarsFullScreenAutocompleteActivity carsFullScreenAutocompleteActivityParam) {
    // Nothing is built here: the builder is created only when the dispatching injector asks this
    // provider during a fragment injection.
    this.carsFullScreenAutocompleteFragmentSubcomponentBuilderProvider = new Provider<CarsFullScreenAutocompleteFragmentSubcomponent.Builder>() {
      @Override
      public CarsFullScreenAutocompleteFragmentSubcomponent.Builder get() {
        return new CarsFullScreenAutocompleteFragmentSubcomponentBuilder();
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
   * Public injection point; the instance returned by the helper is dropped because the caller
   * already holds it.
   */
  @Override
  public void inject(CarsFullScreenAutocompleteActivity carsFullScreenAutocompleteActivityParam) {
    injectCarsFullScreenAutocompleteActivity(carsFullScreenAutocompleteActivityParam);
  }

  /**
   * Fills the activity in two passes: first the fields that HwBaseActivity_MembersInjector sets,
   * then those of HwFragmentActivity_MembersInjector. Several getters, such as getDeviceInfo and
   * getUserAgent, are called once per pass, so each level's field gets whatever the getter returns
   * on that call.
   */
  private CarsFullScreenAutocompleteActivity injectCarsFullScreenAutocompleteActivity(
      CarsFullScreenAutocompleteActivity instance) {
    // Gives the activity a new dispatching injector, so the fragment map is rebuilt each time the
    // activity is injected.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // Each checkNotNull throws NullPointerException with the quoted message if the subcomponent
    // getter returns null; a null from any later getter stops the injection partway, leaving
    // earlier fields set.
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
    // Second pass, into the HwFragmentActivity level; it repeats most of the first pass's sources.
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
    // Returned only so the helper can be chained; the activity is modified in place.
    return instance;
  }

  /**
   * Follows the dagger.android AndroidInjector.Builder contract: create(instance) calls
   * seedInstance and then build. build throws IllegalStateException if no fragment was seeded, and
   * seedInstance rejects null with NullPointerException.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment forceUpdateDialogFragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(forceUpdateDialogFragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
      this.forceUpdateDialogFragment = Preconditions.checkNotNull(forceUpdateDialogFragmentParam);
    }
  }

  /**
   * Keeps no state: the constructor discards the seeded fragment, and the instance to fill arrives
   * again through inject.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
      injectForceUpdateDialogFragment(forceUpdateDialogFragmentParam);
    }

    /**
     * Sets two fields declared for ForceUpdateDialogFragment, both drawn from
     * activitySubcomponent; no HwDialogFragment-level field is set for this type.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the other builders; an unseeded build fails before any
   * subcomponent exists.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment hwPhoneDialogFragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwPhoneDialogFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
      this.hwPhoneDialogFragment = Preconditions.checkNotNull(hwPhoneDialogFragmentParam);
    }
  }

  /**
   * Stateless like the other Impl classes; it exists only to carry the inject method for this
   * fragment type.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
    }

    @Override
    public void inject(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
      injectHwPhoneDialogFragment(hwPhoneDialogFragmentParam);
    }

    /**
     * Writes a tracking helper at two levels, HwDialogFragment first and then
     * HwPhoneDialogFragment. Each write calls getHwOmnitureHelper separately, and both must return
     * non-null.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the HTTP-error dialog; the seeded dialog is passed to the Impl constructor, which
   * does not keep it.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog forceHTTPErrorDialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceHTTPErrorDialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(forceHTTPErrorDialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog dialogParam) {
      this.forceHTTPErrorDialog = Preconditions.checkNotNull(dialogParam);
    }
  }

  /**
   * The Impl reads activitySubcomponent from the outer component, so it can inject only while that
   * component is reachable.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialogParam) {
      injectForceHTTPErrorDialog(dialogParam);
    }

    /**
     * Sets the HwDialogFragment-level tracking helper first, then the device info declared on
     * ForceHTTPErrorDialog; a null tracking helper stops it before device info is set.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the API-error dialog, with the same null and unseeded checks as the other
   * builders.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog forceAPIErrorDialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceAPIErrorDialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(forceAPIErrorDialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog dialogParam) {
      this.forceAPIErrorDialog = Preconditions.checkNotNull(dialogParam);
    }
  }

  /**
   * Holds nothing; the dialog to fill is the argument of inject.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {
    }

    @Override
    public void inject(ForceAPIErrorDialog dialogParam) {
      injectForceAPIErrorDialog(dialogParam);
    }

    /**
     * Mirrors the HTTP-error dialog: base-level tracking helper, then this class's device info,
     * each from its own getter call.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for EnvironmentDialog; seedInstance must run before build.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog environmentDialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(environmentDialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(environmentDialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog dialogParam) {
      this.environmentDialog = Preconditions.checkNotNull(dialogParam);
    }
  }

  /**
   * Stateless subcomponent for EnvironmentDialog.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {
    }

    @Override
    public void inject(EnvironmentDialog dialogParam) {
      injectEnvironmentDialog(dialogParam);
    }

    /**
     * Two writes of the tracking helper, one at the HwDialogFragment level and one at the
     * EnvironmentDialog level, each from a separate getter call.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for HwAlertDialogFragment; a null seed fails in seedInstance, and a missing seed fails
   * in build.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment hwAlertDialogFragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwAlertDialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment hwAlertDialogFragmentParam) {
      this.hwAlertDialogFragment = Preconditions.checkNotNull(hwAlertDialogFragmentParam);
    }
  }

  /**
   * Stateless subcomponent for HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {
    }

    @Override
    public void inject(HwAlertDialogFragment hwAlertDialogFragmentParam) {
      injectHwAlertDialogFragment(hwAlertDialogFragmentParam);
    }

    /**
     * Base-level tracking helper first, then the one declared on HwAlertDialogFragment, in the
     * same pattern as the phone and environment dialogs.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the plain HwDialogFragment key; the map matches this key only for that exact
   * class, not for the dialog subclasses, which have their own entries.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment hwDialogFragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwDialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
    }

    @Override
    public void seedInstance(HwDialogFragment hwDialogFragmentParam) {
      this.hwDialogFragment = Preconditions.checkNotNull(hwDialogFragmentParam);
    }
  }

  /**
   * Stateless subcomponent for HwDialogFragment.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {
    }

    @Override
    public void inject(HwDialogFragment hwDialogFragmentParam) {
      injectHwDialogFragment(hwDialogFragmentParam);
    }

    /**
     * Only the base-level tracking helper is set, since this type has no fields of its own to
     * fill.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the autocomplete fragment, the one non-dialog entry in the fragment map.
   */
  private final class CarsFullScreenAutocompleteFragmentSubcomponentBuilder extends CarsFullScreenAutocompleteFragmentSubcomponent.Builder {
    private CarsFullScreenAutocompleteFragment carsFullScreenAutocompleteFragment;

    @Override
    public CarsFullScreenAutocompleteFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(carsFullScreenAutocompleteFragment, CarsFullScreenAutocompleteFragment.class);
      return new CarsFullScreenAutocompleteFragmentSubcomponentImpl(carsFullScreenAutocompleteFragment);
    }

    @Override
    public void seedInstance(CarsFullScreenAutocompleteFragment carsFullScreenAutocompleteFragmentParam) {
      this.carsFullScreenAutocompleteFragment = Preconditions.checkNotNull(carsFullScreenAutocompleteFragmentParam);
    }
  }

  /**
   * The seeded fragment is not stored; injection uses the instance passed to inject.
   */
  private final class CarsFullScreenAutocompleteFragmentSubcomponentImpl implements CarsFullScreenAutocompleteFragmentSubcomponent {
    private CarsFullScreenAutocompleteFragmentSubcomponentImpl(
        CarsFullScreenAutocompleteFragment carsFullScreenAutocompleteFragmentParam) {
    }

    @Override
    public void inject(CarsFullScreenAutocompleteFragment carsFullScreenAutocompleteFragmentParam) {
      injectCarsFullScreenAutocompleteFragment(carsFullScreenAutocompleteFragmentParam);
    }

    /**
     * Fills the HwFragment-level fields first, eight of them, and then the recent-search manager
     * declared on CarsFullScreenAutocompleteFragment. A null from any checked getter throws
     * NullPointerException and leaves the later fields unset.
     */
    private CarsFullScreenAutocompleteFragment injectCarsFullScreenAutocompleteFragment(
        CarsFullScreenAutocompleteFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The Play Services flag is passed straight through with no null check, unlike the
      // neighbouring values.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The only value injected at the CarsFullScreenAutocompleteFragment level; it is set after
      // all the base-class fields.
      CarsFullScreenAutocompleteFragment_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Static, so it can exist before any component does. Both setters return this for chaining, can
   * be called in either order, and reject null immediately. Each build call creates a new,
   * independent component.
   */
  private static final class ComponentBuilder implements CarsFullScreenAutocompleteActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private CarsFullScreenAutocompleteActivity carsFullScreenAutocompleteActivity;

    @Override
    public CarsFullScreenAutocompleteActivityComponent build() {
      // The subcomponent is checked first, so when both values are missing the exception names
      // ActivitySubcomponent.
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      Preconditions.checkBuilderRequirement(carsFullScreenAutocompleteActivity, CarsFullScreenAutocompleteActivity.class);
      return new DaggerCarsFullScreenAutocompleteActivityComponent(activitySubcomponent, carsFullScreenAutocompleteActivity);
    }

    @Override
    public ComponentBuilder activity(
        CarsFullScreenAutocompleteActivity carsFullScreenAutocompleteActivityParam) {
      // A later call replaces the stored activity, and only the last value set reaches build.
      this.carsFullScreenAutocompleteActivity = Preconditions.checkNotNull(carsFullScreenAutocompleteActivityParam);
      return this;
    }

    @Override
    public ComponentBuilder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {
      // The chosen subcomponent serves the activity and every fragment injected through the
      // component built from this builder.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
      return this;
    }
  }
}
