/*
 * Injects dependencies into a ReviewsListActivity and into the eight fragment and dialog types it
 * hosts, taking every injected object from the ActivitySubcomponent given to the builder. A caller
 * gets a builder from builder(), supplies the activity and the ActivitySubcomponent, calls
 * build(), then calls inject on the activity. Injection gives the activity a
 * DispatchingAndroidInjector whose map ties each of the eight fragment classes to a provider of a
 * fresh per-fragment builder. When a fragment is passed to that dispatcher, it looks up the
 * fragment's class, seeds a new builder with the fragment, builds a small subcomponent and calls
 * its inject, which fills fields from the same parent reached through getActivitySubcomponent.
 * This class keeps none of the injected objects, so each injection calls the parent's getters
 * again.
 */
package com.fenlario.hotels.reviews.di.component;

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
import com.fenlario.hotels.reviews.activity.ReviewsListActivity;
import com.fenlario.hotels.reviews.di.subcomponent.ReviewsRedesignListFragmentSubComponent;
import com.fenlario.hotels.reviews.fragment.ReviewsRedesignListFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Its only state is the parent subcomponent and eight builder providers, all assigned once during
 * construction and never reassigned afterwards.
 */
public final class DaggerReviewsListActivityComponent implements ReviewsListActivityComponent {
    /**
     * Source of every object injected here, both into the activity and, through
     * getActivitySubcomponent, into every fragment subcomponent built later.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Each of the eight provider fields returns a new builder on every get(), so no two fragment
     * injections share a builder; they must be assigned before
     * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs, because Guava's ImmutableMap
     * rejects null values with a NullPointerException.
     */
    private Provider<ReviewsRedesignListFragmentSubComponent.Builder> reviewsRedesignListFragmentSubComponentBuilderProvider;

    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

    /**
     * Reached only from ActivityComponentBuilder.build, which has already checked that both
     * arguments are set, so neither parameter is null here.
     */
    private DaggerReviewsListActivityComponent(ActivitySubcomponent activitySubcomponentParam, ReviewsListActivity activityParam) {
        this.activitySubcomponent = activitySubcomponentParam;
        // Runs after activitySubcomponent is assigned and inside the constructor, so the provider
        // fields are set before any call to inject can read them.
        initialize(activitySubcomponentParam, activityParam);
    }

    /**
     * No builder is created here; each anonymous provider defers that to its get(), which the
     * dispatcher calls only when a matching fragment is injected.
     */
    private void initialize(final ActivitySubcomponent activitySubcomponentParam,
            final ReviewsListActivity activityParam) {
        // The builders are non-static inner classes, so each one created in get() captures this
        // component instance, which is how the subcomponents it builds later reach
        // activitySubcomponent.
        this.reviewsRedesignListFragmentSubComponentBuilderProvider = new Provider<ReviewsRedesignListFragmentSubComponent.Builder>() {
            @Override
            public ReviewsRedesignListFragmentSubComponent.Builder get() {
                return new ReviewsRedesignListFragmentSubComponentBuilder();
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
     * Entry point declared by ReviewsListActivityComponent; the instance returned by the helper is
     * discarded, since the fields are set on the caller's own object.
     */
    @Override
    public void inject(ReviewsListActivity activity) {
        injectReviewsListActivity(activity);
    }

    /**
     * Fills the fields declared through HwBaseActivity_MembersInjector first, then those declared
     * through HwFragmentActivity_MembersInjector. Several objects, such as the tracking helper,
     * device info and user agent, are fetched from the parent once for each of the two injectors,
     * so those getters run twice per injection.
     */
    private ReviewsListActivity injectReviewsListActivity(ReviewsListActivity instance) {
        // A new dispatcher is built on every injection; it is what later lets the activity's
        // fragments and dialogs be injected by class.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // parent getter returns null; injection then stops at that line, leaving the fields set
        // above it filled and the ones below it untouched.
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
        // Second block: the same kinds of objects again, this time stored through the
        // HwFragmentActivity injector.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        // This tune-tracking value comes from appHwTuneTracking, while the one set at the
        // HwBaseActivity level above comes from sdkTuneTracking; the two fields are filled from
        // different getters.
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
        // Returned so the helper can be chained; inject ignores it.
        return instance;
    }

    /**
     * Static accessor that the inner subcomponent classes call with
     * DaggerReviewsListActivityComponent.this to reach the parent subcomponent of the component
     * that created them.
     */
    static ActivitySubcomponent getActivitySubcomponent(
            DaggerReviewsListActivityComponent daggerReviewsListActivityComponent) {
        return daggerReviewsListActivityComponent.activitySubcomponent;
    }

    /**
     * Both activity and appSubcomponent must be called on the returned builder before build, or
     * build throws.
     */
    public static ReviewsListActivityComponent.Builder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * The second map, keyed by class name strings, is empty, so only the class-keyed entries can
     * match. Dagger's dispatcher looks up the fragment's exact runtime class, so a subclass of one
     * of the eight mapped types finds no entry, and inject throws IllegalArgumentException for it.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
            ) {
        // The expected size of 8 matches the eight put calls. The raw Provider casts let each
        // typed builder provider be stored under the map's Provider of AndroidInjector.Factory
        // value type. The eight keys are distinct, which matters because ImmutableMap.build throws
        // IllegalArgumentException on a duplicate key. A new map is built on every call, but it
        // holds the same provider objects each time.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(ReviewsRedesignListFragment.class, (Provider) reviewsRedesignListFragmentSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
    }

    /**
     * Static nested builder that collects the two constructor arguments. Each setter rejects null
     * at once, and build rejects any argument that was never set.
     */
    private static final class ActivityComponentBuilder implements ReviewsListActivityComponent.Builder {
        private ReviewsListActivity activity;

        private ActivitySubcomponent subcomponent;

        @Override
        public ReviewsListActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the value
            // was never set; the activity is checked first, so if both are missing, the error
            // names ReviewsListActivity.
            Preconditions.checkBuilderRequirement(activity, ReviewsListActivity.class);
            Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
            return new DaggerReviewsListActivityComponent(subcomponent, activity);
        }

        @Override
        public ActivityComponentBuilder activity(ReviewsListActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent subcomponent) {
            this.subcomponent = Preconditions.checkNotNull(subcomponent);
            return this;
        }
    }

    /**
     * The dispatcher calls seedInstance with the fragment and then build; calling build without
     * seeding throws IllegalStateException.
     */
    private final class ReviewsRedesignListFragmentSubComponentBuilder extends ReviewsRedesignListFragmentSubComponent.Builder {
        private ReviewsRedesignListFragment fragment;

        @Override
        public ReviewsRedesignListFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ReviewsRedesignListFragment.class);
            // The seeded fragment only has to be present. The built subcomponent injects whatever
            // instance is later passed to its inject, which the dispatcher makes the same object.
            return new ReviewsRedesignListFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(ReviewsRedesignListFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Inner class, so DaggerReviewsListActivityComponent.this refers to the component whose
     * provider created its builder.
     */
    private final class ReviewsRedesignListFragmentSubComponentImpl implements ReviewsRedesignListFragmentSubComponent {
        private ReviewsRedesignListFragmentSubComponentImpl(ReviewsRedesignListFragment fragmentParam) {
        }

        @Override
        public void inject(ReviewsRedesignListFragment fragment) {
            injectReviewsRedesignListFragment(fragment);
        }

        /**
         * Fills the fields declared through HwFragment_MembersInjector from the same parent used
         * for the activity, so the fragment and its activity get their objects from one
         * ActivitySubcomponent.
         */
        private ReviewsRedesignListFragment injectReviewsRedesignListFragment(ReviewsRedesignListFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            // Unlike the neighbouring lines, this value is passed straight through without a
            // checkNotNull, so a null from the parent would not stop the injection here.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            // Uses sdkHwBaseActivityHelper, the same getter that supplied the activity's helper
            // field.
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Same seed-then-build protocol as the fragment builder above; HwDialogFragment is one of the
     * eight map keys.
     */
    private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment fragment;

        @Override
        public HwDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwDialogFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Built fresh for each dialog injection and discarded afterwards; it holds no state of its
     * own.
     */
    private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {
        }

        @Override
        public void inject(HwDialogFragment fragment) {
            injectHwDialogFragment(fragment);
        }

        /**
         * Sets a single field, the tracking helper, which is the one the dialog subclasses below
         * also set through this same injector.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the alert dialog; seedInstance rejects null and build rejects an unseeded
     * builder.
     */
    private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment fragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Built per alert-dialog injection by the dispatcher; it has no state of its own.
     */
    private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {
        }

        @Override
        public void inject(HwAlertDialogFragment fragment) {
            injectHwAlertDialogFragment(fragment);
        }

        /**
         * Sets the tracking-helper field declared through HwDialogFragment first, then the one
         * declared through HwAlertDialogFragment, calling the parent getter once for each.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * The seeded parameter is named dialog but is stored in the fragment field; build checks that
     * field.
     */
    private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog fragment;

        @Override
        public EnvironmentDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(EnvironmentDialog dialog) {
            this.fragment = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Built per environment-dialog injection; it holds no state of its own.
     */
    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog fragmentParam) {
        }

        @Override
        public void inject(EnvironmentDialog dialog) {
            injectEnvironmentDialog(dialog);
        }

        /**
         * Sets the base dialog's tracking helper, then the EnvironmentDialog's own tracking-helper
         * field, from two separate getter calls.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the forced API-error dialog, following the same seed-then-build protocol.
     */
    private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog dialog;

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog dialog) {
            this.dialog = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Built per forced API-error dialog injection; it holds no state of its own.
     */
    private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {
        }

        @Override
        public void inject(ForceAPIErrorDialog dialog) {
            injectForceAPIErrorDialog(dialog);
        }

        /**
         * Sets the base dialog's tracking helper, then the dialog's own device-info field; a null
         * device info stops injection after the tracking helper is already set.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the forced HTTP-error dialog, following the same seed-then-build protocol.
     */
    private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog dialog;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog dialog) {
            this.dialog = Preconditions.checkNotNull(dialog);
        }
    }

    /**
     * Built per forced HTTP-error dialog injection; it holds no state of its own.
     */
    private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {
        }

        @Override
        public void inject(ForceHTTPErrorDialog dialog) {
            injectForceHTTPErrorDialog(dialog);
        }

        /**
         * Same two steps as the API-error dialog: the base tracking helper first, then device info
         * through this dialog's own injector.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the phone dialog, following the same seed-then-build protocol.
     */
    private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment fragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Built per phone-dialog injection; it holds no state of its own.
     */
    private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {
        }

        @Override
        public void inject(HwPhoneDialogFragment fragment) {
            injectHwPhoneDialogFragment(fragment);
        }

        /**
         * Sets the tracking helper at the HwDialogFragment level, then at the
         * HwPhoneDialogFragment level, each from its own parent getter call.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the force-update dialog, following the same seed-then-build protocol.
     */
    private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment fragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Built per force-update dialog injection; it holds no state of its own.
     */
    private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {
        }

        @Override
        public void inject(ForceUpdateDialogFragment fragment) {
            injectForceUpdateDialogFragment(fragment);
        }

        /**
         * Unlike the other dialog injectors, this one never calls
         * HwDialogFragment_MembersInjector. It sets only the tracking helper and Leanplum fields
         * through ForceUpdateDialogFragment_MembersInjector, in that order.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerReviewsListActivityComponent.getActivitySubcomponent(DaggerReviewsListActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }
}
