/*
 * Injects DirectLaunchActivity and the seven dialog types it can host, taking every dependency
 * from one parent ActivitySubcomponent. A caller gets a builder from builder(), sets the activity
 * and the subcomponent, builds, then calls inject. Injection fills the activity's HwBaseActivity
 * and HwFragmentActivity members and hands it a DispatchingAndroidInjector. That injector maps
 * each dialog class to a provider of a fresh per-fragment builder, whose build yields an inner
 * subcomponent that writes the fragment's fields. All inner subcomponents read the enclosing
 * instance's activitySubcomponent field, so every value comes from that single parent.
 */
package com.fenlario.debug.di.component;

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
import com.fenlario.debug.activity.DirectLaunchActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements the DirectLaunchActivityComponent contract; instances exist only through
 * DirectLaunchActivityBuilder, so both inputs are known to be non-null.
 */
public final class DaggerDirectLaunchActivityComponent implements DirectLaunchActivityComponent {
    /**
     * The seven provider fields are assigned once in initialize and afterwards only read, when the
     * dispatching injector's map is assembled.
     */
    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

    /**
     * Final and set in the constructor, this is the only source of dependencies for the activity
     * and for every inner dialog subcomponent, which reach it as inner classes of this instance.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Private: reached only from DirectLaunchActivityBuilder.build, after both arguments have
     * passed the builder's checks.
     */
    private DaggerDirectLaunchActivityComponent(ActivitySubcomponent appSubcomponentParam,
            DirectLaunchActivity activityParam) {
        this.activitySubcomponent = appSubcomponentParam;
        initialize(appSubcomponentParam, activityParam);
    }

    /**
     * Creates the seven providers without calling any of them, so no fragment builder exists until
     * the dispatching injector asks for one.
     */
    private void initialize(final ActivitySubcomponent appSubcomponentParam,
            final DirectLaunchActivity activityParam) {
        // Each get() returns a new builder, so a builder and the fragment it is seeded with are
        // never shared between two fragments; the six providers below follow the same pattern.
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
     * Writes the activity in two passes: first the members set through
     * HwBaseActivity_MembersInjector, then those set through HwFragmentActivity_MembersInjector,
     * both of which accept the same instance. Each value is fetched from activitySubcomponent at
     * the moment it is set. A dependency used in both passes is therefore fetched twice. If the
     * parent returns null for any getter, checkNotNull throws NullPointerException with the given
     * message and every later member stays unset.
     */
    private DirectLaunchActivity injectDirectLaunchActivity(DirectLaunchActivity instance) {
        // A new DispatchingAndroidInjector, backed by a newly built map of the seven providers, is
        // created on each injection rather than cached.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
                getDispatchingAndroidInjectorOfObject());
        HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions
                .checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(instance,
                Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(instance,
                Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions
                .checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions
                .checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions
                .checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                .checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(instance,
                Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(
                activitySubcomponent.getHwFloatingNotificationManager(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerProfile(instance,
                Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(instance,
                Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions
                .checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(
                activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions
                .checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
        // The base pass takes tune tracking from sdkTuneTracking, while the HwFragmentActivity
        // pass below takes it from appHwTuneTracking, so the two members can hold different
        // objects.
        HwBaseActivity_MembersInjector.injectMTuneTracking(instance,
                Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions
                .checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
        // Second pass: apart from tune tracking, every value here comes from the same getter as in
        // the first pass. Notification helper, activity helper, Tealium helper and the fragment
        // injector are set only in the first pass.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance,
                Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTuneTracking(instance,
                Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions
                .checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance,
                Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(instance,
                Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions
                .checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions
                .checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions
                .checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions
                .checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance,
                Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance,
                Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions
                .checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(
                activitySubcomponent.getHwFloatingNotificationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The returned instance is the same object that was passed in; inject ignores it.
        return instance;
    }

    /**
     * Entry point: returns an empty builder, and build fails unless both activity and
     * appSubcomponent were set first.
     */
    public static DirectLaunchActivityComponent.Builder builder() {
        return new DirectLaunchActivityBuilder();
    }

    /**
     * The second map passed is empty, so only the class-keyed entries below can resolve an
     * injector for a fragment.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The raw casts are needed because a Provider of a specific subcomponent builder is not a
     * Provider<AndroidInjector.Factory<?>> under Java generics. The casts are unchecked, so each
     * builder type must really be an AndroidInjector.Factory for a lookup to work. The expected
     * size 7 matches the seven put calls. ImmutableMap's builder throws IllegalArgumentException
     * on build if a key is put twice.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Keys are exact classes, because the lookup uses a fragment's runtime class.
        // HwAlertDialogFragment, HwPhoneDialogFragment and the other subclasses each need their
        // own entry and would not fall back to the HwDialogFragment key.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>> builderWithExpectedSize(7)
                .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
                .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
    }

    /**
     * The only public way to fill a DirectLaunchActivity. Calling it again repeats every step,
     * including building a fresh dispatching injector.
     */
    @Override
    public void inject(DirectLaunchActivity activity) {
        injectDirectLaunchActivity(activity);
    }

    /**
     * Collects the two required inputs. Setters return this for chaining, and calling one again
     * overwrites the earlier value.
     */
    private static final class DirectLaunchActivityBuilder implements DirectLaunchActivityComponent.Builder {
        private DirectLaunchActivity activity;

        private ActivitySubcomponent activitySubcomponent;

        @Override
        public DirectLaunchActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type; for
            // example, build() after only activity(...) fails on ActivitySubcomponent.
            Preconditions.checkBuilderRequirement(activity, DirectLaunchActivity.class);
            Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
            return new DaggerDirectLaunchActivityComponent(activitySubcomponent, activity);
        }

        @Override
        public DirectLaunchActivityBuilder activity(DirectLaunchActivity activityParam) {
            // Null is rejected here, when the value is set, so build only needs to check whether
            // each setter was called.
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public DirectLaunchActivityBuilder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {
            // The builder's activitySubcomponent field is what the constructor receives as
            // appSubcomponentParam.
            this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
            return this;
        }
    }

    /**
     * Non-static, so the subcomponent it builds can read the enclosing activitySubcomponent. The
     * dispatching injector obtains one from its provider for each fragment, seeds it with that
     * fragment, then calls build.
     */
    private final class ForceUpdateDialogFragmentSubComponentBuilder
            extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment fragment;
        @Override
        public void seedInstance(
            ForceUpdateDialogFragment fragmentParam) {
            // Because seedInstance rejects null, build's requirement check fails only when
            // seedInstance was never called.
            this.fragment = Preconditions.checkNotNull(fragmentParam);
        }

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
        }
    }

    /**
     * Holds no state; each inject call reads its dependencies from the outer component at that
     * moment.
     */
    private final class ForceUpdateDialogFragmentSubComponentImpl
            implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(
                ForceUpdateDialogFragment fragmentParam) {
        }

        /**
         * Unlike the other dialogs, only ForceUpdateDialogFragment's own injector runs, setting
         * the tracking helper and then Leanplum. No HwDialogFragment-level member is set.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
                ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(
                    activitySubcomponent.getHwOmnitureHelper(),
                    "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceUpdateDialogFragment fragment) {
            injectForceUpdateDialogFragment(fragment);
        }
    }



    /**
     * Same seed-then-build contract as the builder above, applied to HwPhoneDialogFragment.
     */
    private final class HwPhoneDialogFragmentSubComponentBuilder
            extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment fragment;
        @Override
        public void seedInstance(
            HwPhoneDialogFragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
        }

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(fragment);
        }
    }

    /**
     * Stateless; the fragment is filled only when inject is called.
     */
    private final class HwPhoneDialogFragmentSubComponentImpl
            implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(
                HwPhoneDialogFragment fragmentParam) {
        }

        /**
         * The tracking helper is set twice: first on the HwDialogFragment level, which accepts
         * this instance, then on HwPhoneDialogFragment's own member. getHwOmnitureHelper is called
         * once for each.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwPhoneDialogFragment fragment) {
            injectHwPhoneDialogFragment(fragment);
        }
    }

    /**
     * Its seeded field is named dialog, but it follows the same seed-then-build contract as the
     * fragment builders.
     */
    private final class ForceHTTPErrorDialogSubComponentBuilder
            extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog dialog;
        @Override
        public void seedInstance(ForceHTTPErrorDialog dialogParam) {
            this.dialog = Preconditions.checkNotNull(dialogParam);
        }

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(dialog);
        }
    }

    /**
     * Stateless; each inject call reads from the outer component.
     */
    private final class ForceHTTPErrorDialogSubComponentImpl
            implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog
            dialogParam) {
        }

        /**
         * Sets the HwDialogFragment-level tracking helper, then the dialog's own device info. A
         * null from either getter throws before the instance is returned, leaving any remaining
         * member unset.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(
                    activitySubcomponent.getHwOmnitureHelper(),
                    "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceHTTPErrorDialog dialog) {
            injectForceHTTPErrorDialog(dialog);
        }
    }

    /**
     * Seeded with the ForceAPIErrorDialog that the dispatching injector is injecting.
     */
    private final class ForceAPIErrorDialogSubComponentBuilder
            extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog dialog;
        @Override
        public void seedInstance(ForceAPIErrorDialog dialogParam) {
            this.dialog = Preconditions.checkNotNull(dialogParam);
        }

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(dialog);
        }
    }

    /**
     * Stateless; each inject call reads from the outer component.
     */
    private final class ForceAPIErrorDialogSubComponentImpl
            implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog
            dialogParam) {
        }

        /**
         * Same two steps as ForceHTTPErrorDialog injection: tracking helper on the
         * HwDialogFragment level, then device info on the dialog itself.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(
                    activitySubcomponent.getHwOmnitureHelper(),
                    "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceAPIErrorDialog dialog) {
            injectForceAPIErrorDialog(dialog);
        }
    }

    /**
     * Seeded with the EnvironmentDialog being injected.
     */
    private final class EnvironmentDialogSubComponentBuilder
            extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog dialog;
        @Override
        public void seedInstance(EnvironmentDialog dialogParam) {
            this.dialog = Preconditions.checkNotNull(dialogParam);
        }

        @Override
        public EnvironmentDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(dialog);
        }
    }

    /**
     * Stateless; each inject call reads from the outer component.
     */
    private final class EnvironmentDialogSubComponentImpl
            implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(
                EnvironmentDialog dialogParam) {
        }

        /**
         * Sets the tracking helper on the HwDialogFragment level and again on EnvironmentDialog's
         * own member, fetching it separately for each.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance,
                    Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(EnvironmentDialog dialog) {
            injectEnvironmentDialog(dialog);
        }
    }

    /**
     * Seeded with the HwAlertDialogFragment being injected.
     */
    private final class HwAlertDialogFragmentSubComponentBuilder
            extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment fragment;
        @Override
        public void seedInstance(HwAlertDialogFragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
        }

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(fragment);
        }
    }

    /**
     * Stateless; each inject call reads from the outer component.
     */
    private final class HwAlertDialogFragmentSubComponentImpl
            implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(
                HwAlertDialogFragment fragmentParam) {
        }

        /**
         * Sets the tracking helper twice: first on the HwDialogFragment level, then on
         * HwAlertDialogFragment's own member.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(
                    activitySubcomponent.getHwOmnitureHelper(),
                    "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(
                    activitySubcomponent.getHwOmnitureHelper(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwAlertDialogFragment fragment) {
            injectHwAlertDialogFragment(fragment);
        }
    }

    /**
     * Builder for the HwDialogFragment key itself, used only when a fragment's runtime class is
     * exactly HwDialogFragment.
     */
    private final class HwDialogFragmentSubComponentBuilder
            extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment fragment;
        @Override
        public void seedInstance(HwDialogFragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
        }

        @Override
        public HwDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(fragment);
        }
    }

    /**
     * Stateless; each inject call reads from the outer component.
     */
    private final class HwDialogFragmentSubComponentImpl
            implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment
            fragmentParam) {
        }

        /**
         * Base case: only the HwDialogFragment-level tracking helper is set. The subclass
         * injections above repeat this step before setting their own members, except
         * ForceUpdateDialogFragment.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(
                    activitySubcomponent.getHwOmnitureHelper(),
                    "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwDialogFragment fragment) {
            injectHwDialogFragment(fragment);
        }
    }
}
