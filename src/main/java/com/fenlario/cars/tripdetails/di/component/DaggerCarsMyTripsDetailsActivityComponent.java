/*
 * Builds the object graph for the trip-details activity and for the fragments and dialogs shown
 * inside it, with every dependency read from one ActivitySubcomponent handed in through the
 * builder. A caller gets a CarsMyTripsDetailsActivityComponentBuilder from builder(), supplies the
 * activity and the subcomponent, and calls build(), which stores the subcomponent and creates
 * thirteen providers of per-fragment builders. inject() fills the activity's fields in three
 * layers, HwBaseActivity first, then HwFragmentActivity, then the activity's own fields. One of
 * those fields is a DispatchingAndroidInjector backed by a class-to-provider map. When a fragment
 * later asks that injector for injection, its class selects a provider, which yields a fresh
 * builder and then a subcomponent whose inject pulls that fragment's fields from the same shared
 * ActivitySubcomponent.
 */
package com.fenlario.cars.tripdetails.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.common.map.di.subcomponent.FullScreenMapFragmentSubComponent;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment_MembersInjector;
import com.fenlario.cars.total.di.subcomponent.CarsTotalDialogFragmentSubComponent;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment_MembersInjector;
import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity_MembersInjector;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsInformationFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsPaymentTotalFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsTermsAndConditionsFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsTripSummaryFragmentSubComponent;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment_MembersInjector;
import com.fenlario.cars.tripdetails.fragment.CarsPaymentTotalFragment;
import com.fenlario.cars.tripdetails.fragment.CarsPaymentTotalFragment_MembersInjector;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment_MembersInjector;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment_MembersInjector;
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
import com.fenlario.common.fragment.HwMapFragment_MembersInjector;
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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for CarsMyTripsDetailsActivity. It has no scoped bindings or caches of its own, so
 * every value it injects is fetched from activitySubcomponent at the moment of injection. The
 * thirteen provider fields are only assigned in initialize, which the private constructor calls.
 * They are therefore set before any inject call can reach them, and they stay unchanged for the
 * component's lifetime.
 */
public final class DaggerCarsMyTripsDetailsActivityComponent implements CarsMyTripsDetailsActivityComponent {
    /**
     * Each provider field below holds an anonymous Provider created in initialize. Its get()
     * returns a brand-new builder for one fragment or dialog type. These fields are the values of
     * the map built in getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, so adding a new
     * injectable fragment type needs a field here, an assignment in initialize and a map entry.
     */
    private Provider<CarsTripSummaryFragmentSubComponent.Builder> carsTripSummaryFragmentSubComponentBuilderProvider;

    /**
     * Builder source for FullScreenMapFragment. It is the only fragment type here whose injection
     * also sets the HwMapFragment map helper.
     */
    private Provider<FullScreenMapFragmentSubComponent.Builder> fullScreenMapFragmentSubComponentBuilderProvider;

    private Provider<CarsInformationFragmentSubComponent.Builder> carsInformationFragmentSubComponentBuilderProvider;

    private Provider<CarsPaymentTotalFragmentSubComponent.Builder> carsPaymentTotalFragmentSubComponentBuilderProvider;

    private Provider<CarsTermsAndConditionsFragmentSubComponent.Builder> carsTermsAndConditionsFragmentSubComponentBuilderProvider;

    /**
     * Fields from here down serve the dialog types. Their injections go through
     * HwDialogFragment_MembersInjector or the dialog's own injector rather than
     * HwFragment_MembersInjector, and they set far fewer fields than the cars fragments.
     */
    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

    private Provider<CarsTotalDialogFragmentSubComponent.Builder> carsTotalDialogFragmentSubComponentBuilderProvider;

    /**
     * The only source of dependencies for the activity and for every nested subcomponent. Inner
     * classes reach it as DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent, so
     * all of them share this single instance.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Private so that instances only come from CarsMyTripsDetailsActivityComponentBuilder.build.
     * That method has already rejected a missing activity or subcomponent before this constructor
     * runs.
     */
    private DaggerCarsMyTripsDetailsActivityComponent(ActivitySubcomponent activitySubcomponentParam, CarsMyTripsDetailsActivity carsMyTripsDetailsActivity) {
        // Assigned before initialize runs so the field is final and set by the time any provider
        // or injection method reads it.
        this.activitySubcomponent = activitySubcomponentParam;
        initialize(activitySubcomponentParam, carsMyTripsDetailsActivity);
    }

    /**
     * Entry point for callers. The returned builder must receive both activity and appSubcomponent
     * before build, or build throws.
     */
    public static CarsMyTripsDetailsActivityComponent.Builder builder() {
        return new CarsMyTripsDetailsActivityComponentBuilder();
    }

    /**
     * Creates one anonymous Provider per injectable fragment or dialog type. None of them is
     * invoked here. They only run later, when the dispatching injector looks up a fragment's class
     * in the map and calls get().
     */
    private void initialize(final ActivitySubcomponent activitySubcomponentParam,
            final CarsMyTripsDetailsActivity carsMyTripsDetailsActivity) {
        // Each get() call constructs a new builder, with no caching. Two trip-summary fragments
        // injected one after the other each get their own builder and their own subcomponent
        // instance.
        this.carsTripSummaryFragmentSubComponentBuilderProvider = new Provider<CarsTripSummaryFragmentSubComponent.Builder>() {

            @Override
            public CarsTripSummaryFragmentSubComponent.Builder get() {
                return new CarsTripSummaryFragmentSubComponentBuilder();
            }
        };
        // Same pattern as above. The resulting builder and subcomponent handle
        // FullScreenMapFragment, whose injection path includes the map helper.
        this.fullScreenMapFragmentSubComponentBuilderProvider = new Provider<FullScreenMapFragmentSubComponent.Builder>() {

            @Override
            public FullScreenMapFragmentSubComponent.Builder get() {
                return new FullScreenMapFragmentSubComponentBuilder();
            }
        };
        // Supplies builders for CarsInformationFragment. That injection is the only fragment path
        // here that also sets an image loader.
        this.carsInformationFragmentSubComponentBuilderProvider = new Provider<CarsInformationFragmentSubComponent.Builder>() {

            @Override
            public CarsInformationFragmentSubComponent.Builder get() {
                return new CarsInformationFragmentSubComponentBuilder();
            }
        };
        this.carsPaymentTotalFragmentSubComponentBuilderProvider = new Provider<CarsPaymentTotalFragmentSubComponent.Builder>() {

            @Override
            public CarsPaymentTotalFragmentSubComponent.Builder get() {
                return new CarsPaymentTotalFragmentSubComponentBuilder();
            }
        };
        this.carsTermsAndConditionsFragmentSubComponentBuilderProvider = new Provider<CarsTermsAndConditionsFragmentSubComponent.Builder>() {

            @Override
            public CarsTermsAndConditionsFragmentSubComponent.Builder get() {
                return new CarsTermsAndConditionsFragmentSubComponentBuilder();
            }
        };
        // First of the dialog-related providers. Like the fragment providers, it hands out a fresh
        // HwDialogFragmentSubComponentBuilder on every call.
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
        // ForceUpdateDialogFragment builders come from here. Its injection path skips
        // HwDialogFragment_MembersInjector and uses only its own injector.
        this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {

            @Override
            public ForceUpdateDialogFragmentSubComponent.Builder get() {
                return new ForceUpdateDialogFragmentSubComponentBuilder();
            }
        };
        // Last of the thirteen providers. The map builder expects exactly this many entries, one
        // per provider field.
        this.carsTotalDialogFragmentSubComponentBuilderProvider = new Provider<CarsTotalDialogFragmentSubComponent.Builder>() {

            @Override
            public CarsTotalDialogFragmentSubComponent.Builder get() {
                return new CarsTotalDialogFragmentSubComponentBuilder();
            }
        };
    }

    /**
     * Public injection method required by CarsMyTripsDetailsActivityComponent. It discards the
     * instance returned by the private helper, because the caller already holds the activity.
     */
    @Override
    public void inject(CarsMyTripsDetailsActivity carsMyTripsDetailsActivity) {

        injectCarsMyTripsDetailsActivity(carsMyTripsDetailsActivity);
    }

    /**
     * Fills the activity's fields superclass-first: HwBaseActivity fields, then HwFragmentActivity
     * fields, then the CarsMyTripsDetailsActivity fields. Nearly every value passes through
     * Preconditions.checkNotNull, so a null from any activitySubcomponent getter aborts injection
     * with a NullPointerException. In that case the fields set so far stay assigned and the later
     * ones stay unset.
     */
    private CarsMyTripsDetailsActivity injectCarsMyTripsDetailsActivity(
            CarsMyTripsDetailsActivity instance) {

        // Builds a new DispatchingAndroidInjector for this activity. Fragments hosted by the
        // activity are later injected through it, so the map of thirteen providers must be
        // complete before this line runs.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // The tracking helper comes from getHwOmnitureHelper and is checked for null. The same
        // getter is called again for HwFragmentActivity and for most fragments and dialogs, and
        // each call site receives whatever the subcomponent returns at that moment.
        HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method"));
        // Customer credential and data access layer are each fetched separately for HwBaseActivity
        // here and for HwFragmentActivity further down, one getter call per injector.
        HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getCustomerCredential(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwCrashlytics(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getLocaleUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // The customer profile comes from sdkCustomerProfile rather than a get-prefixed method.
        // The same method also feeds HwFragmentActivity and every HwFragment subclass injected by
        // this component.
        HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getNotificationHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // The activity helper comes from sdkHwBaseActivityHelper. The HwFragment injections
        // further down read the same method for their own activity-helper field.
        HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.sdkHwBaseActivityHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // HwBaseActivity receives sdkTuneTracking, while HwFragmentActivity receives
        // appHwTuneTracking a few lines below. The two fields are filled from different
        // subcomponent methods.
        HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.sdkTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getTealiumHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // HwFragmentActivity layer. Most getters used for HwBaseActivity are called again here for
        // that class's own fields, but this layer has no activity helper, tealium helper or
        // notification helper.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // Unlike the HwBaseActivity tune-tracking field, this field is filled from
        // appHwTuneTracking.
        HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.appHwTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getCustomerCredential(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwCrashlytics(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // From here the activity's own fields are set. The map helper comes from getHwMapWrapper,
        // the same source FullScreenMapFragment uses for its HwMapFragment field.
        CarsMyTripsDetailsActivity_MembersInjector.injectMMapHelper(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHwMapWrapper(),
                        "Cannot return null from a non-@Nullable component method"));
        // Passed straight through without a null check, unlike the surrounding values. This is
        // consistent with a primitive or nullable result from isGooglePlayServiceAvailability. The
        // same call feeds every HwFragment injection in this component.
        CarsMyTripsDetailsActivity_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, this.activitySubcomponent.isGooglePlayServiceAvailability());
        CarsMyTripsDetailsActivity_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwImageLoader(), "Cannot return null from a non-@Nullable component method"));
        // Home-page in-memory storage is set only on the activity. None of the fragment or dialog
        // injections in this component receive it.
        CarsMyTripsDetailsActivity_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions
                .checkNotNull(this.activitySubcomponent.getHomePageInMemoryStorage(),
                        "Cannot return null from a non-@Nullable component method"));
        // Returning the instance lets the helper be chained. The public inject ignores the return
        // value.
        return instance;
    }

    /**
     * A new injector and a new map are created on every call. This component calls it once per
     * activity injection, so each injected activity gets its own dispatching injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // The second argument, keyed by class name strings, is empty. Lookups therefore rely only
        // on the class-keyed map. A fragment whose class has no entry cannot be injected through
        // this injector.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Returns a map with 13 elements.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Keys are the concrete fragment and dialog classes, and values are the provider fields
        // cast to raw Provider so they fit the AndroidInjector.Factory value type. The expected
        // size of 13 only presizes the builder. ImmutableMap.build throws IllegalArgumentException
        // if the same class is put twice, so each type may appear once.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13)
                .put(CarsTripSummaryFragment.class, (Provider) carsTripSummaryFragmentSubComponentBuilderProvider)
                .put(FullScreenMapFragment.class, (Provider) fullScreenMapFragmentSubComponentBuilderProvider)
                .put(CarsInformationFragment.class, (Provider) carsInformationFragmentSubComponentBuilderProvider)
                .put(CarsPaymentTotalFragment.class, (Provider) carsPaymentTotalFragmentSubComponentBuilderProvider)
                .put(CarsTermsAndConditionsFragment.class, (Provider) carsTermsAndConditionsFragmentSubComponentBuilderProvider)
                .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
                .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
                .put(CarsTotalDialogFragment.class, (Provider) carsTotalDialogFragmentSubComponentBuilderProvider)
                .build();
    }

    /**
     * Collects the two required inputs for the component. Both setters reject null immediately,
     * and build rejects a setter that was never called, so a component never exists without its
     * activity and subcomponent.
     */
    private static final class CarsMyTripsDetailsActivityComponentBuilder implements CarsMyTripsDetailsActivityComponent.Builder {
        /**
         * Stays null until appSubcomponent is called. Calling the setter again replaces the
         * earlier value.
         */
        private ActivitySubcomponent activitySubcomponent;

        private CarsMyTripsDetailsActivity activity;

        @Override
        public CarsMyTripsDetailsActivityComponent build() {

            // The activity is checked before the subcomponent. When both are missing, the
            // IllegalStateException names CarsMyTripsDetailsActivity first.
            Preconditions.checkBuilderRequirement(this.activity, CarsMyTripsDetailsActivity.class);
            Preconditions.checkBuilderRequirement(this.activitySubcomponent, ActivitySubcomponent.class);
            // Each build call creates a separate component. Reusing one builder for a second build
            // gives a new graph that shares the same activity and subcomponent references.
            return new DaggerCarsMyTripsDetailsActivityComponent(activitySubcomponent, activity);
        }

        @Override
        public CarsMyTripsDetailsActivityComponentBuilder activity(CarsMyTripsDetailsActivity carsMyTripsDetailsActivity) {

            // Fails fast with a NullPointerException on a null activity, instead of deferring the
            // error to build.
            this.activity = Preconditions.checkNotNull(carsMyTripsDetailsActivity);
            return this;
        }

        @Override
        public CarsMyTripsDetailsActivityComponentBuilder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {

            // The setter is named appSubcomponent even though it stores an ActivitySubcomponent.
            // Callers must use this name, because it comes from the Builder interface.
            this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
            return this;
        }
    }

    /**
     * Per-fragment builder returned by carsTripSummaryFragmentSubComponentBuilderProvider. The
     * dispatching injector seeds it with the fragment and then calls build. It is non-static so
     * the resulting subcomponent can reach the outer activitySubcomponent.
     */
    private final class CarsTripSummaryFragmentSubComponentBuilder extends CarsTripSummaryFragmentSubComponent.Builder {
        private CarsTripSummaryFragment fragment;

        @Override
        public CarsTripSummaryFragmentSubComponent build() {

            // Throws IllegalStateException when seedInstance was never called. A build without a
            // seeded fragment fails here rather than producing a subcomponent.
            Preconditions.checkBuilderRequirement(this.fragment, CarsTripSummaryFragment.class);
            return new CarsTripSummaryFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(CarsTripSummaryFragment carsTripSummaryFragment) {

            // A null fragment is rejected with a NullPointerException at seeding time.
            this.fragment = Preconditions.checkNotNull(carsTripSummaryFragment);
        }
    }

    /**
     * Subcomponent for one CarsTripSummaryFragment. Its inject pulls every value from the outer
     * component's activitySubcomponent, so it has no state of its own to keep in sync.
     */
    private final class CarsTripSummaryFragmentSubComponentImpl implements CarsTripSummaryFragmentSubComponent {
        private CarsTripSummaryFragmentSubComponentImpl(CarsTripSummaryFragment fragment) {


        }

        @Override
        public void inject(CarsTripSummaryFragment carsTripSummaryFragment) {

            injectCarsTripSummaryFragment(carsTripSummaryFragment);
        }

        /**
         * Sets the fragment's fields superclass-first. Eight HwFragment fields come first, then
         * two CarsTripSummaryFragment fields. The same eight-step HwFragment sequence is repeated
         * for each cars fragment and for FullScreenMapFragment.
         */
        private CarsTripSummaryFragment injectCarsTripSummaryFragment(CarsTripSummaryFragment instance) {

            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            // Passed without a null check, as it is for the activity. The other HwFragment values
            // are checked.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            // Marketing parameters come from getMarketingParameters. The fragments set them
            // through HwFragment, but the activity's injection does not.
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Fragment-specific fields follow the HwFragment block. Locale utilities and the
            // floating notification manager are re-read from the same getters the activity used.
            CarsTripSummaryFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            CarsTripSummaryFragment_MembersInjector.injectMNotificationManager(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwFloatingNotificationManager(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for FullScreenMapFragment subcomponents, following the same seedInstance-then-build
     * contract as the other fragment builders.
     */
    private final class FullScreenMapFragmentSubComponentBuilder extends FullScreenMapFragmentSubComponent.Builder {
        private FullScreenMapFragment fragment;

        @Override
        public FullScreenMapFragmentSubComponent build() {

            // Fails with IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, FullScreenMapFragment.class);
            return new FullScreenMapFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(FullScreenMapFragment fullScreenMapFragment) {

            // A null fragment is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(fullScreenMapFragment);
        }
    }

    /**
     * Subcomponent for FullScreenMapFragment. Its injection has three layers instead of two,
     * because a HwMapFragment step sits between HwFragment and the fragment's own fields.
     */
    private final class FullScreenMapFragmentSubComponentImpl implements FullScreenMapFragmentSubComponent {
        private FullScreenMapFragmentSubComponentImpl(FullScreenMapFragment fragment) {


        }

        @Override
        public void inject(FullScreenMapFragment fullScreenMapFragment) {

            injectFullScreenMapFragment(fullScreenMapFragment);
        }

        /**
         * Order is HwFragment fields, then the HwMapFragment map helper, then the
         * FullScreenMapFragment locale utilities. A null from any getter stops injection at that
         * step.
         */
        private FullScreenMapFragment injectFullScreenMapFragment(FullScreenMapFragment instance) {

            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The map helper comes from getHwMapWrapper, the same object source the activity uses
            // for its own map helper field.
            HwMapFragment_MembersInjector.injectMMapHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwMapWrapper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Locale utilities are the only field set through FullScreenMapFragment's own
            // injector.
            FullScreenMapFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for CarsInformationFragment subcomponents. seedInstance must run before build, which
     * the dispatching injector does in that order.
     */
    private final class CarsInformationFragmentSubComponentBuilder extends CarsInformationFragmentSubComponent.Builder {
        private CarsInformationFragment fragment;

        @Override
        public CarsInformationFragmentSubComponent build() {

            // Fails with IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, CarsInformationFragment.class);
            return new CarsInformationFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(CarsInformationFragment carsInformationFragment) {

            // A null fragment is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(carsInformationFragment);
        }
    }

    /**
     * Subcomponent for CarsInformationFragment. Everything it injects comes from the outer
     * activitySubcomponent.
     */
    private final class CarsInformationFragmentSubComponentImpl implements CarsInformationFragmentSubComponent {
        private CarsInformationFragmentSubComponentImpl(CarsInformationFragment fragment) {


        }

        @Override
        public void inject(CarsInformationFragment carsInformationFragment) {

            injectCarsInformationFragment(carsInformationFragment);
        }

        /**
         * Uses the same HwFragment block as the other cars fragments, then sets two
         * CarsInformationFragment fields: locale utilities and an image loader.
         */
        private CarsInformationFragment injectCarsInformationFragment(CarsInformationFragment instance) {

            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            CarsInformationFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            // The image loader comes from getHwImageLoader, the same getter that feeds the
            // activity's image loader field.
            CarsInformationFragment_MembersInjector.injectMImageLoader(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwImageLoader(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for CarsPaymentTotalFragment subcomponents, with the usual seed-then-build contract.
     */
    private final class CarsPaymentTotalFragmentSubComponentBuilder extends CarsPaymentTotalFragmentSubComponent.Builder {
        private CarsPaymentTotalFragment fragment;

        @Override
        public CarsPaymentTotalFragmentSubComponent build() {

            // Fails with IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, CarsPaymentTotalFragment.class);
            return new CarsPaymentTotalFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(CarsPaymentTotalFragment carsPaymentTotalFragment) {

            // A null fragment is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(carsPaymentTotalFragment);
        }
    }

    /**
     * Subcomponent for CarsPaymentTotalFragment. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class CarsPaymentTotalFragmentSubComponentImpl implements CarsPaymentTotalFragmentSubComponent {
        private CarsPaymentTotalFragmentSubComponentImpl(CarsPaymentTotalFragment fragment) {


        }

        @Override
        public void inject(CarsPaymentTotalFragment carsPaymentTotalFragment) {

            injectCarsPaymentTotalFragment(carsPaymentTotalFragment);
        }

        /**
         * The HwFragment block is followed by a single CarsPaymentTotalFragment field, locale
         * utilities.
         */
        private CarsPaymentTotalFragment injectCarsPaymentTotalFragment(CarsPaymentTotalFragment instance) {

            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Locale utilities are the only field set through CarsPaymentTotalFragment's own
            // injector.
            CarsPaymentTotalFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for CarsTermsAndConditionsFragment subcomponents, with the usual seed-then-build
     * contract.
     */
    private final class CarsTermsAndConditionsFragmentSubComponentBuilder extends CarsTermsAndConditionsFragmentSubComponent.Builder {
        private CarsTermsAndConditionsFragment fragment;

        @Override
        public CarsTermsAndConditionsFragmentSubComponent build() {

            // Fails with IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, CarsTermsAndConditionsFragment.class);
            return new CarsTermsAndConditionsFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(CarsTermsAndConditionsFragment carsTermsAndConditionsFragment) {

            // A null fragment is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(carsTermsAndConditionsFragment);
        }
    }

    /**
     * Subcomponent for CarsTermsAndConditionsFragment. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class CarsTermsAndConditionsFragmentSubComponentImpl implements CarsTermsAndConditionsFragmentSubComponent {
        private CarsTermsAndConditionsFragmentSubComponentImpl(CarsTermsAndConditionsFragment fragment) {


        }

        @Override
        public void inject(CarsTermsAndConditionsFragment carsTermsAndConditionsFragment) {

            injectCarsTermsAndConditionsFragment(carsTermsAndConditionsFragment);
        }

        /**
         * After the shared HwFragment block, this fragment receives one field of its own, filled
         * from getHwLeanplum.
         */
        private CarsTermsAndConditionsFragment injectCarsTermsAndConditionsFragment(
                CarsTermsAndConditionsFragment instance) {

            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // getHwLeanplum is called a second time here, so the HwFragment field and this
            // fragment's own field each receive the value returned by a separate call.
            CarsTermsAndConditionsFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for HwDialogFragment subcomponents. It is also the builder kind the map returns for
     * a plain HwDialogFragment key.
     */
    private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment fragment;

        @Override
        public HwDialogFragmentSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwDialogFragment hwDialogFragment) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(hwDialogFragment);
        }
    }

    /**
     * Subcomponent for HwDialogFragment. It sets only the tracking helper and nothing else.
     */
    private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {


        }

        @Override
        public void inject(HwDialogFragment hwDialogFragment) {

            injectHwDialogFragment(hwDialogFragment);
        }

        /**
         * HwDialogFragment needs only its tracking helper. A null from getHwOmnitureHelper throws
         * and leaves the field unset.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for HwAlertDialogFragment subcomponents, with the usual seed-then-build contract.
     */
    private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment fragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment hwAlertDialogFragment) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(hwAlertDialogFragment);
        }
    }

    /**
     * Subcomponent for HwAlertDialogFragment. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {


        }

        @Override
        public void inject(HwAlertDialogFragment hwAlertDialogFragment) {

            injectHwAlertDialogFragment(hwAlertDialogFragment);
        }

        /**
         * Sets the HwDialogFragment tracking field first, then the alert dialog's own tracking
         * field. Both are filled from separate calls to getHwOmnitureHelper.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for EnvironmentDialog subcomponents. Its field is named dialog rather than fragment,
     * but it serves the same seed-then-build role.
     */
    private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog dialog;

        @Override
        public EnvironmentDialogSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.dialog, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(EnvironmentDialog environmentDialog) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.dialog = Preconditions.checkNotNull(environmentDialog);
        }
    }

    /**
     * Subcomponent for EnvironmentDialog. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {


        }

        @Override
        public void inject(EnvironmentDialog environmentDialog) {

            injectEnvironmentDialog(environmentDialog);
        }

        /**
         * As with the alert dialog, the HwDialogFragment tracking field is set before
         * EnvironmentDialog's own, and each is filled from a separate getHwOmnitureHelper call.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for ForceAPIErrorDialog subcomponents, with the usual seed-then-build contract.
     */
    private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog dialog;

        @Override
        public ForceAPIErrorDialogSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.dialog, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog forceAPIErrorDialog) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.dialog = Preconditions.checkNotNull(forceAPIErrorDialog);
        }
    }

    /**
     * Subcomponent for ForceAPIErrorDialog. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {


        }

        @Override
        public void inject(ForceAPIErrorDialog forceAPIErrorDialog) {

            injectForceAPIErrorDialog(forceAPIErrorDialog);
        }

        /**
         * Sets the HwDialogFragment tracking helper, then the dialog's own device-info field.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Device info comes from getDeviceInfo, the same getter used for the activity and the
            // HwFragment subclasses.
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for ForceHTTPErrorDialog subcomponents, with the usual seed-then-build contract.
     */
    private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog dialog;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.dialog, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog forceHTTPErrorDialog) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.dialog = Preconditions.checkNotNull(forceHTTPErrorDialog);
        }
    }

    /**
     * Subcomponent for ForceHTTPErrorDialog. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {


        }

        @Override
        public void inject(ForceHTTPErrorDialog forceHTTPErrorDialog) {

            injectForceHTTPErrorDialog(forceHTTPErrorDialog);
        }

        /**
         * Same two steps as ForceAPIErrorDialog: first the HwDialogFragment tracking helper, then
         * this dialog's own device info.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for HwPhoneDialogFragment subcomponents, with the usual seed-then-build contract.
     */
    private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment fragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment hwPhoneDialogFragment) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(hwPhoneDialogFragment);
        }
    }

    /**
     * Subcomponent for HwPhoneDialogFragment. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {


        }

        @Override
        public void inject(HwPhoneDialogFragment hwPhoneDialogFragment) {

            injectHwPhoneDialogFragment(hwPhoneDialogFragment);
        }

        /**
         * Two tracking fields, one from HwDialogFragment and one from HwPhoneDialogFragment, are
         * filled from separate getHwOmnitureHelper calls, in that order.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for ForceUpdateDialogFragment subcomponents, with the usual seed-then-build
     * contract.
     */
    private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment fragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment forceUpdateDialogFragment) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(forceUpdateDialogFragment);
        }
    }

    /**
     * Subcomponent for ForceUpdateDialogFragment. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {


        }

        @Override
        public void inject(ForceUpdateDialogFragment forceUpdateDialogFragment) {

            injectForceUpdateDialogFragment(forceUpdateDialogFragment);
        }

        /**
         * Unlike the other dialogs, this path calls only ForceUpdateDialogFragment_MembersInjector
         * and no HwDialogFragment_MembersInjector step. It sets a tracking helper and then a
         * Leanplum field.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {

            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // getHwLeanplum is null-checked like the other values, so a null result stops
            // injection after the tracking helper has already been set.
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for CarsTotalDialogFragment subcomponents, with the usual seed-then-build contract.
     */
    private final class CarsTotalDialogFragmentSubComponentBuilder extends CarsTotalDialogFragmentSubComponent.Builder {
        private CarsTotalDialogFragment fragment;

        @Override
        public CarsTotalDialogFragmentSubComponent build() {

            // Fails with IllegalStateException when no dialog was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, CarsTotalDialogFragment.class);
            return new CarsTotalDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(CarsTotalDialogFragment carsTotalDialogFragment) {

            // A null dialog is rejected with a NullPointerException during seeding.
            this.fragment = Preconditions.checkNotNull(carsTotalDialogFragment);
        }
    }

    /**
     * Subcomponent for CarsTotalDialogFragment. Its inject reads every value from the outer
     * activitySubcomponent.
     */
    private final class CarsTotalDialogFragmentSubComponentImpl implements CarsTotalDialogFragmentSubComponent {
        private CarsTotalDialogFragmentSubComponentImpl(CarsTotalDialogFragment fragment) {


        }

        @Override
        public void inject(CarsTotalDialogFragment carsTotalDialogFragment) {

            injectCarsTotalDialogFragment(carsTotalDialogFragment);
        }

        /**
         * The HwDialogFragment tracking helper is set first, then the dialog's own Leanplum field.
         */
        private CarsTotalDialogFragment injectCarsTotalDialogFragment(CarsTotalDialogFragment instance) {

            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions
                    .checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // The Leanplum field comes from getHwLeanplum, the same getter used for the activity,
            // the HwFragment subclasses and ForceUpdateDialogFragment.
            CarsTotalDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarsMyTripsDetailsActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }
}
