/*
 * Wires member injection for the fare-finder activity and for eight fragment and dialog classes,
 * drawing every dependency from one FeatureSubcomponent. A caller gets a builder from builder(),
 * supplies the feature subcomponent and the activity, then calls build; the constructor sets up
 * one builder provider per fragment class. inject(activity) fills the activity's fields and hands
 * it a dispatching injector built from the class-to-provider map. When a fragment of a mapped
 * class is later injected through that dispatcher, a fresh nested builder is seeded with it and
 * built, and its inject method copies the needed values from the same shared feature subcomponent.
 */
package com.fenlario.flights.farefinder.di.component;


import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.di.subcomponent.FeatureSubcomponent;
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
import com.fenlario.flights.farefinder.activity.FlightFareFinderActivity;
import com.fenlario.flights.farefinder.activity.FlightFareFinderActivity_MembersInjector;
import com.fenlario.flights.farefinder.di.subcomponent.FlightFareFinderFragmentSubComponent;
import com.fenlario.flights.farefinder.fragment.FlightFareFinderFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from the nested static builder, because the constructor is private and build
 * is the only caller of it.
 */
public final class DaggerFlightFareFinderActivityComponent implements FlightFareFinderActivityComponent {
  /**
   * Every dependency comes from this object, including in the inner subcomponent classes. Each
   * inject call asks it again for each value, so nothing is cached at this level.
   */
  private final FeatureSubcomponent featureSubcomponent;

  /**
   * Each of the eight provider fields is assigned once in initialize and read when the fragment
   * map is built. They stay null until the constructor has run initialize.
   */
  private Provider<FlightFareFinderFragmentSubComponent.Builder> flightFareFinderFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Reached only from the nested builder's build, which has already checked that both arguments
   * were set and non-null.
   */
  private DaggerFlightFareFinderActivityComponent(FeatureSubcomponent featureSubcomponentParam,
      FlightFareFinderActivity activityParam) {
    this.featureSubcomponent = featureSubcomponentParam;
    // Must run inside the constructor so that the provider fields are set before inject can build
    // the fragment map from them.
    initialize(featureSubcomponentParam, activityParam);
  }

  /**
   * Returns a new, empty builder on every call, so separate builds never share the values set on a
   * builder.
   */
  public static FlightFareFinderActivityComponent.Builder builder() {
    return new FlightFareFinderActivityComponentBuilder();
  }

  // Maps each injectable fragment type to the provider of its subcomponent builder.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The initial capacity of 8 equals the number of put calls. Each provider is cast to a raw
    // Provider so that differently typed builder providers fit the map's single value type, and
    // that unchecked conversion is what the annotation suppresses. A new map is built on every
    // call, but its values are the same provider instances held in the fields.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8).put(FlightFareFinderFragment.class, (Provider) flightFareFinderFragmentSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfFragment() {
    // Pairs the class-keyed map with an empty string-keyed map, so fragments are resolved only
    // through the eight class keys. A fragment whose class is not a key gets no factory from this
    // dispatcher. A new dispatcher is produced on every activity injection.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Each provider is an anonymous class whose get returns a brand-new builder. Every fragment
   * injection therefore starts from an unseeded builder and never sees a fragment seeded earlier.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FeatureSubcomponent featureSubcomponentParam,
      final FlightFareFinderActivity activityParam) {
    this.flightFareFinderFragmentSubComponentBuilderProvider = new Provider<FlightFareFinderFragmentSubComponent.Builder>() {
      @Override
      public FlightFareFinderFragmentSubComponent.Builder get() {
        return new FlightFareFinderFragmentSubComponentBuilder();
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

  @Override
  public void inject(FlightFareFinderActivity activity) {
    injectFlightFareFinderActivity(activity);
  }

  private FlightFareFinderActivity injectFlightFareFinderActivity(
      FlightFareFinderActivity instance) {
    // Fields declared on the base activity class are filled first and the subclass field comes
    // last. If any getter returns null, checkNotNull throws NullPointerException with the given
    // message, leaving the earlier fields set and the later ones unset. For example, a null from
    // getDeviceInfo leaves only the dispatcher and the tracking helper assigned.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) getDispatchingAndroidInjectorOfFragment());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(featureSubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(featureSubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(featureSubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(featureSubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(featureSubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(featureSubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(featureSubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(featureSubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(featureSubcomponent.getCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(featureSubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(featureSubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(featureSubcomponent.getTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    // Calls the same getter used for the base class's notification manager a second time, this
    // time for the field the subclass declares itself. Whether both calls give the same object
    // depends on the feature subcomponent.
    FlightFareFinderActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(featureSubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Static because it needs no enclosing component. It collects both arguments before any
   * component exists.
   */
  private static final class FlightFareFinderActivityComponentBuilder implements FlightFareFinderActivityComponent.Builder {
    private FeatureSubcomponent subcomponent;

    private FlightFareFinderActivity activity;

    @Override
    public FlightFareFinderActivityComponent.Builder appSubcomponent(
        FeatureSubcomponent subcomponentParam) {
      // A null argument is rejected at once with NullPointerException. Calling the method again
      // replaces the earlier value, and the same holds for activity below.
      this.subcomponent = Preconditions.checkNotNull(subcomponentParam);
      return this;
    }

    @Override
    public FlightFareFinderActivityComponent.Builder activity(FlightFareFinderActivity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    // Both the feature subcomponent and the activity must be set before building.
    @Override
    public FlightFareFinderActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the value was
      // never set, so a missing argument stops build before the component is created.
      Preconditions.checkBuilderRequirement(subcomponent, FeatureSubcomponent.class);
      Preconditions.checkBuilderRequirement(activity, FlightFareFinderActivity.class);
      return new DaggerFlightFareFinderActivityComponent(subcomponent, activity);
    }
  }

  /**
   * An inner class rather than a static one, so the subcomponent it builds can read the enclosing
   * component's featureSubcomponent. The dispatching injector seeds it with the fragment and then
   * builds it. Each builder is used for a single fragment, because the provider returns a new one
   * every time.
   */
  private final class FlightFareFinderFragmentSubComponentBuilder extends FlightFareFinderFragmentSubComponent.Builder {
    private FlightFareFinderFragment fragment;

    @Override
    public void seedInstance(FlightFareFinderFragment instance) {
      // A null fragment fails here, while build later checks that seeding happened at all.
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public FlightFareFinderFragmentSubComponent build() {
      // Throws IllegalStateException if build runs before seedInstance has stored a fragment.
      Preconditions.checkBuilderRequirement(fragment, FlightFareFinderFragment.class);
      return new FlightFareFinderFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Holds no state of its own, and the constructor keeps nothing. The object to fill arrives again
   * through inject, and every value comes from the enclosing component at that moment.
   */
  private final class FlightFareFinderFragmentSubComponentImpl implements FlightFareFinderFragmentSubComponent {
    private FlightFareFinderFragmentSubComponentImpl(FlightFareFinderFragment fragmentParam) {
    }

    /**
     * The dispatcher calls this right after build, passing the same fragment that was seeded.
     */
    @Override
    public void inject(FlightFareFinderFragment fragment) {
      injectFlightFareFinderFragment(fragment);
    }

    private FlightFareFinderFragment injectFlightFareFinderFragment(
        FlightFareFinderFragment instance) {
      // Fills the fields of the common fragment base class in this order. As with the activity, a
      // null from any checked getter throws and stops the sequence partway, leaving the earlier
      // fields set.
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(featureSubcomponent.getCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // Unlike the other values, this one is passed on as returned, without going through
      // checkNotNull.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, featureSubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(featureSubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(featureSubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(featureSubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(featureSubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Follows the same pattern as the fare-finder fragment builder: seed with a non-null instance,
   * check that seeding happened, then build a stateless subcomponent.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * The constructor argument is not stored, and inject receives the dialog directly.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      // The base dialog's tracking helper is the only field set for this exact class.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-check-build sequence, keyed in the map by the alert dialog's class.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      // The base dialog field is set first, then the alert dialog's own tracking helper field. The
      // getter is called once per field, so there are two separate lookups, and a null from the
      // first stops the second from running.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-check-build sequence for the environment dialog, stored in a field named dialog
   * instead of fragment.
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
      injectEnvironmentDialog(dialog);
    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      // Same two-step order as the alert dialog: first the base dialog's tracking helper, then the
      // environment dialog's own field, each from its own getter call.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-check-build sequence, keyed by the API-error dialog's class.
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
      injectForceAPIErrorDialog(dialog);
    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      // The base dialog's tracking helper is set first, then the device info field that the
      // API-error dialog injector sets. A null tracking helper throws before device info is
      // touched.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(featureSubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-check-build sequence, keyed by the HTTP-error dialog's class.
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
      injectForceHTTPErrorDialog(dialog);
    }

    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      // Mirrors the API-error dialog: the base tracking helper first, then the device info field,
      // with each value checked for null before it is assigned.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(featureSubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-check-build sequence, keyed by the phone dialog fragment's class.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      // The base dialog field is set first and the phone dialog's own tracking helper field
      // second, from two separate getter calls.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-check-build sequence, keyed by the force-update dialog fragment's class.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      // Unlike the other dialog injectors in this component, no base dialog injector runs for this
      // class. Only the two fields set through its own injector are filled, in this order, and a
      // null tracking helper throws before the second field is set.
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(featureSubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(featureSubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
