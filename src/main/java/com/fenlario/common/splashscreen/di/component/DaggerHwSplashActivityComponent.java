/*
 * Wires a splash screen activity and the fragments it hosts to dependencies that an
 * ActivitySubcomponent supplies, using Dagger's Provider, DoubleCheck and dagger.android injector
 * types. A caller gets a builder, supplies both the activity and the ActivitySubcomponent, builds,
 * and then calls inject on the activity. Building runs initialize, which creates one Provider per
 * subcomponent builder plus wrappers around four ActivitySubcomponent getters. Injecting the
 * activity also gives it a DispatchingAndroidInjector whose map routes eight fragment classes to
 * those builder providers. Every nested builder and subcomponent reads the shared
 * activitySubcomponent field, and the activity itself serves as the splash screen navigator.
 */
package com.fenlario.common.splashscreen.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.facebook.api.IHwFacebook;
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
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.splashscreen.activity.HwSplashActivity;
import com.fenlario.common.splashscreen.activity.HwSplashActivity_MembersInjector;
import com.fenlario.common.splashscreen.api.ISplashScreenFragment;
import com.fenlario.common.splashscreen.api.ISplashScreenPresenter;
import com.fenlario.common.splashscreen.di.subcomponent.SplashScreenFragmentSubComponent;
import com.fenlario.common.splashscreen.di.subcomponent.SplashScreenPresenterSubComponent;
import com.fenlario.common.splashscreen.fragment.SplashScreenFragment;
import com.fenlario.common.splashscreen.fragment.SplashScreenFragment_MembersInjector;
import com.fenlario.common.splashscreen.presenter.SplashScreenPresenter;
import com.fenlario.common.splashscreen.presenter.SplashScreenPresenter_Factory;
import com.fenlario.common.splashscreen.presenter.SplashScreenPresenter_MembersInjector;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for one HwSplashActivity, created only through builder(). It holds the providers that
 * its fragment subcomponents read when they are built, so fragments injected through this
 * activity's dispatching injector share this component's navigator and ActivitySubcomponent.
 */
public final class DaggerHwSplashActivityComponent implements HwSplashActivityComponent {
    /**
     * Returns the exact activity passed to the builder. It is read only to build
     * bindSplashScreenNavigatorProvider.
     */
    private Provider<HwSplashActivity> activityProvider;

    /**
     * Yields the activity typed as ISplashScreenNavigator. The DoubleCheck wrapper caches the
     * first result, so every fragment, presenter and presenter subcomponent injected from this
     * component gets the same navigator object.
     */
    private Provider<ISplashScreenNavigator> bindSplashScreenNavigatorProvider;

    /**
     * Each builder-provider field returns a brand-new, unseeded builder on every get(). Two
     * fragments of the same class therefore never share a builder or its seeded instance.
     */
    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

    /**
     * These four providers are set in initialize and passed only to SplashScreenPresenter_Factory.
     * Each get() calls through to the ActivitySubcomponent again rather than caching the value.
     */
    private Provider<IDataAccessLayer> getDataAccessLayerProvider;

    private Provider<IDeviceInfo> getDeviceInfoProvider;

    private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

    private Provider<IHwFacebook> getHwFacebookProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

    /**
     * Keyed to SplashScreenFragment in the dispatch map. Building from it leads to a subcomponent
     * that owns one presenter.
     */
    private Provider<SplashScreenFragmentSubComponent.Builder> splashScreenFragmentSubComponentBuilderProvider;

    /**
     * Unlike the fragment builder providers, this one is not placed in the dispatch map. It is
     * handed to SplashScreenPresenter_Factory together with the fragment and dependency providers,
     * which is the only route by which its builder leaves this file.
     */
    private Provider<SplashScreenPresenterSubComponent.Builder> splashScreenPresenterSubComponentBuilderProvider;

    /**
     * Source of every app-level dependency used below. It is final and assigned before initialize
     * runs. The non-static inner subcomponent classes read it directly, while the static provider
     * classes keep their own copy of the reference.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Stores the ActivitySubcomponent before calling initialize, so the field is in place for
     * everything built afterwards. The component is usable only once this constructor returns,
     * because fragment subcomponents read provider fields that initialize assigns.
     */
    private DaggerHwSplashActivityComponent(ActivitySubcomponent appSubcomponentParam, HwSplashActivity activityParam) {
        this.activitySubcomponent = appSubcomponentParam;
        initialize(appSubcomponentParam, activityParam);
    }

    /**
     * Collects the two required inputs. It is static, so it sees no component state. Each setter
     * rejects null at once with the NullPointerException that checkNotNull throws.
     */
    private static final class ComponentBuilder implements HwSplashActivityComponent.Builder {
        private HwSplashActivity builderActivity;

        private ActivitySubcomponent builderSubcomponent;

        /**
         * Fails fast if either setter was never called, since checkBuilderRequirement throws
         * IllegalStateException naming the missing class, then constructs the component. The
         * constructor takes the subcomponent first and the activity second.
         */
        @Override
        public HwSplashActivityComponent build() {
            Preconditions.checkBuilderRequirement(builderActivity, HwSplashActivity.class);
            Preconditions.checkBuilderRequirement(builderSubcomponent, ActivitySubcomponent.class);
            return new DaggerHwSplashActivityComponent(builderSubcomponent, builderActivity);
        }

        /**
         * Returns this so calls can chain, for example
         * builder().activity(a).appSubcomponent(s).build(). Calling it twice keeps only the last
         * activity.
         */
        @Override
        public ComponentBuilder activity(HwSplashActivity activity) {
            builderActivity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Follows the same chaining and last-call-wins rule as activity. The subcomponent given
         * here becomes the single source of dependencies for the whole component.
         */
        @Override
        public ComponentBuilder appSubcomponent(ActivitySubcomponent subcomponent) {
            builderSubcomponent = Preconditions.checkNotNull(subcomponent);
            return this;
        }
    }

    /**
     * Adapts ActivitySubcomponent.getDataAccessLayer to the Provider interface the presenter
     * factory takes. Nothing is cached: each get() asks the subcomponent again, and a null answer
     * throws a NullPointerException with the message below instead of reaching the presenter.
     */
    private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
        private final ActivitySubcomponent activitySubcomponent;

        DataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
            this.activitySubcomponent = activitySubcomponent;
        }

        @Override
        public IDataAccessLayer get() {
            return Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same pattern as DataAccessLayerProvider, for the device info getter: no caching,
     * and a null result becomes a NullPointerException.
     */
    private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
        private final ActivitySubcomponent activitySubcomponent;

        DeviceInfoProvider(ActivitySubcomponent activitySubcomponent) {
            this.activitySubcomponent = activitySubcomponent;
        }

        @Override
        public IDeviceInfo get() {
            return Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same pattern, for the home page in-memory storage getter.
     */
    private static class HomePageInMemoryStorageProvider implements Provider<IHomePageInMemoryStorage> {
        private final ActivitySubcomponent activitySubcomponent;

        HomePageInMemoryStorageProvider(ActivitySubcomponent activitySubcomponent) {
            this.activitySubcomponent = activitySubcomponent;
        }

        @Override
        public IHomePageInMemoryStorage get() {
            return Preconditions.checkNotNull(this.activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same pattern, for the Facebook wrapper getter.
     */
    private static class HwFacebookProvider implements Provider<IHwFacebook> {
        private final ActivitySubcomponent activitySubcomponent;

        HwFacebookProvider(ActivitySubcomponent activitySubcomponent) {
            this.activitySubcomponent = activitySubcomponent;
        }

        @Override
        public IHwFacebook get() {
            return Preconditions.checkNotNull(this.activitySubcomponent.getHwFacebook(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Builder that the dispatching injector uses for HwAlertDialogFragment. seedInstance must run
     * before build, otherwise build throws IllegalStateException.
     */
    private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment seededFragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(seededFragment, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(seededFragment);
        }

        /**
         * Rejects null immediately. A second call replaces the earlier fragment.
         */
        @Override
        public void seedInstance(HwAlertDialogFragment fragment) {
            this.seededFragment = Preconditions.checkNotNull(fragment);
        }
    } 

    /**
     * The seeded fragment passed to the constructor is not kept; inject receives the instance to
     * fill directly.
     */
    private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
        }

        /**
         * Sets the tracking helper through the HwDialogFragment injector, then through the
         * HwAlertDialogFragment injector, calling getHwOmnitureHelper once for each. Both fields
         * get whatever that getter returns at that moment.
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
     * Builder for plain HwDialogFragment, with the same seed-then-build rule as the other fragment
     * builders.
     */
    private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment seededFragment;

        @Override
        public HwDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(seededFragment, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(seededFragment);
        }

        @Override
        public void seedInstance(HwDialogFragment fragment) {
            this.seededFragment = Preconditions.checkNotNull(fragment);
        }
    } 

    private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
        }

        /**
         * Only the tracking helper is set for this class, taken from the ActivitySubcomponent at
         * injection time.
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
     * Builder for SplashScreenFragment. Unlike the dialog builders, the seeded fragment matters
     * here: build passes it on so the fragment itself can be bound and given to its presenter.
     */
    private final class SplashScreenFragmentSubComponentBuilder extends SplashScreenFragmentSubComponent.Builder {
        private SplashScreenFragment seededFragment;

        @Override
        public SplashScreenFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(seededFragment, SplashScreenFragment.class);
            return new SplashScreenFragmentSubComponentImpl(seededFragment);
        }

        @Override
        public void seedInstance(SplashScreenFragment fragment) {
            this.seededFragment = Preconditions.checkNotNull(fragment);
        }
    } 

    /**
     * Per-fragment subcomponent. Each SplashScreenFragment injected gets its own instance, and so
     * its own presenter. The navigator and dependency providers come from the enclosing component.
     */
    private final class SplashScreenFragmentSubComponentImpl implements SplashScreenFragmentSubComponent {
        /**
         * Holds the seeded fragment. The API provider below exposes it as ISplashScreenFragment.
         */
        private Provider<SplashScreenFragment> splashScreenFragmentProvider;

        private Provider<ISplashScreenFragment> splashScreenFragmentApiProvider;

        /**
         * A factory: each get() on it builds a new presenter. Injection reads only the
         * DoubleCheck-wrapped provider below, which keeps the first one.
         */
        private Provider<SplashScreenPresenter> splashScreenPresenterProvider;

        /**
         * Caches the first presenter built, so every read within this subcomponent returns the
         * same presenter.
         */
        private Provider<ISplashScreenPresenter> splashScreenPresenterApiProvider;

        /**
         * All provider wiring happens here, at build time. Nothing is injected until inject is
         * called.
         */
        private SplashScreenFragmentSubComponentImpl(SplashScreenFragment fragment) {
            initializeFragment(fragment);
        }

        private void initializeFragment(SplashScreenFragment fragment) {
            // Raw casts let the concrete-type providers serve their bound interface types
            splashScreenFragmentApiProvider = DoubleCheck.provider((Provider) (splashScreenFragmentProvider = InstanceFactory.create(fragment)));
            // This line must follow the fragment assignment, because the factory captures
            // splashScreenFragmentApiProvider as it is now. Run first, it would capture a null
            // reference. The outer fields passed here were all set by initialize before any
            // fragment subcomponent can be built.
            splashScreenPresenterApiProvider = DoubleCheck.provider((Provider) (splashScreenPresenterProvider = SplashScreenPresenter_Factory.create(splashScreenPresenterSubComponentBuilderProvider, splashScreenFragmentApiProvider, bindSplashScreenNavigatorProvider, getDataAccessLayerProvider, getDeviceInfoProvider, getHomePageInMemoryStorageProvider, getHwFacebookProvider)));
        }

        /**
         * Fills fields declared on the HwFragment base first and the SplashScreenFragment fields
         * after, reading most values from the ActivitySubcomponent at this moment. A null from any
         * checked getter stops injection with a NullPointerException, leaving the fields set
         * before it in place.
         */
        private SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
            // Gets the same cached activity object that the presenter receives as its navigator.
            SplashScreenFragment_MembersInjector.injectMNavigator(instance, bindSplashScreenNavigatorProvider.get());
            // The first read builds the presenter through the factory, with this fragment as its
            // ISplashScreenFragment. Later reads on this subcomponent reuse that presenter.
            SplashScreenFragment_MembersInjector.injectMPresenter(instance, splashScreenPresenterApiProvider.get());
            SplashScreenFragment_MembersInjector.injectMSplunkLogger(instance, Preconditions.checkNotNull(activitySubcomponent.getHwSplunkLogger(), "Cannot return null from a non-@Nullable component method"));
            SplashScreenFragment_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(SplashScreenFragment instance) {
            injectSplashScreenFragment(instance);
        }
    }

    /**
     * Fills a presenter's fields from the enclosing component. It takes no seed.
     */
    private final class SplashScreenPresenterSubComponentImpl implements SplashScreenPresenterSubComponent {
        private SplashScreenPresenter injectSplashScreenPresenter(SplashScreenPresenter instance) {
            // The navigator comes from the cached provider, so it is the activity. The other four
            // values are fetched from the ActivitySubcomponent on each inject call.
            SplashScreenPresenter_MembersInjector.injectMNavigator(instance, bindSplashScreenNavigatorProvider.get());
            SplashScreenPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
            SplashScreenPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
            SplashScreenPresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
            SplashScreenPresenter_MembersInjector.injectMHwFacebook(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFacebook(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(SplashScreenPresenter instance) {
            injectSplashScreenPresenter(instance);
        }
    }

    /**
     * Needs no seed: build can be called right away and returns a new subcomponent each time.
     */
    private final class SplashScreenPresenterSubComponentBuilder implements SplashScreenPresenterSubComponent.Builder {
        @Override
        public SplashScreenPresenterSubComponent build() {
            return new SplashScreenPresenterSubComponentImpl();
        }
    }

    /**
     * Builder for EnvironmentDialog. build throws IllegalStateException unless seedInstance was
     * first called with a non-null dialog.
     */
    private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog seededDialog;

        @Override
        public EnvironmentDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(seededDialog, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(seededDialog);
        }

        @Override
        public void seedInstance(EnvironmentDialog dialog) {
            this.seededDialog = Preconditions.checkNotNull(dialog);
        }
    } 

    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
        }

        /**
         * Sets the tracking helper through both the HwDialogFragment and EnvironmentDialog
         * injectors, each with its own getHwOmnitureHelper call.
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
     * Builder for ForceAPIErrorDialog, following the same seed-then-build rule.
     */
    private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog seededDialog;

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(seededDialog, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(seededDialog);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog dialog) {
            this.seededDialog = Preconditions.checkNotNull(dialog);
        }
    } 

    private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {
        }

        /**
         * Sets the tracking helper through the HwDialogFragment injector, then device info through
         * this dialog's own injector.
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
     * Builder for ForceHTTPErrorDialog, following the same seed-then-build rule.
     */
    private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog seededDialog;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(seededDialog, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(seededDialog);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog dialog) {
            this.seededDialog = Preconditions.checkNotNull(dialog);
        }
    } 

    private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {
        }

        /**
         * Sets the same two fields as ForceAPIErrorDialog: the tracking helper from the base
         * injector and device info from its own.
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
     * Builder for HwPhoneDialogFragment, following the same seed-then-build rule.
     */
    private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment seededFragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(seededFragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(seededFragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment fragment) {
            this.seededFragment = Preconditions.checkNotNull(fragment);
        }
    } 

    private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {
        }

        /**
         * Sets the tracking helper through both the base injector and the phone dialog injector,
         * with a separate getter call for each.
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
     * Builder for ForceUpdateDialogFragment, following the same seed-then-build rule.
     */
    private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment seededFragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(seededFragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(seededFragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment fragment) {
            this.seededFragment = Preconditions.checkNotNull(fragment);
        }
    } 

    private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {
        }

        /**
         * Uses only this fragment's own injector, for the tracking helper and the Leanplum
         * wrapper. Nothing goes through the HwDialogFragment injector here.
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
     * Runs once from the constructor and assigns every Provider field. Most of the order is free,
     * since none of these providers is called here and subcomponents read them later, at build or
     * inject time. The one fixed step is that activityProvider must be set before the navigator
     * provider wraps it.
     */
    private void initialize(ActivitySubcomponent appSubcomponentParam, HwSplashActivity activityParam) {
        // Anonymous providers capture this component, so the builders they create are inner-class
        // instances that can read its fields.
        this.splashScreenFragmentSubComponentBuilderProvider = new Provider<SplashScreenFragmentSubComponent.Builder>() {
            @Override
            public SplashScreenFragmentSubComponent.Builder get() {
                return new SplashScreenFragmentSubComponentBuilder();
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
        // Wraps the activity passed to build. InstanceFactory.create rejects a null instance.
        this.activityProvider = InstanceFactory.create(activityParam);
        // The activity itself is bound as the splash screen navigator
        this.bindSplashScreenNavigatorProvider = DoubleCheck.provider((Provider) this.activityProvider);
        // Returns a new presenter subcomponent builder on each get(). It is consumed through
        // SplashScreenPresenter_Factory, not the dispatch map.
        this.splashScreenPresenterSubComponentBuilderProvider = new Provider<SplashScreenPresenterSubComponent.Builder>() {
            @Override
            public SplashScreenPresenterSubComponent.Builder get() {
                return new SplashScreenPresenterSubComponentBuilder();
            }
        };
        // Each wrapper holds the subcomponent parameter, the same object stored in
        // activitySubcomponent.
        this.getDataAccessLayerProvider = new DataAccessLayerProvider(appSubcomponentParam);
        this.getDeviceInfoProvider = new DeviceInfoProvider(appSubcomponentParam);
        this.getHomePageInMemoryStorageProvider = new HomePageInMemoryStorageProvider(appSubcomponentParam);
        this.getHwFacebookProvider = new HwFacebookProvider(appSubcomponentParam);
    }

    /**
     * Fills the activity's fields in class order: HwBaseActivity fields, then HwFragmentActivity,
     * then HwSplashActivity. Several values, such as the tracking helper, device info and customer
     * profile, are fetched again for each level with a separate getter call. A null from a checked
     * getter throws a NullPointerException partway, leaving earlier fields set.
     */
    private HwSplashActivity injectHwSplashActivity(HwSplashActivity instance) {
        // A fresh DispatchingAndroidInjector is built for this call. Fragments of the eight listed
        // classes are injected through it, routed by class via the map below.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
        // HwFragmentActivity fields start here. Tune tracking at this level comes from
        // appHwTuneTracking, not from the sdkTuneTracking getter used above.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(this.activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(this.activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(this.activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(this.activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(this.activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
        // HwSplashActivity's own fields start here, after both base levels are filled.
        HwSplashActivity_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(this.activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMHwFacebook(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwFacebook(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMHwBranchHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwBranchHelper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMDeepLinkingHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwDeepLinkingHelper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMHwButtonHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwButtonHelper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMHwRadiusHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwRadiusHelper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMGoogleAuthWrapper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getGoogleAuthWrapper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(this.activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMSplunkLogger(instance, Preconditions.checkNotNull(this.activitySubcomponent.getHwSplunkLogger(), "Cannot return null from a non-@Nullable component method"));
        HwSplashActivity_MembersInjector.injectMOnboardingInMemoryStorage(instance, Preconditions.checkNotNull(this.activitySubcomponent.getOnboardingInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new map on each call, with exactly eight entries, one per fragment class this
     * component can inject. A fragment whose class is absent has no subcomponent here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Raw casts let each typed builder provider sit in the map as a Provider of
        // AndroidInjector.Factory. The expected size of 8 matches the eight put calls, and
        // ImmutableMap.build would throw if a class key were repeated.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(SplashScreenFragment.class, (Provider) this.splashScreenFragmentSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) this.hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) this.hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) this.environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) this.forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) this.forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) this.hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) this.forceUpdateDialogFragmentSubComponentBuilderProvider).build();
    }

    /**
     * Combines the class-keyed map with an empty second map, so dispatch depends only on the eight
     * class entries.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Fills the activity passed in. The activity given to the builder stays the one used as
     * navigator, whatever instance is passed here.
     */
    @Override
    public void inject(HwSplashActivity activity) {
        injectHwSplashActivity(activity);
    }

    /**
     * The only way to create this component. The returned builder needs activity and
     * appSubcomponent before build.
     */
    public static HwSplashActivityComponent.Builder builder() {
        return new ComponentBuilder();
    }
}
