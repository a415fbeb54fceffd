/*
 * Wires dependencies into the car booking details activity and into the fragments and dialogs it
 * hosts, taking every value from one ActivitySubcomponent. A caller gets a builder from builder(),
 * supplies both the activity and the ActivitySubcomponent, calls build(), and then calls inject
 * with the activity. That injection fills the activity's fields one class level at a time,
 * starting with the base class. It also gives the activity a DispatchingAndroidInjector whose map
 * links thirteen fragment and dialog classes to providers of per-class builders. When a hosted
 * fragment is later injected, the dispatcher picks the builder for its class, the builder receives
 * the fragment through seedInstance and builds a small subcomponent, and that subcomponent copies
 * values from the shared ActivitySubcomponent into the fragment's fields. The ActivitySubcomponent
 * reference is the only state all these pieces share.
 */
package com.fenlario.cars.booking.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity_MembersInjector;
import com.fenlario.cars.booking.di.subcomponent.CarsBookingInfoFragmentSubComponent;
import com.fenlario.cars.booking.di.subcomponent.CarsDetailsBookingDiscountDialogSubComponent;
import com.fenlario.cars.booking.fragment.CarsBookingInfoFragment;
import com.fenlario.cars.booking.fragment.CarsBookingInfoFragment_MembersInjector;
import com.fenlario.cars.booking.fragment.CarsDetailsBookingDiscountDialog;
import com.fenlario.cars.booking.fragment.CarsDetailsBookingDiscountDialog_MembersInjector;
import com.fenlario.cars.total.di.subcomponent.CarsTotalDialogFragmentSubComponent;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment_MembersInjector;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsInformationFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsTermsAndConditionsFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsTripSummaryFragmentSubComponent;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment_MembersInjector;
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
 * Implements CarDetailsBookingActivityComponent, and instances come only from
 * ActivityComponentBuilder because the constructor is private. No dependency value is cached here:
 * each injection asks the ActivitySubcomponent again. Whether two targets receive the same object
 * therefore depends entirely on that subcomponent's getters.
 */
public final class DaggerCarDetailsBookingActivityComponent implements CarDetailsBookingActivityComponent {
    /**
     * Each provider below serves one hosted fragment or dialog class. The shown code assigns them
     * only in initialize, which the constructor runs, so they are set before any map is built from
     * them. A null value would make ImmutableMap throw when the dispatcher map is assembled.
     */
    private Provider<CarsBookingInfoFragmentSubComponent.Builder> carsBookingInfoFragmentSubComponentBuilderProvider;
    private Provider<CarsDetailsBookingDiscountDialogSubComponent.Builder> carsDetailsBookingDiscountDialogSubComponentBuilderProvider;
    private Provider<CarsInformationFragmentSubComponent.Builder> carsInformationFragmentSubComponentBuilderProvider;
    private Provider<CarsTermsAndConditionsFragmentSubComponent.Builder> carsTermsAndConditionsFragmentSubComponentBuilderProvider;
    private Provider<CarsTotalDialogFragmentSubComponent.Builder> carsTotalDialogFragmentSubComponentBuilderProvider;
    private Provider<CarsTripSummaryFragmentSubComponent.Builder> carsTripSummaryFragmentSubComponentBuilderProvider;
    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;
    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;
    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;
    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;
    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;
    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;
    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;
    /**
     * Source of every injected value, both for the activity and for each nested fragment
     * subcomponent, which reach it through getActivitySubcomponent. Because it is final, every
     * injection made by this component reads from the same instance.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Only ActivityComponentBuilder.build calls this, and only after it has confirmed that both
     * arguments were set and are non-null.
     */
    private DaggerCarDetailsBookingActivityComponent(ActivitySubcomponent subcomponent, CarsDetailsBookingActivity carsDetailsBookingActivityParam) {
        this.activitySubcomponent = subcomponent;
        // Runs after the field is assigned, so the component is fully set up when the constructor
        // returns. The providers created there do not read the ActivitySubcomponent themselves.
        // Their builders and subcomponents read it later through getActivitySubcomponent, which
        // returns this stored field.
        initialize(subcomponent, carsDetailsBookingActivityParam);
    }

    /**
     * Creates the thirteen builder providers as anonymous classes. None of them is scoped: each
     * get() call returns a new builder, so the fragment seeded into one builder cannot carry over
     * into the injection of another fragment. The order of these assignments has no effect because
     * nothing reads the fields until the activity is injected.
     */
    private void initialize(final ActivitySubcomponent subcomponent, final CarsDetailsBookingActivity carsDetailsBookingActivityParam) {
        // Trip summary fragments get a TripSummarySubComponentBuilder. It is an inner class, so
        // the builder and the subcomponent it builds stay tied to this component instance.
        this.carsTripSummaryFragmentSubComponentBuilderProvider = new Provider<CarsTripSummaryFragmentSubComponent.Builder>() {
            @Override
            public CarsTripSummaryFragmentSubComponent.Builder get() {
                return new TripSummarySubComponentBuilder();
            }
        };
        // Information fragments get an InformationSubComponentBuilder. Like every provider here,
        // it creates a new builder per request rather than reusing one.
        this.carsInformationFragmentSubComponentBuilderProvider = new Provider<CarsInformationFragmentSubComponent.Builder>() {
            @Override
            public CarsInformationFragmentSubComponent.Builder get() {
                return new InformationSubComponentBuilder();
            }
        };
        // Booking info fragments get a BookingInfoSubComponentBuilder, whose subcomponent also
        // fills the fragment's credit card validator and customer profile.
        this.carsBookingInfoFragmentSubComponentBuilderProvider = new Provider<CarsBookingInfoFragmentSubComponent.Builder>() {
            @Override
            public CarsBookingInfoFragmentSubComponent.Builder get() {
                return new BookingInfoSubComponentBuilder();
            }
        };
        // Terms and conditions fragments get a TermsAndConditionsSubComponentBuilder.
        this.carsTermsAndConditionsFragmentSubComponentBuilderProvider = new Provider<CarsTermsAndConditionsFragmentSubComponent.Builder>() {
            @Override
            public CarsTermsAndConditionsFragmentSubComponent.Builder get() {
                return new TermsAndConditionsSubComponentBuilder();
            }
        };
        // This entry is keyed only by HwDialogFragment itself. Dialog classes that are also filled
        // through HwDialogFragment_MembersInjector, such as HwAlertDialogFragment, need their own
        // entries below because the dispatcher matches the exact class.
        this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
            @Override
            public HwDialogFragmentSubComponent.Builder get() {
                return new DialogSubComponentBuilder();
            }
        };
        // Alert dialogs get a builder whose subcomponent writes the tracking helper at two class
        // levels.
        this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
            @Override
            public HwAlertDialogFragmentSubComponent.Builder get() {
                return new AlertDialogSubComponentBuilder();
            }
        };
        // Environment dialogs follow the same two-level tracking helper pattern as the alert
        // dialog.
        this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
            @Override
            public EnvironmentDialogSubComponent.Builder get() {
                return new EnvironmentDialogSubComponentBuilder();
            }
        };
        // Forced API error dialogs get a builder whose subcomponent adds device info to the
        // dialog-level tracking helper.
        this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
            @Override
            public ForceAPIErrorDialogSubComponent.Builder get() {
                return new ForceApiErrorDialogSubComponentBuilder();
            }
        };
        // Forced HTTP error dialogs mirror the API error case and also receive device info.
        this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
            @Override
            public ForceHTTPErrorDialogSubComponent.Builder get() {
                return new ForceHttpErrorDialogSubComponentBuilder();
            }
        };
        // Phone dialogs get the tracking helper at both the HwDialogFragment level and their own
        // level.
        this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
            @Override
            public HwPhoneDialogFragmentSubComponent.Builder get() {
                return new PhoneDialogSubComponentBuilder();
            }
        };
        // Force update dialogs get a builder whose subcomponent writes only
        // ForceUpdateDialogFragment-level fields, with no HwDialogFragment pass.
        this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
            @Override
            public ForceUpdateDialogFragmentSubComponent.Builder get() {
                return new ForceUpdateDialogSubComponentBuilder();
            }
        };
        // The total dialog's subcomponent fills the dialog-level tracking helper plus the dialog's
        // own Leanplum helper.
        this.carsTotalDialogFragmentSubComponentBuilderProvider = new Provider<CarsTotalDialogFragmentSubComponent.Builder>() {
            @Override
            public CarsTotalDialogFragmentSubComponent.Builder get() {
                return new TotalDialogSubComponentBuilder();
            }
        };
        // The discount dialog's subcomponent adds the coupon validator, taken from the same getter
        // that supplies the activity's coupon validator.
        this.carsDetailsBookingDiscountDialogSubComponentBuilderProvider = new Provider<CarsDetailsBookingDiscountDialogSubComponent.Builder>() {
            @Override
            public CarsDetailsBookingDiscountDialogSubComponent.Builder get() {
                return new DiscountDialogSubComponentBuilder();
            }
        };
    }

    /**
     * Fills the activity in three passes: HwBaseActivity fields, then HwFragmentActivity fields,
     * then CarsDetailsBookingActivity fields, going from base class to most specific. Every value
     * except the fragment dispatcher comes from the ActivitySubcomponent and is null-checked
     * first. The first null stops injection with a NullPointerException carrying the fixed
     * message, and fields written before that point keep their new values.
     */
    private CarsDetailsBookingActivity injectCarsDetailsBookingActivity(CarsDetailsBookingActivity carsDetailsBookingActivity) {
        // Each call builds a new DispatchingAndroidInjector together with a fresh
        // class-to-provider map. Injecting the activity twice therefore hands it a second,
        // equivalent dispatcher rather than the first one.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(carsDetailsBookingActivity, getDispatchingAndroidInjectorOfObject());
        // Preconditions.checkNotNull throws NullPointerException with the given message when the
        // getter returns null. A misconfigured ActivitySubcomponent therefore fails here, during
        // inject, instead of later when the activity uses the field.
        HwBaseActivity_MembersInjector.injectMTrackingHelper(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        // The customer profile for this level comes from sdkCustomerProfile, the same getter used
        // for the HwFragmentActivity pass and for every HwFragment-level fragment field.
        HwBaseActivity_MembersInjector.injectMCustomerProfile(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
        // Tune tracking at the HwBaseActivity level comes from sdkTuneTracking.
        HwBaseActivity_MembersInjector.injectMTuneTracking(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
        // The second pass writes fields through HwFragmentActivity_MembersInjector. Many of them
        // use the same getters as the first pass, and each getter is called again here rather than
        // reusing the value fetched above.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        // Tune tracking for this level comes from appHwTuneTracking, not the sdkTuneTracking
        // getter used in the first pass. Changing either getter affects only its own level.
        HwFragmentActivity_MembersInjector.injectMTuneTracking(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        // The third pass fills the activity's own validators for security code, traveler, credit
        // card and coupon input. The credit card getter also feeds the booking info fragment, and
        // the coupon getter also feeds the discount dialog.
        CarsDetailsBookingActivity_MembersInjector.injectMSecurityCodeValidator(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getSecurityCodeValidator(), "Cannot return null from a non-@Nullable component method"));
        CarsDetailsBookingActivity_MembersInjector.injectMTravelerValidator(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
        CarsDetailsBookingActivity_MembersInjector.injectMCreditCardValidator(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
        CarsDetailsBookingActivity_MembersInjector.injectMCouponModelValidator(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getCouponValidator(), "Cannot return null from a non-@Nullable component method"));
        // The floating notification manager is written at all three class levels, each time
        // through a separate getHwFloatingNotificationManager call.
        CarsDetailsBookingActivity_MembersInjector.injectMNotificationManager(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        CarsDetailsBookingActivity_MembersInjector.injectMTealiumHelper(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
        CarsDetailsBookingActivity_MembersInjector.injectMEGTokenizationLogger(carsDetailsBookingActivity, Preconditions.checkNotNull(this.activitySubcomponent.getEGTokenizationLogger(), "Cannot return null from a non-@Nullable component method"));
        // Returns the same activity it received; inject ignores the result.
        return carsDetailsBookingActivity;
    }

    /**
     * Entry point for callers. Each call returns a new, empty ActivityComponentBuilder, so
     * separate callers do not share builder state.
     */
    public static CarDetailsBookingActivityComponent.Builder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Pairs the class-keyed provider map with an empty ImmutableMap for the second argument, so
     * only the thirteen class entries can resolve an injection target. The dispatcher looks up the
     * target's runtime class, and an instance whose class is not in the map is rejected with an
     * exception instead of being injected.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The raw Provider casts are needed because Java generics are invariant. A Provider of a
     * subcomponent Builder cannot be stored as a Provider of AndroidInjector.Factory without an
     * unchecked cast, so those warnings are suppressed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The thirteen entries match the size passed to builderWithExpectedSize, which only
        // presizes the map. ImmutableMap refuses duplicate keys when the map is built. Adding a
        // second entry for a class already listed would throw IllegalArgumentException each time
        // the activity is injected.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13).put(CarsTripSummaryFragment.class, (Provider) this.carsTripSummaryFragmentSubComponentBuilderProvider).put(CarsInformationFragment.class, (Provider) this.carsInformationFragmentSubComponentBuilderProvider).put(CarsBookingInfoFragment.class, (Provider) this.carsBookingInfoFragmentSubComponentBuilderProvider).put(CarsTermsAndConditionsFragment.class, (Provider) this.carsTermsAndConditionsFragmentSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) this.hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) this.hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) this.environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) this.forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) this.forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) this.hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) this.forceUpdateDialogFragmentSubComponentBuilderProvider).put(CarsTotalDialogFragment.class, (Provider) this.carsTotalDialogFragmentSubComponentBuilderProvider).put(CarsDetailsBookingDiscountDialog.class, (Provider) this.carsDetailsBookingDiscountDialogSubComponentBuilderProvider).build();
    }

    /**
     * Public method declared by CarDetailsBookingActivityComponent; it delegates to the private
     * injector. Calling it again reinjects every field with freshly fetched values.
     */
    @Override
    public void inject(CarsDetailsBookingActivity carsDetailsBookingActivity) {
        injectCarsDetailsBookingActivity(carsDetailsBookingActivity);
    }

    /**
     * Static nested builder that holds the two required inputs until build. It can be reused: each
     * build call makes a separate component from the values most recently set.
     */
    private static final class ActivityComponentBuilder implements CarDetailsBookingActivityComponent.Builder {
        private CarsDetailsBookingActivity activity;
        private ActivitySubcomponent subcomponent;

        @Override
        public ActivityComponentBuilder activity(CarsDetailsBookingActivity carsDetailsBookingActivity) {
            // Rejects null at once with NullPointerException, and a second call replaces the
            // earlier activity. Returns this so the calls can be chained.
            this.activity = Preconditions.checkNotNull(carsDetailsBookingActivity);
            return this;
        }

        @Override
        public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
            // Follows the same rule as activity: null is refused immediately, and the last
            // non-null value set is the one used.
            this.subcomponent = Preconditions.checkNotNull(activitySubcomponent);
            return this;
        }

        @Override
        public CarDetailsBookingActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when a
            // setter was never called. The activity is checked first, so a builder with neither
            // value set reports the activity.
            Preconditions.checkBuilderRequirement(this.activity, CarsDetailsBookingActivity.class);
            Preconditions.checkBuilderRequirement(this.subcomponent, ActivitySubcomponent.class);
            // The subcomponent is passed first and the activity second, which matches the
            // constructor's parameter order.
            return new DaggerCarDetailsBookingActivityComponent(this.subcomponent, this.activity);
        }
    }

    /**
     * Non-static inner class, so each builder belongs to the component whose provider created it
     * and passes that link to the subcomponent it builds. seedInstance must receive a non-null
     * fragment before build succeeds.
     */
    private final class TripSummarySubComponentBuilder extends CarsTripSummaryFragmentSubComponent.Builder {
        private CarsTripSummaryFragment fragment;

        @Override
        public void seedInstance(CarsTripSummaryFragment instance) {
            // Stores the fragment to be injected. Null is refused, and a later call replaces the
            // stored fragment.
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public CarsTripSummaryFragmentSubComponent build() {
            // Throws IllegalStateException if seedInstance never ran. Otherwise a new subcomponent
            // is returned for each build call.
            Preconditions.checkBuilderRequirement(this.fragment, CarsTripSummaryFragment.class);
            return new TripSummarySubComponentImpl(this.fragment);
        }
    }

    /**
     * Subcomponent for one trip summary fragment. It keeps no fields and reads every value from
     * the enclosing component's ActivitySubcomponent at injection time.
     */
    private final class TripSummarySubComponentImpl implements CarsTripSummaryFragmentSubComponent {
        private TripSummarySubComponentImpl(CarsTripSummaryFragment arg) {
        }

        /**
         * Writes the HwFragment-level fields first, then those of CarsTripSummaryFragment. Every
         * value except the Play services flag is null-checked, so a null getter result stops
         * injection partway with NullPointerException.
         */
        private CarsTripSummaryFragment injectCarsTripSummaryFragment(CarsTripSummaryFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            // The Play services availability value is passed straight through with no null check,
            // unlike every other value in this method.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            // Fragment-level fields: locale utilities and the floating notification manager, each
            // fetched with a fresh getter call.
            CarsTripSummaryFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
            CarsTripSummaryFragment_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The dispatcher calls this after the builder has built the subcomponent; the fragment
         * passed here is the one that gets filled.
         */
        @Override
        public void inject(CarsTripSummaryFragment fragment) {
            injectCarsTripSummaryFragment(fragment);
        }
    }

    /**
     * Builder for information fragments, with the same rule: seed with a non-null fragment, then
     * build.
     */
    private final class InformationSubComponentBuilder extends CarsInformationFragmentSubComponent.Builder {
        private CarsInformationFragment fragment;

        @Override
        public void seedInstance(CarsInformationFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public CarsInformationFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, CarsInformationFragment.class);
            return new InformationSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one information fragment; every value is fetched from the
     * enclosing component when inject runs.
     */
    private final class InformationSubComponentImpl implements CarsInformationFragmentSubComponent {
        private InformationSubComponentImpl(CarsInformationFragment arg) {
        }

        /**
         * The HwFragment pass writes the same eight fields as for the trip summary fragment. Only
         * the fragment-level part differs.
         */
        private CarsInformationFragment injectCarsInformationFragment(CarsInformationFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            CarsInformationFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
            // The image loader comes from getHwImageLoader. No other target in this component
            // receives it.
            CarsInformationFragment_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwImageLoader(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(CarsInformationFragment fragment) {
            injectCarsInformationFragment(fragment);
        }
    }

    /**
     * Builder for booking info fragments; build fails with IllegalStateException until
     * seedInstance has stored a fragment.
     */
    private final class BookingInfoSubComponentBuilder extends CarsBookingInfoFragmentSubComponent.Builder {
        private CarsBookingInfoFragment fragment;

        @Override
        public void seedInstance(CarsBookingInfoFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public CarsBookingInfoFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, CarsBookingInfoFragment.class);
            return new BookingInfoSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one booking info fragment.
     */
    private final class BookingInfoSubComponentImpl implements CarsBookingInfoFragmentSubComponent {
        private BookingInfoSubComponentImpl(CarsBookingInfoFragment arg) {
        }

        /**
         * After the HwFragment pass, writes locale utilities, the credit card validator and the
         * customer profile declared by CarsBookingInfoFragment.
         */
        private CarsBookingInfoFragment injectCarsBookingInfoFragment(CarsBookingInfoFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            CarsBookingInfoFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
            CarsBookingInfoFragment_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
            // sdkCustomerProfile is called a second time here, separate from the HwFragment-level
            // call above. Whether both fields hold the same object depends on that getter.
            CarsBookingInfoFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(CarsBookingInfoFragment fragment) {
            injectCarsBookingInfoFragment(fragment);
        }
    }

    /**
     * Builder for terms and conditions fragments; it follows the same seed-then-build contract as
     * the other builders.
     */
    private final class TermsAndConditionsSubComponentBuilder extends CarsTermsAndConditionsFragmentSubComponent.Builder {
        private CarsTermsAndConditionsFragment fragment;

        @Override
        public void seedInstance(CarsTermsAndConditionsFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public CarsTermsAndConditionsFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, CarsTermsAndConditionsFragment.class);
            return new TermsAndConditionsSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one terms and conditions fragment.
     */
    private final class TermsAndConditionsSubComponentImpl implements CarsTermsAndConditionsFragmentSubComponent {
        private TermsAndConditionsSubComponentImpl(CarsTermsAndConditionsFragment arg) {
        }

        /**
         * The HwFragment pass is followed by a single fragment-level field.
         */
        private CarsTermsAndConditionsFragment injectCarsTermsAndConditionsFragment(CarsTermsAndConditionsFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            // getHwLeanplum is called again for the field this fragment declares, after the
            // HwFragment-level Leanplum field has already been filled.
            CarsTermsAndConditionsFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(CarsTermsAndConditionsFragment fragment) {
            injectCarsTermsAndConditionsFragment(fragment);
        }
    }

    /**
     * Builder for plain HwDialogFragment instances; its dispatcher entry matches only that exact
     * class.
     */
    private final class DialogSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment fragment;

        @Override
        public void seedInstance(HwDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public HwDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, HwDialogFragment.class);
            return new DialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one HwDialogFragment.
     */
    private final class DialogSubComponentImpl implements HwDialogFragmentSubComponent {
        private DialogSubComponentImpl(HwDialogFragment arg) {
        }

        /**
         * Dialogs receive only the tracking helper at this level and none of the HwFragment fields
         * the fragments above get.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwDialogFragment fragment) {
            injectHwDialogFragment(fragment);
        }
    }

    /**
     * Builder for alert dialogs; seedInstance must run with a non-null dialog before build.
     */
    private final class AlertDialogSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment fragment;

        @Override
        public void seedInstance(HwAlertDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, HwAlertDialogFragment.class);
            return new AlertDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one alert dialog.
     */
    private final class AlertDialogSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private AlertDialogSubComponentImpl(HwAlertDialogFragment arg) {
        }

        /**
         * The tracking helper is written twice, first at the HwDialogFragment level and then at
         * the HwAlertDialogFragment level, from two separate getHwOmnitureHelper calls.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwAlertDialogFragment fragment) {
            injectHwAlertDialogFragment(fragment);
        }
    }

    /**
     * Builder for environment dialogs, with the same seed-then-build rule.
     */
    private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog fragment;

        @Override
        public void seedInstance(EnvironmentDialog instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public EnvironmentDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one environment dialog.
     */
    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog arg) {
        }

        /**
         * Like the alert dialog, this fills the HwDialogFragment tracking helper first and then
         * the one EnvironmentDialog declares, each from its own getter call.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(EnvironmentDialog fragment) {
            injectEnvironmentDialog(fragment);
        }
    }

    /**
     * Builder for forced API error dialogs.
     */
    private final class ForceApiErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog fragment;

        @Override
        public void seedInstance(ForceAPIErrorDialog instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, ForceAPIErrorDialog.class);
            return new ForceApiErrorDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one forced API error dialog.
     */
    private final class ForceApiErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
        private ForceApiErrorDialogSubComponentImpl(ForceAPIErrorDialog arg) {
        }

        /**
         * Adds device info to the dialog-level tracking helper. Device info is null-checked like
         * the activity's, so a null from getDeviceInfo stops injection here as well.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceAPIErrorDialog fragment) {
            injectForceAPIErrorDialog(fragment);
        }
    }

    /**
     * Builder for forced HTTP error dialogs; build fails until a dialog has been seeded.
     */
    private final class ForceHttpErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog fragment;

        @Override
        public void seedInstance(ForceHTTPErrorDialog instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, ForceHTTPErrorDialog.class);
            return new ForceHttpErrorDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one forced HTTP error dialog.
     */
    private final class ForceHttpErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
        private ForceHttpErrorDialogSubComponentImpl(ForceHTTPErrorDialog arg) {
        }

        /**
         * Fills the same two values as the API error dialog: the dialog-level tracking helper,
         * then the device info declared by ForceHTTPErrorDialog.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceHTTPErrorDialog fragment) {
            injectForceHTTPErrorDialog(fragment);
        }
    }

    /**
     * Builder for phone dialogs.
     */
    private final class PhoneDialogSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment fragment;

        @Override
        public void seedInstance(HwPhoneDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, HwPhoneDialogFragment.class);
            return new PhoneDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one phone dialog.
     */
    private final class PhoneDialogSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
        private PhoneDialogSubComponentImpl(HwPhoneDialogFragment arg) {
        }

        /**
         * Writes the tracking helper at both the HwDialogFragment level and the
         * HwPhoneDialogFragment level, fetching it twice.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwPhoneDialogFragment fragment) {
            injectHwPhoneDialogFragment(fragment);
        }
    }

    /**
     * Builder for force update dialogs.
     */
    private final class ForceUpdateDialogSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment fragment;

        @Override
        public void seedInstance(ForceUpdateDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one force update dialog.
     */
    private final class ForceUpdateDialogSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogSubComponentImpl(ForceUpdateDialogFragment arg) {
        }

        /**
         * Uses only ForceUpdateDialogFragment_MembersInjector, with no
         * HwDialogFragment_MembersInjector pass, unlike the other dialogs here. The tracking
         * helper and the Leanplum helper are both written at this class's level.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceUpdateDialogFragment fragment) {
            injectForceUpdateDialogFragment(fragment);
        }
    }

    /**
     * Builder for total dialogs.
     */
    private final class TotalDialogSubComponentBuilder extends CarsTotalDialogFragmentSubComponent.Builder {
        private CarsTotalDialogFragment fragment;

        @Override
        public void seedInstance(CarsTotalDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }

        @Override
        public CarsTotalDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, CarsTotalDialogFragment.class);
            return new TotalDialogSubComponentImpl(this.fragment);
        }
    }

    /**
     * Stateless subcomponent for one total dialog.
     */
    private final class TotalDialogSubComponentImpl implements CarsTotalDialogFragmentSubComponent {
        private TotalDialogSubComponentImpl(CarsTotalDialogFragment arg) {
        }

        /**
         * Fills the dialog-level tracking helper, then the Leanplum helper declared by
         * CarsTotalDialogFragment.
         */
        private CarsTotalDialogFragment injectCarsTotalDialogFragment(CarsTotalDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            CarsTotalDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(CarsTotalDialogFragment fragment) {
            injectCarsTotalDialogFragment(fragment);
        }
    }

    /**
     * Builder for the discount dialog; it requires a seeded dialog before build, like every other
     * builder here.
     */
    private final class DiscountDialogSubComponentBuilder extends CarsDetailsBookingDiscountDialogSubComponent.Builder {
        /**
         * Named dialog rather than fragment, but it plays the same role as the seeded fragment in
         * the other builders.
         */
        private CarsDetailsBookingDiscountDialog dialog;

        @Override
        public void seedInstance(CarsDetailsBookingDiscountDialog instance) {
            this.dialog = Preconditions.checkNotNull(instance);
        }

        @Override
        public CarsDetailsBookingDiscountDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.dialog, CarsDetailsBookingDiscountDialog.class);
            return new DiscountDialogSubComponentImpl(this.dialog);
        }
    }

    /**
     * Stateless subcomponent for one discount dialog.
     */
    private final class DiscountDialogSubComponentImpl implements CarsDetailsBookingDiscountDialogSubComponent {
        private DiscountDialogSubComponentImpl(CarsDetailsBookingDiscountDialog arg) {
        }

        private CarsDetailsBookingDiscountDialog injectCarsDetailsBookingDiscountDialog(CarsDetailsBookingDiscountDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            // The coupon validator comes from getCouponValidator, the same getter that fills the
            // activity's coupon validator.
            CarsDetailsBookingDiscountDialog_MembersInjector.injectMCouponValidator(instance, Preconditions.checkNotNull(DaggerCarDetailsBookingActivityComponent.this.getActivitySubcomponent().getCouponValidator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(CarsDetailsBookingDiscountDialog fragment) {
            injectCarsDetailsBookingDiscountDialog(fragment);
        }
    }

    // Lets the nested subcomponents reach the parent activity subcomponent.
    ActivitySubcomponent getActivitySubcomponent() {
        // Returns the final field set in the constructor, so every nested subcomponent sees the
        // same reference for as long as this component exists.
        return this.activitySubcomponent;
    }
}
