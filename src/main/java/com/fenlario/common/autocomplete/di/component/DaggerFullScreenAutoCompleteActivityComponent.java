/*
 * Wires Dagger dependency injection for a full-screen autocomplete activity and for seven dialog
 * fragment types it can host. A caller gets a ComponentBuilder from builder(), supplies the
 * activity and an ActivitySubcomponent, and calls build; the constructor then sets up providers in
 * initialize. inject fills the activity's fields, mostly from getters on the ActivitySubcomponent,
 * plus one cached autocomplete data source built from the application context and the data access
 * layer. The activity also receives a DispatchingAndroidInjector whose map ties each dialog class
 * to a builder of a small nested subcomponent, and each of those injects its fragment from the
 * same ActivitySubcomponent.
 */
package com.fenlario.common.autocomplete.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.autocomplete.activity.FullScreenAutoCompleteActivity;
import com.fenlario.common.autocomplete.activity.FullScreenAutoCompleteActivity_MembersInjector;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.autocomplete.di.module.AutoCompleteModule_ProvideAutoCompleteDataSourceFactory;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements the component interface by delegating almost every dependency to the
 * ActivitySubcomponent passed in at build time. The only object this class creates and keeps is
 * the autocomplete data source. Every nested subcomponent is an inner class, so it reads the outer
 * activitySubcomponent field instead of holding its own copy.
 */
public final class DaggerFullScreenAutoCompleteActivityComponent implements FullScreenAutoCompleteActivityComponent {
    /**
     * The seven builder-provider fields below become the values of the class-keyed map in
     * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf. They are assigned once in initialize
     * and must be set before inject runs, or the map would hold nulls.
     */
    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

    /**
     * Source of nearly every injected value, for the activity and for all nested dialog
     * subcomponents alike; it is final and set before initialize runs.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Reads the application context lazily from activitySubcomponent on each get, and is one of
     * the two inputs to the data source factory.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<IDataAccessLayer> getDataAccessLayerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the data source and later calls on this
     * component instance return that same object; a new component instance builds a new one.
     */
    private Provider<IAutoCompleteDataSource> provideAutoCompleteDataSourceProvider;

    /**
     * Private, so instances come only from ComponentBuilder.build, which has already checked both
     * arguments for null before calling here.
     */
    private DaggerFullScreenAutoCompleteActivityComponent(ActivitySubcomponent activitySubcomponent,
            FullScreenAutoCompleteActivity fullScreenAutoCompleteActivityParam) {
        this.activitySubcomponent = activitySubcomponent;
        // The field must be assigned before initialize, because the inner subcomponent classes and
        // injectFullScreenAutoCompleteActivity read it later through this instance.
        initialize(activitySubcomponent, fullScreenAutoCompleteActivityParam);
    }

    /**
     * Assigns every provider field once; the context and data-access providers must exist before
     * the data source factory is created, since that factory is handed those provider references
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivitySubcomponent activitySubcomponent,
            final FullScreenAutoCompleteActivity fullScreenAutoCompleteActivityParam) {
        // Each get returns a fresh builder, so every dialog that is injected gets its own builder
        // and subcomponent instead of sharing state with an earlier dialog. The six providers
        // below follow the same pattern for their dialog types.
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
        // These two adapters defer the subcomponent lookups until get is called, so nothing is
        // fetched from activitySubcomponent while the component is being built.
        this.getApplicationContextProvider = new ApplicationContextProvider(activitySubcomponent);
        this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponent);
        // The factory receives providers, not values, so the context and data access layer are
        // read only when the data source is first requested; DoubleCheck then caches that single
        // result.
        this.provideAutoCompleteDataSourceProvider =
                DoubleCheck.provider(AutoCompleteModule_ProvideAutoCompleteDataSourceFactory.create(getApplicationContextProvider, getDataAccessLayerProvider));
    }

    /**
     * Sets every injectable field of the activity and returns the same instance. Each value from
     * activitySubcomponent passes through checkNotNull, so a null from any getter stops injection
     * with a NullPointerException. Fields set before the failing line stay set and the rest stay
     * unset.
     */
    private FullScreenAutoCompleteActivity injectFullScreenAutoCompleteActivity(FullScreenAutoCompleteActivity instance) {
        // A new dispatching injector and map are built on every call, so the activity gets an
        // injector that can later inject the seven dialog types listed in the map.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // The text passed to checkNotNull becomes the NullPointerException message when the getter
        // returns null; the same guard wraps every getter call in this method.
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
        // The HwFragmentActivity_MembersInjector calls repeat many values already given through
        // HwBaseActivity_MembersInjector, each fetched again from activitySubcomponent instead of
        // reused from the earlier call.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        // This injector takes tune tracking from appHwTuneTracking, whereas the
        // HwBaseActivity_MembersInjector call above used sdkTuneTracking, so the two fields may
        // receive different objects.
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
        // The data source comes from the cached provider, not from activitySubcomponent, so
        // injecting twice through one component gives both calls the same data source.
        FullScreenAutoCompleteActivity_MembersInjector.injectMDataSource(instance, provideAutoCompleteDataSourceProvider.get());
        // Runs last in this method; if an earlier getter returned null, this field is never set.
        FullScreenAutoCompleteActivity_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Entry point for callers: both activity and appSubcomponent must be given on the returned
     * builder before build, or build throws.
     */
    public static FullScreenAutoCompleteActivityComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Pairs the class-keyed factory map with an empty second map, so only the seven class keys
     * below can be resolved for a fragment injected through this injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Public entry point of the component interface; all work is in
     * injectFullScreenAutoCompleteActivity, whose return value is discarded here.
     */
    @Override
    public void inject(FullScreenAutoCompleteActivity instance) {
        injectFullScreenAutoCompleteActivity(instance);
    }

    /**
     * Built again on each call with an expected size of seven, one entry per dialog class. The raw
     * Provider casts are needed because Java generics are invariant: a Provider of a specific
     * builder type is not a Provider of AndroidInjector.Factory at compile time.
     * ImmutableMap.Builder.build rejects duplicate keys, so adding a second entry for one of these
     * classes would fail when the map is built.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        return ImmutableMap
                .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
                .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
                .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
                .build();
    }

    /**
     * Holds the fragment between seedInstance and build. build requires that seedInstance ran
     * first with a non-null fragment, or it throws. The other six dialog builders below work the
     * same way for their types.
     */
    private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment hwDialogFragment;

        @Override
        public HwDialogFragmentSubComponent build() {
            // Throws IllegalStateException naming HwDialogFragment if seedInstance was never
            // called, so a subcomponent is never created without its fragment.
            Preconditions.checkBuilderRequirement(this.hwDialogFragment, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
        }

        @Override
        public void seedInstance(HwDialogFragment instance) {
            // checkNotNull rejects a null fragment here, so the field is either unset or non-null,
            // never deliberately set to null.
            this.hwDialogFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one HwDialogFragment; it keeps no fields and reads everything from the outer
     * activitySubcomponent at inject time.
     */
    private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {
        }

        /**
         * Sets only the tracking helper; a null from getHwOmnitureHelper throws before the field
         * is touched.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwDialogFragment instance) {
            injectHwDialogFragment(instance);
        }
    }

    /**
     * Same seed-then-build rule as the other dialog builders, for HwAlertDialogFragment.
     */
    private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment hwAlertDialogFragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.hwAlertDialogFragment, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment instance) {
            this.hwAlertDialogFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for HwAlertDialogFragment; like the others it reads activitySubcomponent at
     * inject time.
     */
    private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {
        }

        /**
         * Calls two members injectors, HwDialogFragment_MembersInjector and then
         * HwAlertDialogFragment_MembersInjector, each with its own fetch of getHwOmnitureHelper;
         * each call is null-checked separately.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwAlertDialogFragment instance) {
            injectHwAlertDialogFragment(instance);
        }
    }

    /**
     * Seed-then-build builder for EnvironmentDialog; build throws if no dialog was seeded.
     */
    private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog environmentDialog;

        @Override
        public EnvironmentDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.environmentDialog, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(environmentDialog);
        }

        @Override
        public void seedInstance(EnvironmentDialog instance) {
            this.environmentDialog = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for EnvironmentDialog, reading activitySubcomponent at inject time.
     */
    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {
        }

        /**
         * Same two-step pattern as the alert dialog: the HwDialogFragment_MembersInjector call
         * first, then the EnvironmentDialog_MembersInjector call, both given the tracking helper.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(EnvironmentDialog instance) {
            injectEnvironmentDialog(instance);
        }
    }

    /**
     * Seed-then-build builder for ForceAPIErrorDialog.
     */
    private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog forceAPIErrorDialog;

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.forceAPIErrorDialog, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(forceAPIErrorDialog);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog instance) {
            this.forceAPIErrorDialog = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ForceAPIErrorDialog, reading activitySubcomponent at inject time.
     */
    private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialog) {
        }

        /**
         * Sets the tracking helper through HwDialogFragment_MembersInjector, then the device info
         * through this dialog's own injector; if getDeviceInfo returns null, the tracking helper
         * is already set.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceAPIErrorDialog instance) {
            injectForceAPIErrorDialog(instance);
        }
    }

    /**
     * Seed-then-build builder for ForceHTTPErrorDialog.
     */
    private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog forceHTTPErrorDialog;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(this.forceHTTPErrorDialog, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(forceHTTPErrorDialog);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog instance) {
            this.forceHTTPErrorDialog = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ForceHTTPErrorDialog, reading activitySubcomponent at inject time.
     */
    private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialog) {
        }

        /**
         * Mirrors the API error dialog: tracking helper through HwDialogFragment_MembersInjector,
         * then device info through this dialog's own injector.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceHTTPErrorDialog instance) {
            injectForceHTTPErrorDialog(instance);
        }
    }

    /**
     * Seed-then-build builder for HwPhoneDialogFragment.
     */
    private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment hwPhoneDialogFragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.hwPhoneDialogFragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment instance) {
            this.hwPhoneDialogFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for HwPhoneDialogFragment, reading activitySubcomponent at inject time.
     */
    private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
        }

        /**
         * Gives the tracking helper twice, once through HwDialogFragment_MembersInjector and once
         * through HwPhoneDialogFragment_MembersInjector, each from a separate null-checked getter
         * call.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(HwPhoneDialogFragment instance) {
            injectHwPhoneDialogFragment(instance);
        }
    }

    /**
     * Seed-then-build builder for ForceUpdateDialogFragment.
     */
    private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment forceUpdateDialogFragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(this.forceUpdateDialogFragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment instance) {
            this.forceUpdateDialogFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for ForceUpdateDialogFragment, reading activitySubcomponent at inject time.
     */
    private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
        }

        /**
         * Unlike the other dialogs, this one gets no HwDialogFragment_MembersInjector call. Only
         * its own injector is used, setting the tracking helper and the Leanplum helper in that
         * order.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(ForceUpdateDialogFragment instance) {
            injectForceUpdateDialogFragment(instance);
        }
    }

    /**
     * Collects the two required inputs; each setter rejects null immediately and returns this for
     * chaining, and calling a setter again replaces the earlier value.
     */
    private static final class ComponentBuilder implements FullScreenAutoCompleteActivityComponent.Builder {
        private FullScreenAutoCompleteActivity fullScreenAutoCompleteActivity;

        private ActivitySubcomponent providesAppSubcomponent;

        @Override
        public FullScreenAutoCompleteActivityComponent build() {
            // Checks the activity first, so if both inputs are missing the exception names
            // FullScreenAutoCompleteActivity.
            Preconditions.checkBuilderRequirement(fullScreenAutoCompleteActivity, FullScreenAutoCompleteActivity.class);
            // After both checks pass, the constructor is guaranteed non-null arguments.
            Preconditions.checkBuilderRequirement(providesAppSubcomponent, ActivitySubcomponent.class);
            return new DaggerFullScreenAutoCompleteActivityComponent(providesAppSubcomponent, fullScreenAutoCompleteActivity);
        }

        @Override
        public ComponentBuilder activity(FullScreenAutoCompleteActivity instance) {
            // A null activity fails here with NullPointerException, not later in build.
            this.fullScreenAutoCompleteActivity = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public ComponentBuilder appSubcomponent(ActivitySubcomponent providesSubcomponentParam) {
            // The subcomponent stored here is the one every injected field and nested dialog
            // subcomponent will read from.
            this.providesAppSubcomponent = Preconditions.checkNotNull(providesSubcomponentParam);
            return this;
        }
    }

    /**
     * Adapts activitySubcomponent.getApplicationContext to a Provider so the data source factory
     * can take it; it is static and holds its own reference to the subcomponent.
     */
    private static class ApplicationContextProvider implements Provider<Context> {
        private final ActivitySubcomponent subcomponent;

        ApplicationContextProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Context get() {
            // Fetched fresh on each get; a null context throws NullPointerException with this
            // message. Through DoubleCheck, that normally happens at most once, when the data
            // source is first built.
            return
                    Preconditions.checkNotNull(
                            subcomponent.getApplicationContext(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts activitySubcomponent.getDataAccessLayer to a Provider for the data source factory, in
     * the same way as ApplicationContextProvider.
     */
    private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
        private final ActivitySubcomponent subcomponent;

        DataAccessLayerProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public IDataAccessLayer get() {
            // Fetched on each get with the same null guard. This call is separate from the ones in
            // injectFullScreenAutoCompleteActivity, which call getDataAccessLayer directly and do
            // not go through this provider.
            return
                    Preconditions.checkNotNull(
                            subcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }
}
